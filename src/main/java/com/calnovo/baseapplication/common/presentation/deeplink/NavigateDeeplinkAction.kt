/*
 * Function object that forwards each DeepLinkResponse to the presenter's navigateToDeeplink.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

internal class NavigateDeeplinkAction(private val presenter: DeepLinkPresenter2) :
    (DeepLinkResponse) -> Unit {
    override fun invoke(response: DeepLinkResponse) = presenter.navigateToDeeplink(response)
}
