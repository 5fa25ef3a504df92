package com.calnovo.baseapplication.common.presentation.mylibrary.view;

/**
 * Declares a single callback signalling that a deletion has finished.
 */
public interface DeletionDoneListener {
	void onDeletionDone();
}
