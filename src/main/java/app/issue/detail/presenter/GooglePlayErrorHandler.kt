/*
 * Error callback for the Google Play order flow: logs under the shared presenter tag and hides
 * loading. It then shows a network error when the throwable counts as one, otherwise a generic
 * in-app purchase error.
 */
package app.issue.detail.presenter

import android.util.Log
import app.rx.UiUtils

internal class GooglePlayErrorHandler(presenter: IssueDetailPresenter) : (Throwable) -> Unit {
  private val presenter = presenter

  override fun invoke(p1: Throwable) {
    Log.e(PurchaseModes.TAG, "Unexpected error in POST order [Google Play flow]", p1)
    presenter.view.hideLoading()
    if (UiUtils.isNetworkError(p1)) {
      presenter.view.onNetworkError()
    } else {
      presenter.view.showGoogleInAppError()
    }
  }
}
