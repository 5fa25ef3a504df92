/*
 * Adapts PurchasePresenter.addCountryNameAndStateName into an RxJava Func1, so a possibly null
 * payment profile can be turned into an Observable of the profile.
 */
package app.issue.detail.presenter

import app.data.models.UserPaymentProfile
import rx.Observable
import rx.functions.Func1

internal class AddCountryNameMapper(private val purchasePresenter: PurchasePresenter) : Func1<UserPaymentProfile?, Observable<UserPaymentProfile?>> {
    override fun call(paymentProfile: UserPaymentProfile?): Observable<UserPaymentProfile?> =
        purchasePresenter.addCountryNameAndStateName(
            paymentProfile
        )
}
