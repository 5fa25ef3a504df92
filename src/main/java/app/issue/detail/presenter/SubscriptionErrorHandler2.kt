/*
 * Subscription error callback: hides loading, then shows a network error when the throwable counts
 * as one, otherwise the magazine subscription error.
 */
package app.issue.detail.presenter

import app.rx.UiUtils

internal class SubscriptionErrorHandler2(presenter: IssueDetailPresenter) : (Throwable) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Throwable) {
    presenter.view.hideLoading()
    if (UiUtils.isNetworkError(p1)) {
      presenter.view.onNetworkError()
    } else {
      presenter.view.showMagazineSubscriptionError()
    }
  }
}
