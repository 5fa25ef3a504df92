/*
 * Passes per-file download results to a MultipleDownloadManager. A successful file is handed on as
 * a downloaded item, and a failure is reported as an error of the issue the manager is currently
 * downloading.
 */
package com.calnovo.sdk.domain.download;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;

/**
 * The ManagerFileCallbackAdapter works as an adapter between the DownloadFileCallback and
 * MultipleDownloadManager objects.
 */
class ManagerFileCallbackAdapter implements DownloadFileCallback {
	final MultipleDownloadManager manager;

	ManagerFileCallbackAdapter(final MultipleDownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void itemDownloadError(DownloadMetadataTable entity, Exception error) {
		// The failing entity is not used; the error is charged to manager.currentIssueKey.
		manager.handleError(manager.currentIssueKey, error);
	}

	@Override
	public void itemDownloadSuccess(DownloadMetadataTable entity) {
		manager.handleItemDownloaded(entity);
	}

}
