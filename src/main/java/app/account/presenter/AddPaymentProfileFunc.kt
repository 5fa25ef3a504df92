/*
 * Adapts a PaymentCard for flatMap: each card goes to the presenter's interactor
 * addPaymentProfile, with the action code and source screen fixed at construction.
 */
package app.account.presenter

import app.catalog.dto.PaymentCard
import app.catalog.dto.SavedPaymentMethod
import rx.Observable
import rx.functions.Func1

internal class AddPaymentProfileFunc(private val presenter: PaymentInfoPresenter, private val paymentProfileAction: Int,
                                     private val sourceScreen: String) : Func1<PaymentCard, Observable<SavedPaymentMethod>> {

    override fun call(card: PaymentCard): Observable<SavedPaymentMethod> {
        return with(presenter.paymentInfoInteractor) {
            this.addPaymentProfile(card, paymentProfileAction, sourceScreen)
        }
    }

}
