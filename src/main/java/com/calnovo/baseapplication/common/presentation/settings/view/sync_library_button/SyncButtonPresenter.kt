/*
 * Holds the sync button's state and listener, and decides what the view shows. setDefaultState and
 * setSyncState store a state and repaint through the view. A click in the default state shows the
 * syncing look and notifies the listener, while a click during syncing does nothing.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

class SyncButtonPresenter(
    private val view: SyncButtonView
) {

    private var state: ButtonState = DefaultState
    var listener: SyncListener? = null

    private fun setState(state: ButtonState) {
        this.state = state
        updateView()
    }

    private fun updateView() {
        when (state) {
            DefaultState -> view.showDefaultState()
            SyncingState -> view.showSyncState()
        }
    }

    fun onClickSyncButton() {
        when (state) {
            SyncingState -> {
                // A sync is already running, so the click is ignored
            }
            DefaultState -> {
                // This only repaints; the state stays DefaultState until setSyncState is called,
                // and any click before then notifies the listener again.
                view.showSyncState()
                listener?.onStartSync()
            }
        }
    }

    fun setDefaultState() = setState(DefaultState)

    fun setSyncState() = setState(SyncingState)

    fun showCurrentState() {
        updateView()
    }
}
