package com.calnovo.sdk.presentation.reader.view.custom

/**
 * A page picked in the dialog that bookmarks one of the pages on screen.
 */
interface OnClickPdfToBookmarkItemListener {
    /**
     * currentPage is the page picked in the dialog, one of those on screen.
     */
    fun onPdfBookmarkFromDialogClicked(currentPage: Int)
}
