/*
 * Ends the blocking progress that FeaturedArticlePresenter starts for a featured article, and also
 * shows an unexpected-error message when the SDK call fails.
 */
package app.home.featured.presenter

import app.library.issues.SubscriberBase

class FeaturedArticleSubscriber(
    private val presenter: FeaturedArticlePresenter
) : SubscriberBase<Boolean>() {

    override fun onNext(result: Boolean) {
        presenter.contractView.hideBlockingProgress()
    }

    override fun onError(e: Throwable) {
        presenter.contractView.hideBlockingProgress()
        presenter.contractView.showUnexpectedError()
    }
}
