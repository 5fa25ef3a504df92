/*
 * Declares Retrofit endpoints for the cydenex v2 service: newsstand lookup by locale or country,
 * categories, storefront, compact lists, project configuration, category and search listings,
 * publication and issue details, stories, product pricing, a user's library, and email
 * registration checks and sign-up. Each method returns a cold RxJava Observable, so the request is
 * built and sent only on subscription. Every path begins with a slash and so resolves from the
 * host root, whatever path the base URL has. Most listing calls take the same content_rating_max
 * and channel filters, and nullable query arguments are dropped from the URL when null.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.account.request.UserRegistrationRequest
import app.catalog.dto.BannerDto
import app.catalog.dto.Article
import app.catalog.dto.CategoryDto
import app.catalog.dto.CategoryIssue
import app.catalog.dto.Catalog
import app.catalog.dto.IssueDto3
import app.catalog.dto.IssueSummaryDto
import app.catalog.dto.LibraryIssueItemDto
import app.catalog.dto.CydenexAccount
import app.catalog.dto.Product
import app.catalog.dto.ProjectConfigurationDto
import app.catalog.dto.Publication
import app.catalog.dto.PublicationSummary
import app.catalog.dto.RemoteUserDto
import app.catalog.dto.SavedPaymentMethod
import app.catalog.dto.SearchStoryDto
import app.catalog.dto.StorefrontDto

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

//Cydenex
interface NewsstandsApi {

    /**
     * Returns the newsstands for a project, optionally narrowed by locale. A null locale omits
     * that parameter, and limit caps how many catalogs come back.
     */
    @GET("/cydenex/v2/newsstands")
    fun getNewsstands(
        @Query("locale") locale: String?,
        @Query("project_id") projectId: Int,
        @Query("limit") limit: Int
    ): Observable<ZenithResponseDto<List<Catalog>>>

    /**
     * This uses the same path as getNewsstands but filters by country rather than locale, and the
     * response data is parsed into the list type declared here.
     */
    @GET("/cydenex/v2/newsstands")
    fun checkMatchCountry(
        @Query("country") country: String,
        @Query("project_id") projectId: Int
    ): Observable<ZenithResponseDto<List<SavedPaymentMethod>>>

    /**
     * The country is a path segment rather than a query, so Retrofit percent-encodes it, and the
     * call returns one Catalog rather than a list.
     */
    @GET("/cydenex/v2/projects/{project_id}/newsstands/{country}")
    fun getCydenexAssociatedCountry(
        @Path("project_id") projectId: Int,
        @Path("country") country: String
    ): Observable<ZenithResponseDto<Catalog>>

    /**
     * Returns the categories of one newsstand. The sort order is passed through as text, and
     * maxContentRating and channel filter what comes back.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/categories")
    fun getCategories(
        @Path("cydenex_id") cydenexId: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String
    ): Observable<ZenithResponseDto<List<CategoryDto>>>

    /**
     * Returns the storefront view for a newsstand. Here platform is a String, while getIssue takes
     * platform as an Int.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/views/storefront")
    fun getStorefront(
        @Path("cydenex_id") cydenexId: Int,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String,
        @Query("platform") platform: String
    ): Observable<ZenithResponseDto<StorefrontDto>>

    /**
     * sort defaults to null, so a Kotlin caller may omit it and the parameter is then left out,
     * and a null campaignCode is dropped the same way. The data is a banner whose content is a
     * list of banners with untyped content.
     */
    @GET("/cydenex/v2/compact_lists")
    fun getCompactList(
        @Query("cydenex_id") cydenexId: Int,
        @Query("code") code: String,
        @Query("page") page: Int,
        @Query("campaign_code") campaignCode: String?,
        @Query("limit") limit: Int,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String,
        @Query("sort") sort: String? = null
    ): Observable<ZenithResponseDto<BannerDto<List<BannerDto<Any>>>>>

    /**
     * Configuration is keyed by project, not cydenex.
     */
    @GET("/cydenex/v2/newsstands/projects/{project_id}/configuration")
    fun getProjectConfiguration(@Path("project_id") projectId: Int):
            Observable<ZenithResponseDto<ProjectConfigurationDto>>

    /**
     * Lists CategoryIssue items for the category given by category_id, which is sent as text, with
     * page and limit paging through the results.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/publications_from_search")
    fun getCategoryIssueList(
        @Path("cydenex_id") cydenexId: Int,
        @Query("category_id") categoryId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String
    ): Observable<ZenithResponseDto<List<CategoryIssue>>>

    /**
     * q carries the search text and fq a filter string, both passed through unchanged. The Kotlin
     * parameter is named paged but is sent as page.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/search/stories")
    fun searchStories(
        @Path("cydenex_id") cydenexId: Int,
        @Query("q") query: String,
        @Query("fq") filter: String,
        @Query("page") paged: Int,
        @Query("limit") limit: Int,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String
    ): Observable<ZenithResponseDto<List<SearchStoryDto>>>

    /**
     * Publication search with the same paging and filters as the story search plus a sort order,
     * returning summaries rather than full publications.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/search/publications")
    fun searchPublications(
        @Path("cydenex_id") cydenexId: Int,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String
    ): Observable<ZenithResponseDto<List<PublicationSummary>>>

    /**
     * Returns full publication detail. Country, state, display currency and campaign code are
     * nullable and omitted when null, while distribution_platform is always sent.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/publications/{publication_id}")
    fun getPublication(
        @Path("cydenex_id") cydenexId: Int,
        @Path("publication_id") publicationId: Int,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String?,
        @Query("state_code") stateCode: String?,
        @Query("display_currency") displayCurrency: String?,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String,
        @Query("campaign_code") campaignCode: String?
    ): Observable<ZenithResponseDto<Publication>>

    /**
     * publicationId is a String here although getPublication takes an Int. Either way it becomes
     * the same path text, so 42 and "42" both yield publications/42/issues.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/publications/{publication_id}/issues")
    fun getPublicationIssueList(
        @Path("cydenex_id") cydenexId: Int,
        @Path("publication_id") publicationId: String,
        @Query("classification") classification: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String
    ): Observable<ZenithResponseDto<List<IssueSummaryDto>>>

    /**
     * Takes both platform and distribution_platform as integers, alongside the same optional
     * country, state, currency and campaign context as getPublication.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/issues/{issue_id}")
    fun getIssue(
        @Path("cydenex_id") cydenexId: Int,
        @Path("issue_id") issueId: Int,
        @Query("platform") platform: Int,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String?,
        @Query("state_code") stateCode: String?,
        @Query("display_currency") displayCurrency: String?,
        @Query("content_rating_max") maxContentRating: Int,
        @Query("channel") channel: String,
        @Query("campaign_code") campaignCode: String?
    ): Observable<ZenithResponseDto<IssueDto3>>

    /**
     * Fetches story detail addressed by newsstand, issue and story ids, with only channel sent as
     * a query.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/issues/{issue_id}/stories/{story_id}")
    fun getStoryDetail(
        @Path("cydenex_id") cydenexId: Int,
        @Path("issue_id") issueId: Int,
        @Path("story_id") storyId: Int,
        @Query("channel") channel: String
    ): Observable<ZenithResponseDto<Article>>

    //Pricing
    @GET("/cydenex/v2/newsstands/{cydenex_id}/products/{product_id}")
    fun getProductPrice(
        @Path("cydenex_id") cydenexId: Int,
        @Path("product_id") productId: Long,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String?,
        @Query("state_code") stateCode: String?,
        @Query("display_currency") displayCurrency: String?,
        @Query("campaign_code") campaignCode: String?
    ): Observable<ZenithResponseDto<Product>>

    //User Management
    @GET("/cydenex/v2/newsstands/{cydenex_id}/users/{user_id}/library_issues")
    fun getLibraryIssues(
        @Path("cydenex_id") cydenexId: Int,
        @Path("user_id") userId: Long,
        @Query("device_id") deviceId: Long?,
        @Query("page") page: Int,
        @Query("sort") fetchOrder: String,
        @Query("limit") limit: Int,
        @Query("from_date") fromDate: String,
        @Query("catalog_publication_filter") showDownloadedOnly: Int,
        @Query("channel") channel: String
    ): Observable<ZenithResponseDto<List<LibraryIssueItemDto>>>

    /**
     * The email becomes a path segment, so Retrofit percent-encodes any characters not allowed
     * there before sending.
     */
    @GET("/cydenex/v2/newsstands/{cydenex_id}/user_registrations/{user_email}")
    fun validateRegisteredEmail(
        @Path("cydenex_id") cydenexId: Int,
        @Path("user_email") userEmail: String
    ): Observable<ZenithResponseDto<RemoteUserDto>>

    /**
     * Registration is scoped to a cydenex and returns a CydenexAccount rather than
     * UserAccount.
     */
    @POST("/cydenex/v2/newsstands/{cydenex_id}/user_registrations")
    fun signUp(@Path("cydenex_id") cydenexId: Int, @Body body: UserRegistrationRequest): Observable<ZenithResponseDto<CydenexAccount>>


}
