/*
 * No-argument callback that passes a subscription click to the profile activity's presenter.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

internal class MagazineSubscriptionClickFunction(private val activity: MagazineProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.presenter.onClickMagazineSubscription()
    }
}
