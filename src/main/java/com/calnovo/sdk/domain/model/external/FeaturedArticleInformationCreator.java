/*
 * Rebuilds FeaturedArticleInformation from a Parcel by passing it to that class's Parcel
 * constructor, and allocates FeaturedArticleInformation arrays of the requested size.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

final class FeaturedArticleInformationCreator implements Parcelable.Creator<FeaturedArticleInformation> {
    @Override
    public FeaturedArticleInformation createFromParcel(Parcel source) {
        return new FeaturedArticleInformation(source);
    }

    @Override
    public FeaturedArticleInformation[] newArray(int size) {
        return new FeaturedArticleInformation[size];
    }
}
