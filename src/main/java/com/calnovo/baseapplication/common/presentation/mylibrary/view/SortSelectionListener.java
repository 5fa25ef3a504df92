package com.calnovo.baseapplication.common.presentation.mylibrary.view;

import app.bookmarks.model.ListItemType;

/**
 * Receives the ListItemType chosen as the sort selection.
 */
public interface SortSelectionListener {
	void onSortSelected(ListItemType type);
}
