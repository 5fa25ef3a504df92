package app.account.interactor

import rx.Observable

/**
 * Stores the country that payment profiles were matched against, along with a zipcode used during
 * verification. The override variant replaces a value that was already saved.
 */
interface PaymentProfileCountry {
    /**
     * save Payment profiles matched Country
     * @param country country to be saved
     * @param zipcode the zipcode to be considered during verification
     * @return indicates if matched payment country has been saved
     */
    fun savePaymentProfileMatchedCountry(country: String, zipcode: String?): Observable<Boolean>

    /**
     * override saved Payment profiles matched Country
     * @param country country to be saved
     * @param zipcode the zipcode to be considered during verification
     * @return indicates if matched payment country has been saved
     */
    fun overridePaymentProfileMatchedCountry(country: String, zipcode: String?): Observable<Boolean>
}
