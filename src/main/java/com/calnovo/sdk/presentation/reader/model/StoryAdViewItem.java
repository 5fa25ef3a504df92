/*
 * Immutable ad entry in the story list that adds an ad id, a database ad id, an ad position and a
 * URL to the base view item. These are round-tripped through a Parcel after the base fields.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for add item.
 */
public class StoryAdViewItem extends BaseStoryViewItem implements Parcelable {
  private final int adId;
  private final int dbAdId;
  private final int adIndex;
  private final String url;

  public StoryAdViewItem(int viewType, int storyId, int storyChildId, int adId, int dbAdId,
      Integer adIndex,
      String url) {
    super(viewType, storyId, storyChildId);
    this.adId = adId;
    this.dbAdId = dbAdId;
    // adIndex arrives as an Integer and is unboxed into an int field, so passing null throws
    // NullPointerException here.
    this.adIndex = adIndex;
    this.url = url;
  }

  public int getAdId() {
    return adId;
  }

  public int getAdIndex() {
    return adIndex;
  }

  public int getDbAdId() {
    return dbAdId;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.adId);
    dest.writeInt(this.dbAdId);
    dest.writeInt(this.adIndex);
    dest.writeString(this.url);
  }

  protected StoryAdViewItem(Parcel in) {
    super(in);
    // Reads in the exact order writeToParcel wrote: base fields, then the three ints, then the
    // URL.
    this.adId = in.readInt();
    this.dbAdId = in.readInt();
    this.adIndex = in.readInt();
    this.url = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoryAdViewItem> CREATOR = new StoryAdViewItemCreator();
}
