/*
 * Supplies the CREATOR behaviour for StoryFeaturedViewItem: createFromParcel delegates to the
 * protected Parcel constructor and newArray returns an empty typed array of the requested length.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for featured story item object.
 */
final class StoryFeaturedViewItemCreator implements Parcelable.Creator<StoryFeaturedViewItem> {

  @Override public StoryFeaturedViewItem createFromParcel(Parcel in) {
    return new StoryFeaturedViewItem(in);
  }

  @Override public StoryFeaturedViewItem[] newArray(int size) {
    return new StoryFeaturedViewItem[size];
  }
}
