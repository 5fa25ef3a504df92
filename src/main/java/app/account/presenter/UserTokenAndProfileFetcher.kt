/*
 * For a user id, requests a token with the provider name "braintree" and the user's payment
 * profile. The two streams are combined with RxJava zip, which emits one PaymentWrapper per token
 * and profile pair and fails if either source fails.
 */
package app.account.presenter

import rx.Observable
import rx.functions.Func1

internal class UserTokenAndProfileFetcher(private val presenter: PaymentInfoPresenter) : Func1<Long, Observable<PaymentInfoPresenter.PaymentWrapper>> {

    override fun call(userId: Long): Observable<PaymentInfoPresenter.PaymentWrapper> =
            Observable.zip(
                    presenter.paymentInfoInteractor.getBrainTreeToken(userId, "braintree"),
                    presenter.paymentInfoInteractor.getUserPaymentProfile(userId),
                    { token, userPaymentProfileView -> PaymentInfoPresenter.PaymentWrapper(token, userPaymentProfileView) }
            )

}
