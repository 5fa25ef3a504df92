/*
 * Resolves the country and currency codes used for prices. A logged user's stored payment profile
 * country takes priority; otherwise the cydenex locale or currency is used.
 * getAssociatedCountryCurrencyObservable asks the catalog service for the cydenex tied to a
 * country, then emits that cydenex's currency, or the fallback code when there is none.
 */
package app.account.interactor

import app.api.service.CatalogService
import app.data.library.CountryRepository
import app.preferences.*
import rx.Observable

/**
 * [CountryCurrencyResolver] implementation.
 */
class CountryCurrencyResolverImpl(private val newsstandsApiRepository: CatalogService, private val userManagerRepository: UserPreferences, private val projectConfigurationRepository: CountryRepository) : CountryCurrencyResolver {

    override fun getAssociatedCountryCurrencyObservable(countryCode: String, currencyCode: String): Observable<String> =
            newsstandsApiRepository.getCydenexAssociatedCountry(countryCode)
                    .flatMap(IssuePriceSuccessAction(currencyCode))

    override fun getCountryCode(cydenexLocaleCode: String): String {
        var countryCode = userManagerRepository.paymentProfileCountryCode ?: ""
        // Without a logged user who has a payment profile country, the locale's second segment is
        // used: "en_GB" gives "GB", and "en" with no underscore gives an empty string.
        if (!(userManagerRepository.isUserLogged && countryCode.isNotEmpty())) {
            // The country is the part after "_" in the locale code
            countryCode = if (cydenexLocaleCode.contains("_")) cydenexLocaleCode.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] else ""
        }
        return countryCode
    }

    /**
     * Logged users with a payment profile country get that country's default currency; everyone
     * else gets the cydenex currency.
     */
    override fun getCurrencyCode(cydenexCurrencyCode: String): Observable<String> {
        val paymentProfileCountryCode = userManagerRepository.paymentProfileCountryCode ?: ""
        return if (userManagerRepository.isUserLogged && paymentProfileCountryCode.isNotEmpty())
            projectConfigurationRepository.getDefaultCurrencyForCountry(paymentProfileCountryCode)
        else
            Observable.just(cydenexCurrencyCode)
    }
}
