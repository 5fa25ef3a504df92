package app.api.service

import app.catalog.dto.CountryRestrictionsDto
import rx.Observable

/**
 * Fetches the list of restrictions for one country id in the given locale.
 */
interface CountryRestrictionService {

    fun getCountryRestrictions(
        countryId: Int,
        locale: String
    ): Observable<List<CountryRestrictionsDto>>

}
