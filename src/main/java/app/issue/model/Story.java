/*
 * Parcelable record for one story. It holds an id, issue id and publication id as ints, plus
 * section, title, publication, issue and thumbnail strings. writeToParcel and the Parcel
 * constructor walk the same eight values in the same order: the id first, the five strings next,
 * and the two other ints last. StoryCreator and StoryHolder depend on this layout to rebuild
 * stories.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Story implements Parcelable {
  private int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSection() {
    return section;
  }

  public void setSection(String section) {
    this.section = section;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getPublication() {
    return publication;
  }

  public void setPublication(String publication) {
    this.publication = publication;
  }

  public String getIssue() {
    return issue;
  }

  public void setIssue(String issue) {
    this.issue = issue;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public int getIssueId() {
    return issueId;
  }

  public void setIssueId(int issueId) {
    this.issueId = issueId;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public void setPublicationId(int publicationId) {
    this.publicationId = publicationId;
  }

  private String section;
  private String title;
  private String publication;
  private String issue;
  private String thumbnail;
  private int issueId;
  private int publicationId;

  public Story() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The sequence is id, section, title, publication, issue, thumbnail, issueId, publicationId. A
   * new field must be added at the same position here and in the constructor, or every value after
   * it is misread.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.section);
    dest.writeString(this.title);
    dest.writeString(this.publication);
    dest.writeString(this.issue);
    dest.writeString(this.thumbnail);
    dest.writeInt(this.issueId);
    dest.writeInt(this.publicationId);
  }

  /**
   * Mirrors writeToParcel step by step. A null string written by writeString comes back as null
   * from readString, so missing text survives the round trip.
   */
  protected Story(Parcel in) {
    this.id = in.readInt();
    this.section = in.readString();
    this.title = in.readString();
    this.publication = in.readString();
    this.issue = in.readString();
    this.thumbnail = in.readString();
    this.issueId = in.readInt();
    this.publicationId = in.readInt();
  }

  /**
   * Used directly by StoryHolder through createTypedArrayList, as well as by the framework.
   */
  public static final Parcelable.Creator<Story> CREATOR = new StoryCreator();
}
