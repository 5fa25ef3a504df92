/*
 * Declares one callback a view implements to switch bookmarks into edit mode.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

interface BookmarkEditModeView {

    fun enableBookmarkEditMode()
}
