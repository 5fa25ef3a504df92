/*
 * Retrofit interface for the search middleware service, whose single call fetches an issue's table
 * of contents as an Observable of wrapped TOC entries.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.catalog.dto.IssueTocInformationDto

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.GET
import retrofit2.http.Path

import rx.Observable

// Issue Search
interface ApisearchMiddleware {
    @GET("apisearch-middleware/v3/issues/{issue_id}/toc")
    fun getIssueTocInformationList(@Path("issue_id") issueId: Int): Observable<ZenithResponseDto<List<IssueTocInformationDto>>>
}
