/*
 * Retrofit endpoints for fulfillment. They fetch issue subscriptions either by owner and
 * publication or page by page for a project, and filter issue or bundle subscriptions by status
 * and auto-renew flag. All four return the same list-of-SubscriptionDto wrapper, so callers handle
 * their results the same way.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.catalog.dto.SubscriptionDto

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

//Fulfillment
interface FulfillmentApi {

    /**
     * userId and device are nullable, and whichever is null is omitted from the query.
     */
    @GET("fulfillment/v2/issue_subscriptions")
    fun getIssueSubscriptions(@Query("user_id") userId: Long?,
                              @Query("device_id") device: Long?,
                              @Query("publication_id") publicationId: Int,
                              @Query("channel") channel: String): Observable<ZenithResponseDto<List<SubscriptionDto>>>

    /**
     * This overload is set apart from the one above by its parameter list. It pages through a
     * project's subscriptions with a sort order and a content-rating cap.
     */
    @GET("fulfillment/v2/issue_subscriptions")
    fun getIssueSubscriptions(@Query("project_id") projectId: Int,
                              @Query("user_id") userId: Long,
                              @Query("page") page: Int,
                              @Query("limit") limit: Int,
                              @Query("sort") sort: String,
                              @Query("content_rating_max") contentRatingMax: Int,
                              @Query("channel") channel: String): Observable<ZenithResponseDto<List<SubscriptionDto>>>

    @GET("fulfillment/v2/issue_subscriptions")
    fun getFilteredIssueSubscriptions(@Query("user_id") userId: Long,
                                      @Query("status") status: Int,
                                      @Query("auto_renew") autoRenew: Int): Observable<ZenithResponseDto<List<SubscriptionDto>>>

    @GET("fulfillment/v2/bundle_subscriptions")
    fun getFilteredBundleSubscriptions(@Query("user_id") userId: Long,
                                       @Query("status") status: Int,
                                       @Query("auto_renew") autoRenew: Int):
            Observable<ZenithResponseDto<List<SubscriptionDto>>>
}
