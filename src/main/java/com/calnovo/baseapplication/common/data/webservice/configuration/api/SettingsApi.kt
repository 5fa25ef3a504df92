/*
 * Fetches the minimum supported core version as a bare VersionDto, without the ZenithResponseDto
 * wrapper.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.catalog.dto.VersionDto

import retrofit2.http.GET

import rx.Observable

//Settings
interface SettingsApi {

    @GET("settings/v2/verify_version")
    fun getMinCoreVersion(): Observable<VersionDto>

}
