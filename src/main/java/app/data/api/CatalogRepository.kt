/*
 * Fetches country restrictions for a project and country code from the catalog API and passes the
 * reply through validate().
 */
package app.data.api

import app.api.service.CountryRestrictionService
import app.catalog.dto.CountryRestrictionsDto
import app.network.response.validate
import com.calnovo.baseapplication.common.data.webservice.configuration.api.CatalogApi
import rx.Observable
import javax.inject.Inject

class CatalogRepository @Inject constructor(retrofitAdapter: app.network.retrofit.ApiClient)
  : CountryRestrictionService {

  private val catalogApi: CatalogApi = retrofitAdapter.catalogService

  override fun getCountryRestrictions(projectId: Int,
                                      countryCode: String): Observable<List<CountryRestrictionsDto>> {
    // The leading 3 is a fixed first argument sent on every call, whatever the inputs are.
    return catalogApi.getCountryRestrictions(3, projectId, countryCode).validate()
  }

}
