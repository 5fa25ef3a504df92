package com.calnovo.baseapplication.common.presentation.common.view

/**
 * Basic view for every layer that needs to show or hide a loading indicator.
 */
interface LoadingView {

    /**
     * Paired with hideLoading; callers should hide what they show.
     */
    fun showLoading()

    fun hideLoading()

}
