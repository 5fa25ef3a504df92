package com.calnovo.baseapplication.common.presentation.common.view.state

/**
 * Represents the state of the view:
 * - [Idle] -> default state
 * - [Content] -> view state has changed
 */
sealed class ViewState<out T> {

    /**
     * Default view state
     */
    object Idle : ViewState<Nothing>()

    /**
     * View state has changed
     */
    class Content<out T>(val renderState: T) : ViewState<T>()

}
