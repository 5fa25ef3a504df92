/*
 * Featured story entry that adds issue name, cover image, publication name and article name to the
 * base view item. Publication and article names are protected so that subclasses can read or
 * change them. The four strings are written after the base fields and read back in the same order.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for featured story item.
 */
public class StoryFeaturedViewItem extends BaseStoryViewItem implements Parcelable {
  private String issueName;
  private String coverImage;
  protected String publicationName;
  protected String articleName;

  public StoryFeaturedViewItem(int viewType, Integer storyId, int storyChildId, String issueName,
      String publicationName, String coverImage, String articleName) {
    super(viewType, storyId, storyChildId);
    // The constructor takes publicationName before coverImage, while the fields and the Parcel put
    // coverImage second, so callers must pass arguments by the constructor's position. The Parcel
    // order is issueName, coverImage, publicationName, articleName.
    this.issueName = issueName;
    this.coverImage = coverImage;
    this.publicationName = publicationName;
    this.articleName = articleName;
  }

  public String getArticleName() {
    return articleName;
  }

  public String getCoverImage() {
    return coverImage;
  }

  public String getIssueName() {
    return issueName;
  }

  public String getPublicationName() {
    return publicationName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.issueName);
    dest.writeString(this.coverImage);
    dest.writeString(this.publicationName);
    dest.writeString(this.articleName);
  }

  protected StoryFeaturedViewItem(Parcel in) {
    super(in);
    this.issueName = in.readString();
    this.coverImage = in.readString();
    this.publicationName = in.readString();
    this.articleName = in.readString();
  }

  public static final Parcelable.Creator<StoryFeaturedViewItem> CREATOR =
      new StoryFeaturedViewItemCreator();
}
