/*
 * Recreates StoryAdViewItem objects from a Parcel via the protected Parcel constructor and
 * allocates StoryAdViewItem arrays of a given size.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ad item object.
 */
final class StoryAdViewItemCreator implements Parcelable.Creator<StoryAdViewItem> {

  @Override public StoryAdViewItem createFromParcel(Parcel in) {
    return new StoryAdViewItem(in);
  }

  @Override public StoryAdViewItem[] newArray(int size) {
    return new StoryAdViewItem[size];
  }
}
