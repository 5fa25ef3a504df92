/*
 * Recreates PdfBookmark objects from a Parcel through PdfBookmark's Parcel constructor, and
 * allocates PdfBookmark arrays of a given size.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

final class PdfBookmarkCreator implements Parcelable.Creator<PdfBookmark> {
    @Override
    public PdfBookmark createFromParcel(Parcel source) {
        return new PdfBookmark(source);
    }

    @Override
    public PdfBookmark[] newArray(int size) {
        return new PdfBookmark[size];
    }
}
