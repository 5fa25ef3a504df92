/*
 * Carries one PDF page entry for a bookmark list: page number, title, thumbnail URL, folio number,
 * optional local thumbnail file and a bookmark flag, all mutable through setters. writeToParcel
 * and the Parcel constructor must list the six fields in the same order, because a Parcel is read
 * back by position.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Model class for pdf to bookmark item.
 */
public class PdfToBookmarkViewItem implements Parcelable {
  private int page;
  private String title;
  private String thumbnailUrl;
  private String folioNumber;
  private File localThumbnail;
  private boolean isBookmark;

  public PdfToBookmarkViewItem(int page, String title, String thumbnailUrl, String folioNumber,
      File localThumbnail, boolean isBookmark) {
    this.page = page;
    this.title = title;
    this.thumbnailUrl = thumbnailUrl;
    this.folioNumber = folioNumber;
    this.localThumbnail = localThumbnail;
    this.isBookmark = isBookmark;
  }

  public String getFolioNumber() {
    return folioNumber;
  }

  public File getLocalThumbnail() {
    return localThumbnail;
  }

  public int getPage() {
    return page;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getTitle() {
    return title;
  }

  public boolean isBookmark() {
    return isBookmark;
  }

  public void setBookmark(boolean bookmark) {
    isBookmark = bookmark;
  }

  public void setFolioNumber(String folioNumber) {
    this.folioNumber = folioNumber;
  }

  public void setLocalThumbnail(File localThumbnail) {
    this.localThumbnail = localThumbnail;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.page);
    dest.writeString(this.title);
    dest.writeString(this.thumbnailUrl);
    dest.writeString(this.folioNumber);
    // File is Serializable, so the local thumbnail travels as a serialized object and the
    // constructor casts it back to File.
    dest.writeSerializable(this.localThumbnail);
    // The flag goes out as one byte, 1 for true and 0 for false. The constructor treats any
    // nonzero byte as true.
    dest.writeByte(this.isBookmark ? (byte) 1 : (byte) 0);
  }

  protected PdfToBookmarkViewItem(Parcel in) {
    this.page = in.readInt();
    this.title = in.readString();
    this.thumbnailUrl = in.readString();
    this.folioNumber = in.readString();
    this.localThumbnail = (File) in.readSerializable();
    this.isBookmark = in.readByte() != 0;
  }

  /**
   * Android looks up this public static field by the name CREATOR when it unmarshals the class.
   */
  public static final Parcelable.Creator<PdfToBookmarkViewItem> CREATOR =
      new PdfToBookmarkViewItemCreator();
}
