/*
 * Hides the payment view's loading state. A RetrofitException then goes to handleRetrofitException
 * with three callback objects bound to the same view, and any other throwable becomes an
 * unexpected error.
 */
package app.account.presenter

import app.rx.handleRetrofitException
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException

internal class PaymentInfoRetrofitErrorHandler(private val presenter: PaymentInfoPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        with(presenter.paymentInfoView) {
            hideLoading()

            // Loading is hidden before this check, so it ends on both branches.
            if (error is RetrofitException) {
                handleRetrofitException(error,
                        OnErrorReference(presenter.paymentInfoView),
                        OnUnexpectedErrorReference(presenter.paymentInfoView),
                        OnNetworkErrorReference(presenter.paymentInfoView))
            }
            else {
                onUnexpectedError()
            }
        }
    }

}
