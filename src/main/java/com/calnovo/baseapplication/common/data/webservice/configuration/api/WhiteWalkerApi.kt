/*
 * Posts an external sync request to the relative whitewalker trigger path, the same one
 * AuthenticationApi.callSyncTrigger uses, but parses the reply as a wrapped ExternalAuthResponse.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.account.request.ExternalSyncDto
import app.catalog.dto.ExternalAuthResponse

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

//WhiteWalker
interface WhiteWalkerApi {

    @POST("whitewalker/v2/trigger")
    fun doExternalSync(@Body externalSync: ExternalSyncDto): Observable<ZenithResponseDto<ExternalAuthResponse>>

}
