/*
 * Parcelable.Creator for Issue: it rebuilds an instance from a Parcel through the protected
 * constructor and allocates Issue arrays.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IssueCreator implements Parcelable.Creator<Issue> {
    @Override
    public Issue createFromParcel(Parcel source) {
        return new Issue(source);
    }

    @Override
    public Issue[] newArray(int size) {
        return new Issue[size];
    }
}
