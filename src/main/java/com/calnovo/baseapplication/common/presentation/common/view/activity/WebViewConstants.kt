/*
 * Keys for intent extras and saved-state bundle entries used by WebViewActivity, plus its integer
 * load status codes.
 */
package com.calnovo.baseapplication.common.presentation.common.view.activity

/**
 * Specify all the needed constants
 */
object WebViewConstants {

    /**
     * Log tag, equal to the activity's simple class name.
     */
    val TAG = WebViewActivity::class.java.simpleName
    const val EXTRA_SECTION_URL = "EXTRA_SECTION_URL"
    const val EXTRA_TITLE = "EXTRA_TITLE"
    const val EXTRA_SCREEN_TRACK_NAME = "EXTRA_SCREEN_TRACK_NAME"
    /**
     * Status codes are saved as ints. 0 is also what getInt returns for a missing key, which makes
     * it the fallback.
     */
    const val STATUS_BEGIN = 0
    const val STATUS_LOADING = 1
    const val STATUS_LOADED = 2
    const val STATUS_ERROR = 3
    const val EXTRA_STATUS = "EXTRA_STATUS"
    private const val MAILTO = "mailto:"
}
