/*
 * Parcelable view model of an issue, filled through setters or the full constructor and passed
 * between Android components in a Parcel. Identity rests on issueId and publicationId alone,
 * because equals and hashCode ignore the legacy id, the names and the cover image. The Parcel
 * constructor must read fields in the exact order writeToParcel writes them.
 */
package com.calnovo.sdk.presentation.download.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueView implements Parcelable {

  private int issueId;
  private int publicationId;
  private int issueLegacyId;
  private String name;
  private String coverImage;
  private String publicationName;

  /**
   * The empty constructor lets DownloaderViewMapperImpl create a blank view and fill it through
   * setters.
   */
  public IssueView() {
  }

  public IssueView(int issueId, int publicationId, int issueLegacyId, String name,
      String coverImage, String publicationName) {
    this.issueId = issueId;
    this.publicationId = publicationId;
    this.issueLegacyId = issueLegacyId;
    this.name = name;
    this.coverImage = coverImage;
    this.publicationName = publicationName;
  }

  /**
   * Reads three ints, then three strings, in the order writeToParcel writes them; reordering
   * either side without the other shifts every later field.
   */
  IssueView(Parcel in) {
    this.issueId = in.readInt();
    this.publicationId = in.readInt();
    this.issueLegacyId = in.readInt();
    this.name = in.readString();
    this.coverImage = in.readString();
    this.publicationName = in.readString();
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    IssueView that = (IssueView) o;

    if (issueId != that.issueId) {
      return false;
    }
    if (publicationId != that.publicationId) {
      return false;
    }

    return true;
  }

  public String getCoverImage() {
    return coverImage;
  }

  public int getIssueId() {
    return issueId;
  }

  public int getIssueLegacyId() {
    return issueLegacyId;
  }

  public String getName() {
    return name;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public String getPublicationName() {
    return publicationName;
  }

  /**
   * Matches equals by hashing only the two ids; for example, issueId 10 and publicationId 3 give
   * 31*10+3=313.
   */
  @Override public int hashCode() {
    int result = issueId;
    result = 31 * result + publicationId;
    return result;
  }

  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }

  public void setIssueId(int issueId) {
    this.issueId = issueId;
  }

  public void setIssueLegacyId(int issueLegacyId) {
    this.issueLegacyId = issueLegacyId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPublicationId(int publicationId) {
    this.publicationId = publicationId;
  }

  public void setPublicationName(String publicationName) {
    this.publicationName = publicationName;
  }

  /**
   * 0 means the Parcel content holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.issueId);
    dest.writeInt(this.publicationId);
    dest.writeInt(this.issueLegacyId);
    dest.writeString(this.name);
    dest.writeString(this.coverImage);
    dest.writeString(this.publicationName);
  }

  /**
   * Android looks up this static CREATOR field to rebuild IssueView objects from a Parcel.
   */
  public static final Parcelable.Creator<IssueView> CREATOR = new IssueViewCreator();
}
