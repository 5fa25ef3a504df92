package com.calnovo.baseapplication.common.presentation.common.view

/**
 * Interface for error managing
 */
interface ErrorHandler {

    /**
     * Called when a request fails because the network is unreachable.
     */
    fun onNetworkError()

    fun onUnexpectedError()

}
