package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page of the HTML reader: a story, an ad, the cover or the closing page of an issue, known by
 * its publication, issue and story ids. Subclasses write these first when parcelled.
 */
public class BaseStoryViewItem implements Parcelable {
  private final int publicationId;
  private final int issueId;
  private final int storyId;

  public BaseStoryViewItem(int publicationId, int issueId, int storyId) {
    this.publicationId = publicationId;
    this.issueId = issueId;
    this.storyId = storyId;
  }

  /**
   * Reads in the same order writeToParcel writes: publicationId, issueId, storyId. Changing one
   * order without the other swaps the ids.
   */
  protected BaseStoryViewItem(Parcel in) {
    this.publicationId = in.readInt();
    this.issueId = in.readInt();
    this.storyId = in.readInt();
  }

  public int getPublicationId() {
    return publicationId;
  }

  public int getIssueId() {
    return issueId;
  }

  public int getStoryId() {
    return storyId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(publicationId);
    dest.writeInt(issueId);
    dest.writeInt(storyId);
  }

  /**
   * Nothing written holds a file descriptor, so this returns 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
