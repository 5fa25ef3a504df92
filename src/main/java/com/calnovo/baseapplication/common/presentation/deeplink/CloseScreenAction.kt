/*
 * Function object that closes the current screen through the presenter's navigator.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

internal class CloseScreenAction(private val presenter: DeepLinkPresenter2) :
    () -> Unit {
    override fun invoke(): Unit = presenter.navigator.closeScreen()
}
