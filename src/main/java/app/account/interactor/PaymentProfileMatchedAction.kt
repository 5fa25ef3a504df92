/*
 * Marks in user preferences that the payment profile country matched; the Boolean it receives is
 * ignored.
 */
package app.account.interactor

import rx.functions.Func1

internal class PaymentProfileMatchedAction(
    private val interactor: PaymentProfileInteractorImpl
) : Func1<Boolean, Unit> {
    override fun call(aBoolean: Boolean) {
        interactor.userManagerRepository.setPaymentProfileCountryMatched()
    }
}
