/*
 * Holds a log tag: the simple class name of SettingsPresenter.
 */
package app.account.presenter

object PaymentPresenterLog {
    val TAG = SettingsPresenter::class.java.simpleName
}
