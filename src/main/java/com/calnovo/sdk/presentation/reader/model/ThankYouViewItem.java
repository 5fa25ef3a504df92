/*
 * Thank-you entry in the story list that carries only the base view item fields. Its Parcel
 * methods pass straight through to the base class, so nothing extra is written or read.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class to show thank you item.
 */
public class ThankYouViewItem extends BaseStoryViewItem {

  public ThankYouViewItem(int viewType, Integer storyId, int storyChildId) {
    super(viewType, storyId, storyChildId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected ThankYouViewItem(Parcel in) {
    super(in);
  }

  public static final Parcelable.Creator<ThankYouViewItem> CREATOR = new ThankYouViewItemCreator();
}
