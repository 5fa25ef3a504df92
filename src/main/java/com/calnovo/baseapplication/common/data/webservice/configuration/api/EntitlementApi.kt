/*
 * Retrofit endpoints for entitlement: verifying issue access for a signed-in user or a guest
 * device, listing a user's access validations, and posting an issue checkout.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.catalog.dto.AccessValidationsDto
import app.catalog.dto.CheckoutBodyDto
import app.catalog.dto.EntitlementVerificationDto2

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

//Entitlement
interface EntitlementApi {

    @GET("entitlement/v2/verification")
    fun userVerification(@Query("user_id") userId: Long?, @Query("issue_id") issueId: Int, @Query("project_id") projectId: Int):
            Observable<ZenithResponseDto<EntitlementVerificationDto2>>

    /**
     * This uses the same endpoint as userVerification but is keyed by device_id instead of
     * user_id, and Retrofit leaves a null id out of the query.
     */
    @GET("entitlement/v2/verification")
    fun guestUserVerification(@Query("device_id") deviceId: Long?, @Query("issue_id") issueId: Int, @Query("project_id") projectId: Int):
            Observable<ZenithResponseDto<EntitlementVerificationDto2>>

    @GET("entitlement/v2/access_validation")
    fun accessValidation(@Query("user_id") userId: Long): Observable<ZenithResponseDto<List<AccessValidationsDto>>>

    /**
     * The request DTO type is also the declared response data type.
     */
    @POST("entitlement/v2/issue_checkouts")
    fun checkout(@Body checkoutBodyDto: CheckoutBodyDto): Observable<ZenithResponseDto<CheckoutBodyDto>>

}
