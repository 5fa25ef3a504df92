/*
 * Supplies country and state lookup data as rx Observables: names and codes for countries, US
 * states and Canada states, plus single-name lookups by code.
 */
package app.locale.data

import rx.Observable

/**
 * Repository for accessing Country data
 */
interface CountryDataSource {

    fun getCountryNames(): Observable<Array<String>>

    fun getCanadaStatesNames(): Observable<Array<String>>

    fun getCanadaStatesCodes(): Observable<Array<String>>

    fun getUsStatesNames(): Observable<Array<String>>

    fun getUsStatesCodes(): Observable<Array<String>>

    /**
     * The device-based and general country-code sources are the only members whose emitted array
     * is nullable.
     */
    fun getCountryCodesFromDevice(): rx.Observable<Array<String>?>

    fun getCountryCodes(): rx.Observable<Array<String>?>

    fun getCountryCodesAlphaThree(): Observable<Array<String>>

    fun getCountryName(countryCode: String): Observable<String>

    fun getStateName(countryCode: String, stateCode: String): Observable<String>
}
