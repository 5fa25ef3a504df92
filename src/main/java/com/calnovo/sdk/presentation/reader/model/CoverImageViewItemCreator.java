/*
 * Rebuilds CoverImageViewItem objects from a Parcel through its protected constructor, which this
 * class can reach from the same package, and sizes typed arrays.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for cover image item object.
 */
final class CoverImageViewItemCreator implements Parcelable.Creator<CoverImageViewItem> {

  @Override public CoverImageViewItem createFromParcel(Parcel in) {
    return new CoverImageViewItem(in);
  }

  @Override public CoverImageViewItem[] newArray(int size) {
    return new CoverImageViewItem[size];
  }
}
