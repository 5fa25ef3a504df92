package com.calnovo.baseapplication.common.presentation.mylibrary.view;

/**
 * Two outcome callbacks for a library sync, both implemented by LibrarySyncService.
 */
public interface LibrarySyncListener {

	void onLibrarySynced();
	void onLibrarySyncError();
}
