/*
 * Parcelable.Creator for Issue2: it rebuilds an instance from a Parcel through its Parcel
 * constructor and allocates Issue2 arrays.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IssueSummaryCreator implements Parcelable.Creator<Issue2> {
    @Override
    public Issue2 createFromParcel(Parcel source) {
        return new Issue2(source);
    }

    @Override
    public Issue2[] newArray(int size) {
        return new Issue2[size];
    }
}
