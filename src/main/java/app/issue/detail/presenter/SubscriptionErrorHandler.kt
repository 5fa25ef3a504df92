package app.issue.detail.presenter

import android.util.Log

/**
 * Logs with the issue detail tag, then clears loading and shows the subscription error.
 */
internal class SubscriptionErrorHandler(private val presenter: IssueDetailPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Log.e(PurchaseModes.TAG, throwable.message)
        presenter.view.hideLoading()
        presenter.view.showMagazineSubscriptionError()
    }
}
