/*
 * Recreates StoryViewItem objects from a Parcel through the protected constructor and creates
 * StoryViewItem arrays of the given size.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for story item object.
 */
final class StoryViewItemCreator implements Parcelable.Creator<StoryViewItem> {

  @Override public StoryViewItem createFromParcel(Parcel in) {
    return new StoryViewItem(in);
  }

  @Override public StoryViewItem[] newArray(int size) {
    return new StoryViewItem[size];
  }
}
