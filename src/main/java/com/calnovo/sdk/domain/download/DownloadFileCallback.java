package com.calnovo.sdk.domain.download;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;

/**
 * Result of downloading one file of an issue.
 */
interface DownloadFileCallback {
	/**
	 * Downloader calls these on its own thread before download() returns.
	 */
	void itemDownloadError(DownloadMetadataTable entity, Exception error);

	void itemDownloadSuccess(DownloadMetadataTable entity);
}
