/*
 * Holds a list entry's two image locations, a local path and a network path, on top of the base
 * view item. Both are mutable, and they are written to a Parcel after the base fields so the
 * Parcel constructor can rebuild the same object.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for cover image item.
 */
public class CoverImageViewItem extends BaseStoryViewItem {
  private String localPath;
  private String networkPath;

  public CoverImageViewItem(int viewType, Integer storyId, int storyChildId, String localPath,
      String networkPath) {
    super(viewType, storyId, storyChildId);
    this.localPath = localPath;
    this.networkPath = networkPath;
  }

  public String getLocalPath() {
    return localPath;
  }

  public String getNetworkPath() {
    return networkPath;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public void setNetworkPath(String networkPath) {
    this.networkPath = networkPath;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields go first so that the constructor's super(in) reads them before the two strings
    // are read back in the same order.
    super.writeToParcel(dest, flags);
    dest.writeString(localPath);
    dest.writeString(networkPath);
  }

  protected CoverImageViewItem(Parcel in) {
    super(in);
    this.localPath = in.readString();
    this.networkPath = in.readString();
  }

  public static final Parcelable.Creator<CoverImageViewItem> CREATOR =
      new CoverImageViewItemCreator();
}
