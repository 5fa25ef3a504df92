package com.calnovo.baseapplication.common.presentation.mylibrary.view;

/**
 * Starts a library sync and releases it; LibrarySyncService calls destroy from onDestroy.
 */
public interface LibrarySyncPresenter {
	void startLibrarySync();
	void destroy();
}
