/*
 * Extends the user payment interactor with saving a payment card against a billing address id and
 * an order id.
 */
package app.account.interactor

import app.catalog.dto.PaymentCard
import app.catalog.dto.SavedPaymentMethod
import rx.Observable

interface PaymentProfileUseCase : UserPaymentInteractor {

    fun addPaymentProfile(paymentCard: PaymentCard, billingAddID: Int, orderId: String): Observable<SavedPaymentMethod>

}
