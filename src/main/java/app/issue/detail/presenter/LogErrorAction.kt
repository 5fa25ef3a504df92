/*
 * Error callback that logs the throwable and its message under the purchase presenter's tag,
 * without touching the view.
 */
package app.issue.detail.presenter

import android.util.Log

internal class LogErrorAction(presenter: PurchasePresenter) : (Throwable) -> Unit {
  private val presenter: PurchasePresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Throwable) {
    Log.e(presenter.TAG, p1.message, p1)
  }
}
