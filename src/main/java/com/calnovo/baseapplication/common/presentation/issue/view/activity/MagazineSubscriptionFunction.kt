/*
 * Callback with no arguments that reports a magazine subscription click to the presenter.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

internal class MagazineSubscriptionFunction(private val activity: MagazineProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.presenter.onClickMagazineSubscription()
    }

}
