/*
 * Retrofit endpoints for catalog lookups: country restrictions for an object given by type, id and
 * country code, and a publication by id.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.catalog.dto.CountryRestrictionsDto

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

//Catalog
interface CatalogApi {

    @GET("catalog/v2/country_restrictions")
    fun getCountryRestrictions(@Query("object_type") objectType: Int,
                               @Query("object_id") objectId: Int,
                               @Query("country_code") countryCode: String): Observable<ZenithResponseDto<List<CountryRestrictionsDto>>>

    /**
     * The data is typed Any, so callers get no typed model and must interpret the result
     * themselves.
     */
    @GET("catalog/v2/publications/{publication_id}")
    fun getPublication(@Path("publication_id") publicationId: Int): Observable<ZenithResponseDto<Any>>

}
