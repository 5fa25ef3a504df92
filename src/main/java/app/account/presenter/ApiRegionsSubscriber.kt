/*
 * Passes each received region map to the payment info view, and after the base subscriber's own
 * error handling turns any stream error into an unexpected-error report.
 */
package app.account.presenter

import app.library.issues.SubscriberBase

class ApiRegionsSubscriber(private val presenter: PaymentInfoPresenter) : SubscriberBase<MutableMap<String, Int>>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.paymentInfoView.onUnexpectedError()
    }

    override fun onNext(regions: MutableMap<String, Int>) {
        super.onNext(regions)
        presenter.paymentInfoView.onCountryAlphaThreeCodesReceived(regions)
    }
}
