/*
 * Fetches latest news from a full URL the caller supplies, with a limit query, and returns a bare
 * DTO without the ZenithResponseDto wrapper.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.catalog.dto.LatestsNewsListDto

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

/** LatestNews */
interface LatestNewsApi {
    @GET
    fun getLatestNews(@Url url: String, @Query("limit") limit: Int): Observable<LatestsNewsListDto>
}
