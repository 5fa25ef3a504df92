package com.calnovo.sdk.domain.download;

import android.util.Log;

import com.calnovo.sdk.CalnovoErrorType;
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues;
import com.calnovo.sdk.domain.model.DownloadIssueKey;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import java.sql.SQLException;

/**
 * Downloads the queued files of one issue, one after the other in queue order, on the calling
 * thread. It ends when the queues are empty (issue completed), on the first error (issue error)
 * or when shut down (issue stopped).
 */
class MultipleDownloadManager {
	private static final String TAG = "MultipleDownloadManager";

	final DownloadIssueKey currentIssueKey;

	private final FileSystemRepository fileSystemRepository;
	private final DatabaseRepository databaseRepository;
	private final ConnectivityRepository connectivityRepository;
	private final Downloader downloader;
	private final ConcurrentDownloadQueues queues;
	private final MultipleDownloadManagerCallback callback;
	private final DownloadFileCallback fileCallback;

	/**
	 * shutdown() is called from another thread while start() loops; volatile makes the write
	 * visible there.
	 */
	private volatile boolean shutdown;
	private volatile boolean failed;

	MultipleDownloadManager(DownloadIssueKey currentIssueKey,
							FileSystemRepository fileSystemRepository,
							DatabaseRepository databaseRepository,
							ConnectivityRepository connectivityRepository,
							Downloader downloader,
							ConcurrentDownloadQueues queues,
							MultipleDownloadManagerCallback callback) {
		this.currentIssueKey = currentIssueKey;
		this.fileSystemRepository = fileSystemRepository;
		this.databaseRepository = databaseRepository;
		this.connectivityRepository = connectivityRepository;
		this.downloader = downloader;
		this.queues = queues;
		this.callback = callback;
		this.fileCallback = new ManagerFileCallbackAdapter(this);
	}

	void start() {
		// Sent even when the queues are empty; completion then follows at once.
		callback.notifyIssueStarted(currentIssueKey);

		DownloadMetadataTable item;
		// Flags are checked before each poll. A file already in progress always runs to its end.
		while (!shutdown && !failed && (item = queues.poll()) != null) {
			if (!connectivityRepository.isConnected()) {
				handleError(currentIssueKey, new CalnovoErrorType.NetworkError());
				return;
			}
			downloader.download(item, fileCallback);
		}

		// The error has already been reported, so nothing more is sent for this run.
		if (failed) {
			return;
		}
		// Checked after failed, so a stop that meets an error reports only the error.
		if (shutdown) {
			callback.notifyIssueStopped(currentIssueKey);
			return;
		}
		try {
			// The priority row is removed only after every file finished. A stopped or failed
			// issue keeps its place.
			databaseRepository.deletePriorityDownload(currentIssueKey.getPublicationId(),
					currentIssueKey.getIssueId());
		} catch (SQLException e) {
			handleError(currentIssueKey, e);
			return;
		}
		callback.notifyIssueCompleted(currentIssueKey);
	}

	/**
	 * Stops after the file in progress; the files left stay pending for the next run.
	 */
	void shutdown() {
		shutdown = true;
	}

	void handleError(DownloadIssueKey issueKey, Exception error) {
		// Set before notifying, so the loop stops at its next check.
		failed = true;
		callback.notifyIssueError(issueKey, error);
	}

	void handleItemDownloaded(DownloadMetadataTable entity) {
		entity.setCompleted(true);
		// A failed save is only logged. Listeners still hear of the file while its row may still
		// read incomplete.
		try {
			databaseRepository.createOrUpdateDownload(entity);
		} catch (SQLException e) {
			Log.e(TAG, "Error updating download metadata", e);
		}
		callback.notifyItemDownloaded(entity);
	}
}
