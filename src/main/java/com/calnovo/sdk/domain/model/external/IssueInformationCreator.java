/*
 * Rebuilds IssueInformation from a Parcel through IssueInformation's Parcel constructor, and
 * creates IssueInformation arrays of the requested size.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

final class IssueInformationCreator implements Parcelable.Creator<IssueInformation> {
    @Override
    public IssueInformation createFromParcel(Parcel source) {
        return new IssueInformation(source);
    }

    @Override
    public IssueInformation[] newArray(int size) {
        return new IssueInformation[size];
    }
}
