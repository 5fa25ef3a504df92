package app.account.presenter

import app.cydenex.contract.PaymentInfoView

internal class OnErrorReference(private val view: PaymentInfoView) : Function2<String, String?,
        Unit> {

    /**
     * Passes both strings to the view, a missing message as an empty one.
     */
    override fun invoke(error: String, message: String?) {
        view.onError(error, message.orEmpty())
    }

}
