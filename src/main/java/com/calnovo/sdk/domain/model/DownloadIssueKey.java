package com.calnovo.sdk.domain.model;

/**
 * Identifies the issue a download belongs to; equal when publication and issue ids are equal.
 */
public class DownloadIssueKey {
    private final int publicationId;
    private final int issueId;

    public DownloadIssueKey(int publicationId, int issueId) {
        this.publicationId = publicationId;
        this.issueId = issueId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public int getIssueId() {
        return issueId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadIssueKey)) {
            return false;
        }
        DownloadIssueKey that = (DownloadIssueKey) o;
        return publicationId == that.publicationId && issueId == that.issueId;
    }

    @Override
    public int hashCode() {
        // Uses both ids, matching equals. Example: (1, 2) gives 31 * 1 + 2 = 33. (0, 33) also
        // gives 33, which is an allowed collision.
        return 31 * publicationId + issueId;
    }
}
