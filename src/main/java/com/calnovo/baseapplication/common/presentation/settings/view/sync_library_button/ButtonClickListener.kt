/*
 * Forwards a click on the progress button to its presenter's sync-click handler.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

import android.view.View

internal class ButtonClickListener(private val button: ProgressButton) : View.OnClickListener {
    override fun onClick(v: View?) = button.presenter.onClickSyncButton()
}
