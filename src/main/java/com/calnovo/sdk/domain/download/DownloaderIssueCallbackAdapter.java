/*
 * Forwards each download-manager notification unchanged to the matching handler on the
 * DownloadWorker given at construction: issue started, stopped, completed or failed, and single
 * item downloaded. The adapter keeps no state of its own besides that worker. Every event a
 * manager reports through this callback reaches that one worker, in the order the manager calls
 * it.
 */
package com.calnovo.sdk.domain.download;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.domain.model.DownloadIssueKey;

/**
 * Class which works as an adapter between MultipleDownloadManagerCallback and DownloadWorker objects routing the
 * different notifications to the DownloadWorker object passed when constructed.
 */
class DownloaderIssueCallbackAdapter implements MultipleDownloadManagerCallback {
	/**
	 * Receiver of every forwarded event; it is set once in the constructor.
	 */
	final DownloaderEngine.DownloadWorker downloadWorker;

	DownloaderIssueCallbackAdapter(final DownloaderEngine.DownloadWorker downloadWorker) {
		this.downloadWorker = downloadWorker;
	}

	@Override
	public void notifyIssueCompleted(final DownloadIssueKey issueKey) {
		downloadWorker.handleIssueCompleted(issueKey);
	}

	@Override
	public void notifyIssueError(final DownloadIssueKey issueKey, final Exception error) {
		downloadWorker.handleIssueError(issueKey, error);
	}

	@Override
	public void notifyIssueStarted(final DownloadIssueKey issueKey) {
		downloadWorker.handleIssueStarted(issueKey);
	}

	@Override
	public void notifyIssueStopped(final DownloadIssueKey issueKey) {
		downloadWorker.handleIssueStopped(issueKey);
	}

	@Override
	public void notifyItemDownloaded(final DownloadMetadataTable metadataEntity) {
		downloadWorker.handleItemDownloaded(metadataEntity);
	}
}
