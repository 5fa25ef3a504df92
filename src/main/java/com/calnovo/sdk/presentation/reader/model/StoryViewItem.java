/*
 * Bookmarkable story entry in the reader list, holding a database id, an optional page id and page
 * index, a completion flag, a story position, a thumbnail and a name on top of the base view item.
 * Ids and positions are fixed after construction, while completion, thumbnail and name can change.
 * writeToParcel and the Parcel constructor share one field order, with a presence byte in front of
 * each nullable Integer.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for story item.
 */
public class StoryViewItem extends BaseStoryViewItem implements Parcelable, BookmarkableStory {
  private final int storyDBId;
  private final Integer pageId;
  private final Integer pageIndex;
  private boolean completed;
  private final int storyIndex;
  private String storyThumbnail;
  private String storyName;

  public StoryViewItem(int viewType, int storyId, int storyChildId, int storyDBId, Integer pageIndex,
      Integer pageId,
      boolean completed, int storyIndex, String storyThumbnail, String storyName) {
    super(viewType, storyId, storyChildId);
    this.storyDBId = storyDBId;
    this.pageId = pageId;
    this.pageIndex = pageIndex;
    this.completed = completed;
    this.storyIndex = storyIndex;
    this.storyThumbnail = storyThumbnail;
    this.storyName = storyName;
  }

  public Integer getPageId() {
    return pageId;
  }

  public Integer getPageIndex() {
    return pageIndex;
  }

  public int getStoryDBId() {
    return storyDBId;
  }

  public int getStoryIndex() {
    return storyIndex;
  }

  public String getStoryName() {
    return storyName;
  }

  public String getStoryThumbnail() {
    return storyThumbnail;
  }

  public boolean isCompleted() {
    return completed;
  }

  public void setCompleted(boolean completed) {
    this.completed = completed;
  }

  public void setStoryName(String storyName) {
    this.storyName = storyName;
  }

  public void setStoryThumbnail(String storyThumbnail) {
    this.storyThumbnail = storyThumbnail;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.storyDBId);
    // A nullable Integer is written as a marker byte followed by the value. A pageIndex of 3
    // becomes byte 1 then int 3, and null becomes byte 0 alone, so the reader knows whether an int
    // follows.
    if (this.pageIndex == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.pageIndex);
    }
    if (this.pageId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(this.pageId);
    }
    dest.writeByte(this.completed ? (byte) 1 : (byte) 0);
    dest.writeInt(this.storyIndex);
    dest.writeString(this.storyThumbnail);
    dest.writeString(this.storyName);
  }

  protected StoryViewItem(Parcel in) {
    super(in);
    this.storyDBId = in.readInt();
    // The marker byte decides whether to read an int, and reading without it would shift every
    // later field. Both branches assign the final fields, as Java requires.
    if (in.readByte() == 0) {
      this.pageIndex = null;
    } else {
      this.pageIndex = in.readInt();
    }
    if (in.readByte() == 0) {
      this.pageId = null;
    } else {
      this.pageId = in.readInt();
    }
    this.completed = in.readByte() != 0;
    this.storyIndex = in.readInt();
    this.storyThumbnail = in.readString();
    this.storyName = in.readString();
  }

  public static final Parcelable.Creator<StoryViewItem> CREATOR = new StoryViewItemCreator();
}
