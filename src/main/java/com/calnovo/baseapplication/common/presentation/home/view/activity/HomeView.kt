/*
 * View callbacks for a blocking progress indicator and a generic unexpected-error message.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

interface HomeView {
    fun showBlockingProgress()

    fun hideBlockingProgress()

    fun showUnexpectedError()
}
