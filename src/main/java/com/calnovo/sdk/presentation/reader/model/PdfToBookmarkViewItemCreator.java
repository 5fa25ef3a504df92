/*
 * Lets Android recreate PdfToBookmarkViewItem instances from a Parcel by calling the
 * package-visible protected constructor, and builds empty arrays of the requested size.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for pdf to bookmark item object.
 */
final class PdfToBookmarkViewItemCreator implements Parcelable.Creator<PdfToBookmarkViewItem> {

  @Override public PdfToBookmarkViewItem createFromParcel(Parcel in) {
    return new PdfToBookmarkViewItem(in);
  }

  @Override public PdfToBookmarkViewItem[] newArray(int size) {
    return new PdfToBookmarkViewItem[size];
  }
}
