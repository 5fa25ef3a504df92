/*
 * Retrofit service declarations for entitlement checks, Cydenex issue and story content, article
 * search and bookmarks. Most calls return ZenithResponseDto, which callers unwrap with validate();
 * getArticleInformation returns its DTO directly. Each user and guest pair hits the same path and
 * differs only in which identifier query it sends.
 */
package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.BookmarkRequestDto
import com.calnovo.sdk.data.webservice.model.EntitlementVerificationDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.MessageResponseDto
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.data.webservice.model.TocArticleQueryDto
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CalnovoApi {

    /**
     * Retrofit leaves a null userId out of the query, so the request then carries only issue_id
     * and project_id.
     */
    @GET(Entitlement.PATH_ENTITLEMENT_VERIFICATION)
    suspend fun userVerification(
        @Query(Entitlement.USER_ID) userId: Long?,
        @Query(Entitlement.ISSUE_ID) issueId: Int,
        @Query(Entitlement.PROJECT_ID) projectId: Int
    ): ZenithResponseDto<EntitlementVerificationDto>

    /**
     * Same endpoint as userVerification; the device id is sent under device_id instead of user_id.
     */
    @GET(Entitlement.PATH_ENTITLEMENT_VERIFICATION)
    suspend fun guestUserVerification(
        @Query(Entitlement.GUEST_USER_ID) deviceId: Long?,
        @Query(Entitlement.ISSUE_ID) issueId: Int,
        @Query(Entitlement.PROJECT_ID) projectId: Int
    ): ZenithResponseDto<EntitlementVerificationDto>

    /**
     * Only channel is a query value here; the two ids are filled into path segments.
     */
    @GET(Cydenex.PATH_ISSUE)
    suspend fun requestIssueDetail(
        @Path(ApiParams.CYDENEX_ID) cydenexId: Int,
        @Path(ApiParams.ISSUE_ID) issueId: Int,
        @Query(ApiParams.CHANNEL) channel: String
    ): ZenithResponseDto<IssueDetailsDto>

    /**
     * cssIncluded is sent as css_content=true or false; the guest variant below differs only by
     * sending device_id.
     */
    @GET(Cydenex.PATH_CONTENT)
    suspend fun requestUserIssueContent(
        @Path(ApiParams.CYDENEX_ID) cydenexId: Int,
        @Path(ApiParams.ISSUE_ID) issueId: Int,
        @Query(ApiParams.APPLICATION_ID) applicationId: Int,
        @Query(ApiParams.USER_ID) userId: String,
        @Query(ApiParams.CHANNEL) channel: String,
        @Query(ApiParams.CSS_CONTENT) cssIncluded: Boolean
    ): ZenithResponseDto<IssueMetadataDto>

    @GET(Cydenex.PATH_CONTENT)
    suspend fun requestGuestUserIssueContent(
        @Path(ApiParams.CYDENEX_ID) cydenexId: Int,
        @Path(ApiParams.ISSUE_ID) issueId: Int,
        @Query(ApiParams.APPLICATION_ID) applicationId: Int,
        @Query(ApiParams.DEVICE_ID) deviceId: String,
        @Query(ApiParams.CHANNEL) channel: String,
        @Query(ApiParams.CSS_CONTENT) cssIncluded: Boolean
    ): ZenithResponseDto<IssueMetadataDto>

    /**
     * Takes the same arguments as requestUserIssueContent but reads the stories sub-path and
     * returns a list of StoryDto.
     */
    @GET(Cydenex.PATH_CONTENT_STORIES)
    suspend fun requestIssueContentStories(
        @Path(ApiParams.CYDENEX_ID) cydenexId: Int,
        @Path(ApiParams.ISSUE_ID) issueId: Int,
        @Query(ApiParams.APPLICATION_ID) applicationId: Int,
        @Query(ApiParams.USER_ID) userId: String,
        @Query(ApiParams.CHANNEL) channel: String,
        @Query(ApiParams.CSS_CONTENT) cssIncluded: Boolean
    ): ZenithResponseDto<List<StoryDto>>

    /**
     * story_id fills the third path placeholder; no user or device identifier is sent.
     */
    @GET(Cydenex.PATH_FEATURED_ARTICLE)
    suspend fun requestFeaturedArticle(
        @Path(ApiParams.CYDENEX_ID) cydenexId: Int,
        @Path(ApiParams.ISSUE_ID) issueId: Int,
        @Path(ApiParams.STORY_ID) storyId: Int,
        @Query(ApiParams.CHANNEL) channel: String,
        @Query(ApiParams.CSS_CONTENT) cssIncluded: Boolean
    ): ZenithResponseDto<StoryDetailsDto>

    /**
     * The relative path resolves under the base URL, and the bare DTO is returned, so validate()
     * cannot be used on it.
     */
    @GET(ApiSearchMiddleware.PATH_ISSUE_ARTICLE)
    suspend fun getArticleInformation(
        @Query(ApiParams.APP_ID) appId: String,
        @Query(ApiParams.INDEX) index: String,
        @Query(ApiParams.TOKEN) token: String,
        @Query(ApiParams.ISSUE_ID) issueId: Int,
        @Query(ApiParams.ARTICLE_ID) articleId: Int
    ): TocArticleQueryDto

    @GET("bookmarks/bookmarks?query[metadata_fields][]=publication.name&query[metadata_fields][]=article.name")
    suspend fun getBookmarks(
        @Query("query[user_ids][]") userIds: String,
        @Query("query[from]") from: String,
        @Query("query[size]") size: Int = 9999
    ): ZenithResponseDto<List<BookmarkDto>>

    @PUT("bookmarks/bookmarks")
    suspend fun putBookmarks(
        @Body bookmarks: List<BookmarkRequestDto>
    ): ZenithResponseDto<MessageResponseDto>

    @HTTP(method = "DELETE", path = "bookmarks/bookmarks", hasBody = true)
    suspend fun deleteBookmarks(
        @Body bookmarks: List<BookmarkDeleteRequestDto>
    ): ZenithResponseDto<MessageResponseDto>
}
