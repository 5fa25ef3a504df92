package app.account.interactor

import rx.Observable

/**
 * Provides useful capabilities to deal with country & currency related stuff.
 */
interface CountryCurrencyResolver {

    /**
     * Returns an observable with the currency of the cydenex associated with the given country,
     * or the given currency code when there is no associated cydenex.
     *
     * @param countryCode the country code.
     * @param currencyCode the fallback currency code.
     * @return Observable<String> with the currency code.
     */
    fun getAssociatedCountryCurrencyObservable(
        countryCode: String,
        currencyCode: String
    ): Observable<String>

    /**
     * Determines the country code based on the user payment profile or the cydenex locale code.
     *
     * @param cydenexLocaleCode the user cydenex locale code.
     * @return the proper country code.
     */
    fun getCountryCode(cydenexLocaleCode: String): String

    /**
     * Returns the proper currency code.
     *
     * @param cydenexCurrencyCode the cydenex currency code.
     * @return the proper currency code.
     */
    fun getCurrencyCode(cydenexCurrencyCode: String): Observable<String>
}
