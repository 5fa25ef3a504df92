/*
 * Immutable value naming the publication and issue of a stopped download plus a queued-issue
 * count; the constructor sets all three final fields, and getters expose them.
 */
package com.calnovo.sdk.presentation.download.event;

public class DownloadIssueStoppedEvent {

  private final int publicationId;
  private final int issueId;
  private final long issuesQueued;

  public DownloadIssueStoppedEvent(int publicationId, int issueId, long issuesQueued) {
    this.publicationId = publicationId;
    this.issueId = issueId;
    this.issuesQueued = issuesQueued;
  }

  public int getIssueId() {
    return issueId;
  }

  public long getIssuesQueued() {
    return issuesQueued;
  }

  public int getPublicationId() {
    return publicationId;
  }
}
