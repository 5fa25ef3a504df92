/*
 * Stores and queries per-country rules, namely which countries need explicit consent and each
 * country's default currency. Every operation, inserts included, reports through an rx Observable
 * that emits a Boolean or the currency String.
 */
package app.data.library

import app.catalog.dto.ConfigurationCountryDto
import app.catalog.dto.ConfigurationCurrencyDto

/**
 * Repository for managing Countries consent and default currency
 */
interface CountryRepository {

    fun insertCountriesConsentRequired(countriesConsentRequired: List<ConfigurationCountryDto>): rx.Observable<Boolean>

    fun countryRequiresExplicitConsent(countryCode: String): rx.Observable<Boolean>

    fun insertCountriesDefaultCurrency(countriesDefaultCurrency: List<ConfigurationCurrencyDto>): rx.Observable<Boolean>

    fun getDefaultCurrencyForCountry(countryCode: String): rx.Observable<String>
}
