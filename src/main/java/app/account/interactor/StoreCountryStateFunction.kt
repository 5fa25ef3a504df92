/*
 * Stores a success action's country and province codes as the payment profile country and state,
 * and passes on the Boolean from the storage call.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class StoreCountryStateFunction(
    private val paymentProfileInteractor: PaymentProfileInteractorImpl
) : Func1<MagazinePriceSuccessAction, Observable<Boolean>> {
    override fun call(action: MagazinePriceSuccessAction) =
            paymentProfileInteractor.paymentInfoStorageInteractor.storeUserPaymentProfileCountryAndStateCode(
                    action.countryCode, action.provinceCode)
}
