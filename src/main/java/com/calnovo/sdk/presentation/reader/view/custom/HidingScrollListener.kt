package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Told when scrolling a story should hide or show the reader's bars.
 */
interface HidingScrollListener {
    /**
     * Hiding and showing are separate calls, one for each direction of change.
     */
    fun onHide()

    fun onShow()
}
