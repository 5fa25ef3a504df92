/*
 * Forwards any click on its attached view to the activity presenter's magazine subscription
 * handler.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class MagazineProfileClickListener(private val activity: MagazineProfileActivity) :
  View.OnClickListener {
  override fun onClick(v: View) = activity.presenter.onClickMagazineSubscription()
}
