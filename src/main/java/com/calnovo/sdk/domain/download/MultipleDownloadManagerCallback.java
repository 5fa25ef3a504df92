package com.calnovo.sdk.domain.download;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.domain.model.DownloadIssueKey;

/**
 * Progress of the files of one issue, as {@link MultipleDownloadManager} reports it.
 */
interface MultipleDownloadManagerCallback {
	/**
	 * start() follows notifyIssueStarted with one of completed, error or stopped.
	 */
	void notifyIssueCompleted(DownloadIssueKey issueKey);

	void notifyIssueError(DownloadIssueKey issueKey, Exception error);

	void notifyIssueStarted(DownloadIssueKey issueKey);

	void notifyIssueStopped(DownloadIssueKey issueKey);

	void notifyItemDownloaded(DownloadMetadataTable metadataEntity);
}
