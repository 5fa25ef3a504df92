/*
 * Checks a country with the catalog service and maps the answer through CountryProvinceMapper.
 * Errors resume with CountryProvinceFallback built from the given codes, and the outcome is stored
 * through StoreCountryStateFunction. Saving skips all of this when the code is empty or a match is
 * already recorded. Otherwise it runs the override, marks the match and emits true.
 */
package app.account.interactor

import app.api.service.CatalogService
import app.preferences.*
import rx.Observable

/**
 * Payment profile interactor implementation.
 *
 */
class PaymentProfileInteractorImpl(
    private val newsstandsApiRepository: CatalogService,
    internal val paymentInfoStorageInteractor: PaymentInfoStorage,
    internal val userManagerRepository: UserPreferences
) : PaymentProfileCountry {

    override fun overridePaymentProfileMatchedCountry(
        countryCode: String,
        provinceCode: String?
    ): Observable<Boolean> = newsstandsApiRepository.checkMatchCountry(countryCode)
            .flatMap(CountryProvinceMapper)
            .onErrorResumeNext(CountryProvinceFallback(countryCode, provinceCode))
            .flatMap(StoreCountryStateFunction(this))

    override fun savePaymentProfileMatchedCountry(
        countryCode: String,
        provinceCode: String?
    ): Observable<Boolean> =
            if (countryCode.isEmpty() || userManagerRepository.isPaymentProfileCountryMatched)
                /**
                 * There is nothing to store here, so success is reported without a network call.
                 */
                Observable.just(true)
            else overridePaymentProfileMatchedCountry(countryCode, provinceCode)
                    .map(PaymentProfileMatchedAction(this))
                    .map(ReturnTrueFunc)
}
