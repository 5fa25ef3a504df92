/*
 * Adds payment method deletion, with a Boolean result, to user payment interaction.
 */
package app.account.interactor

import rx.Observable

interface PaymentInformationDeleter : UserPaymentInteractor {
    fun deletePaymentInformation(paymentId: Long, paymentType: String): Observable<Boolean>
}
