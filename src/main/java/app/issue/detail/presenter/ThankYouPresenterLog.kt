/*
 * Holds the log tag, which is the simple class name of ThankYouPresenter.
 */
package app.issue.detail.presenter

object ThankYouPresenterLog {
    val TAG = ThankYouPresenter::class.java.simpleName
}
