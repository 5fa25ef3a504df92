/*
 * Rx callback that selects HomeActivity's default bottom-bar tab, whatever login result it
 * receives.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import rx.functions.Action1

internal class DefaultTabSelectAction<T>(private val activity: HomeActivity) : Action1<Boolean> {
    override fun call(isLoginSuccessful: Boolean?) {
        activity.selectActionOnBottomBar(activity.defaultTabMenuId)
    }
}
