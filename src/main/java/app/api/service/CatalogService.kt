/*
 * Declares the catalog calls: storefront, categories, issues, publications, stories, library
 * items, search, country lookup by IP address, sign-up and project configuration. Each call
 * returns an RxJava 1 Observable that carries one DTO or a list of them. Most calls take a locale,
 * and several take a debug string.
 */
package app.api.service

import app.catalog.dto.BannerDto
import app.catalog.dto.Catalog
import app.catalog.dto.CategoryIssue
import app.catalog.dto.IssueDto3
import app.catalog.dto.IssueSummaryDto
import app.catalog.dto.LibraryIssueItemDto
import app.catalog.dto.ProjectConfigurationDto
import app.catalog.dto.Product
import app.catalog.dto.CydenexAccount
import app.catalog.dto.Publication
import app.catalog.dto.PublicationSummary
import app.catalog.dto.RemoteUserDto
import app.catalog.dto.SavedPaymentMethod
import app.catalog.dto.SearchStoryDto
import app.catalog.dto.StorefrontDto
import app.catalog.dto.Article
import app.issue.model.Category
import rx.Observable

interface CatalogService {

    fun getStorefront(id: Int): Observable<StorefrontDto>

    /**
     * The user id is a Long here, while getIssue and getPublication take an Int, so callers
     * holding one type must convert it for the other.
     */
    fun getProductPrice(productId: Int,
                        userId: Long,
                        locale: String,
                        currencyCode: String,
                        debug: String,
                        region: String): Observable<Product>

    fun getCategories(countryId: Int): Observable<List<Category>>

    fun getCategoryIssueList(categoryId: Int,
               locale: String,
               page: Int): Observable<List<CategoryIssue>>

    fun getIssue(issueId: Int,
                 productId: Int,
                 userId: Int,
                 locale: String,
                 title: String,
                 currencyCode: String,
                 debug: String): Observable<IssueDto3>

    /**
     * Returns app.catalog.dto.Catalog for an IP address, while getCydenexInfo returns
     * app.issue.model.Catalog, a different type with the same simple name.
     */
    fun getCydenexAssociatedCountry(ipAddress: String): Observable<Catalog>

    fun getNewsstands(): Observable<List<Catalog>>

    /**
     * Unlike every other call here that takes a locale, this one accepts a null locale.
     */
    fun signUp(
        country: Int,
        email: String,
        password: String,
        locale: String?,
        ageBelow16: Boolean
    ): Observable<CydenexAccount>

    fun getProjectConfiguration(): Observable<ProjectConfigurationDto>

    fun getPublicationIssues(productId: Int,
                             locale: String,
                             page: Int,
                             pageSize: Int): Observable<List<IssueSummaryDto>>

    fun getStoryDetail(issueId: Int,
                       page: Int,
                       pageSize: Int): Observable<Article>

    /**
     * The type name is fully qualified because the imported name Catalog already refers to
     * app.catalog.dto.Catalog.
     */
    fun getCydenexInfo(ipaddress: String): Observable<app.issue.model.Catalog>

    /**
     * dateFrom and dateTo are nullable, so either bound may be passed as null.
     */
    fun getLibraryIssues(userId: Int,
                         dateFrom: Long?,
                         dateTo: Long?,
                         page: Int,
                         locale: String): Observable<List<LibraryIssueItemDto>>

    fun validateRegisteredEmail(
        country: Int,
        email: String
    ): Observable<RemoteUserDto>

    /**
     * Returns a list of SavedPaymentMethod for the given IP address.
     */
    fun checkMatchCountry(ipaddress: String): Observable<List<SavedPaymentMethod>>

    fun getPublication(
        publicationId: Int,
        productId: Int,
        userId: Int,
        locale: String,
        title: String,
        currencyCode: String,
        debug: String
    ): Observable<Publication>

    /**
     * The inner banners carry Any as their payload, so their content arrives untyped and callers
     * must cast it.
     */
    fun getCompactList(
        userId: Int,
        locale: String,
        pageSize: Int,
        debug: String
    ): Observable<BannerDto<List<BannerDto<Any>>>>

    /**
     * Matches the overload above but adds a nullable sort string.
     */
    fun getCompactList(
        userId: Int,
        locale: String,
        pageSize: Int,
        debug: String,
        sort: String?
    ): Observable<BannerDto<List<BannerDto<Any>>>>

    /**
     * Takes the same country id and query as searchStories but returns publication summaries
     * instead of story hits.
     */
    fun searchPublications(
        countryId: Int,
        query: String
    ): Observable<List<PublicationSummary>>

    fun searchStories(
        countryId: Int,
        query: String
    ): Observable<List<SearchStoryDto>>
}
