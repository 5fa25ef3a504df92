/*
 * A no-argument function object that calls onClickFreeTrial on the profile activity's presenter
 * each time it is invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

class FreeTrialClickAction(private val activity: MagazineProfileActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.onClickFreeTrial()
    }
}
