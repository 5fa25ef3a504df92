/*
 * Implements CatalogService over the NewsstandsApi Retrofit service that the ApiClient supplies.
 * Each method forwards the caller's arguments and adds what the server call needs but the caller
 * does not give. These are fixed page sizes, sort strings and a content rating of 15, the channel,
 * and the projectId, applicationId or directoryId captured at construction. Most results then pass
 * through validate(), and a few are mapped by NewsstandsApiConverter or retried. No method keeps
 * state between calls, so they can be used in any order.
 */
package app.data.api

import app.account.request.UserRegistrationRequest
import app.api.service.CatalogService
import app.catalog.dto.Article
import app.catalog.dto.BannerDto
import app.catalog.dto.Catalog
import app.catalog.dto.CategoryIssue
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
import app.issue.model.Category
import app.issue.model.Catalog as CydenexInfo
import app.network.response.validate
import app.network.retrofit.ApiClient
import com.calnovo.baseapplication.common.data.webservice.configuration.api.NewsstandsApi
import com.calnovo.baseapplication.common.data.webservice.mapper.NewsstandsApiConverter
import rx.Observable

/**
 * The channel is sent with most catalog requests. The stored projectId, applicationId and
 * directoryId fill requests whose callers do not pass their own, such as signUp and
 * getProjectConfiguration.
 */
class CydenexRepository(retrofitAdapter: ApiClient, private var channel: String,
                          private var projectId: Int,
                          private var applicationId: Int,
                          private var directoryId: Int) : CatalogService {

    /**
     * Read once from the adapter when the repository is built, and every method below uses this
     * same instance.
     */
    private val newsstandsApiInterface: NewsstandsApi = retrofitAdapter.cydenexService


    override fun checkMatchCountry(countryCode: String): Observable<List<SavedPaymentMethod>> =
            newsstandsApiInterface.checkMatchCountry(countryCode, projectId).validate()

    override fun getCydenexAssociatedCountry(country: String): Observable<Catalog> = newsstandsApiInterface.getCydenexAssociatedCountry(projectId, country).validate()

    /**
     * retry(3) sits after validate(), so any error in the chain resubscribes and re-sends the
     * request, giving at most four attempts before the error reaches the subscriber.
     */
    override fun getNewsstands(): Observable<List<Catalog>> = newsstandsApiInterface.getNewsstands(null, projectId, 100)
            .validate().retry(3)


    /**
     * Uses the same endpoint as getCydenexAssociatedCountry, but maps the catalog to
     * CydenexInfo after validation.
     */
    override fun getCydenexInfo(locale: String): Observable<CydenexInfo> {
        return newsstandsApiInterface.getCydenexAssociatedCountry(projectId, locale)
                .validate()
                .map(NewsstandsApiConverter::transformCydenexInfo)
    }


    /**
     * The projectId parameter shadows the constructor field, so the value sent is the caller's and
     * not the stored one. The same holds for getStoryDetail, getProductPrice, getPublication and
     * validateRegisteredEmail.
     */
    override fun getIssue(projectId: Int, issueId: Int, storefrontId: Int,
                          countryCode: String, stateCode: String, displayCurrencyCode: String,
                          campaignCode: String): Observable<IssueDto3> = newsstandsApiInterface.getIssue(projectId, issueId, 1, storefrontId, countryCode, stateCode, displayCurrencyCode, 15, channel, campaignCode).validate()


    /**
     * Asks for at most 40 issues sorted by the string rank,-relevance,name, capped at content
     * rating 15 and tagged with the stored channel.
     */
    override fun getCategoryIssueList(categoryId: Int, issueListId: String, storefrontId: Int): Observable<List<CategoryIssue>> = newsstandsApiInterface
            .getCategoryIssueList(categoryId, issueListId, storefrontId, limit = 40, sort = "rank,-relevance,name", maxContentRating = 15, channel = channel)
            .validate()

    override fun getStoryDetail(projectId: Int, venueId: Int, nodeId: Int): Observable<Article> {
        return newsstandsApiInterface.getStoryDetail(projectId, venueId, nodeId, channel).validate()
    }

    // A missing storefront id is sent as 0
    override fun getLibraryIssues(directoryId: Int, storefrontId: Long?, sortByField: Long?, totalPages: Int, fromDate: String): Observable<List<LibraryIssueItemDto>> =
            newsstandsApiInterface.getLibraryIssues(directoryId, storefrontId
                ?: 0L, sortByField, totalPages, "-entitled_at", 100,
                    fromDate, 1, channel).validate()

    /**
     * Passes platform as android and maxContentRating as 15 by name, and only directoryId comes
     * from the caller.
     */
    override fun getStorefront(directoryId: Int): Observable<StorefrontDto> = newsstandsApiInterface
            .getStorefront(directoryId, channel = channel, maxContentRating = 15, platform = "android")
            .validate()

    override fun getProjectConfiguration(): Observable<ProjectConfigurationDto> = newsstandsApiInterface.getProjectConfiguration(projectId).validate()

    /**
     * Requests at most 40 categories sorted by name, and
     * NewsstandsApiConverter.transformCategories turns the response into the app.issue.model
     * Category list.
     */
    override fun getCategories(directoryId: Int): Observable<List<Category>> =
            newsstandsApiInterface.getCategories(directoryId, limit = 40, sort = "name", maxContentRating = 15, channel = channel)
                    .map(NewsstandsApiConverter::transformCategories)

    /**
     * The caller picks totalPages and pageSize, while the 40 limit, the -cover_date sort, the 15
     * and the channel are fixed.
     */
    override fun getPublicationIssues(directoryId: Int, publicationId: String, totalPages: Int,
                                      pageSize: Int): Observable<List<IssueSummaryDto>> = newsstandsApiInterface
            .getPublicationIssueList(directoryId, publicationId, totalPages, pageSize, 40, "-cover_date", 15, channel)
            .validate()

    /**
     * Prices one issue for the given country, state, currency and campaign, and the literal 1
     * after issueId is sent on every call.
     */
    override fun getProductPrice(projectId: Int, issueId: Long, countryCode: String, stateCode: String, displayCurrencyCode: String, campaignCode: String): Observable<Product> = newsstandsApiInterface.getProductPrice(projectId, issueId, 1, countryCode, stateCode, displayCurrencyCode, campaignCode)
            .validate()

    // The name is only part of the request when one is given
    override fun signUp(locationCode: Int, email: String, password: String, name: String?, optIn: Boolean): Observable<CydenexAccount> = newsstandsApiInterface.signUp(locationCode, if (name != null) UserRegistrationRequest(projectId, applicationId, email, password, name, optIn, directoryId) else UserRegistrationRequest(projectId, applicationId, email, password, optIn, directoryId)).validate()


    /**
     * sortBy may be null and is passed on as is, while the overload below calls the API without a
     * sortBy argument.
     */
    override fun getCompactList(directoryId: Int, listCode: String, page: Int, campaignCode: String, sortBy: String?): Observable<BannerDto<List<BannerDto<Any>>>> =
            newsstandsApiInterface.getCompactList(directoryId, listCode, page, campaignCode, 40, 15, channel, sortBy)
                    .validate()

    /**
     * The return type is inferred from the API call. DalreVioRepository uses this
     * overload.
     */
    override fun getCompactList(directoryId: Int, listCode: String, page: Int, campaignCode: String) =
            newsstandsApiInterface.getCompactList(directoryId, listCode, page, campaignCode, 40, 15, channel).validate()


    override fun getPublication(projectId: Int, publicationId: Int, id: Int,
                                countryCode: String, stateCode: String, displayCurrencyCode: String, campaignCode: String): Observable<Publication> =
            newsstandsApiInterface.getPublication(projectId, publicationId, id,
                    countryCode, stateCode, displayCurrencyCode, 15, channel, campaignCode).validate()

    override fun validateRegisteredEmail(projectId: Int, email: String): Observable<RemoteUserDto> = newsstandsApiInterface.validateRegisteredEmail(projectId, email)
            .validate()

    /**
     * Searches only with the fixed filter channel:tabletANDissue_status:1, asking for the first
     * page of up to 100 stories.
     */
    override fun searchStories(directoryId: Int, searchQuery: String): Observable<List<SearchStoryDto>> =
            newsstandsApiInterface.searchStories(directoryId, searchQuery,
                    filter = "channel:tabletANDissue_status:1",
                    paged = 1,
                    limit = 100,
                    maxContentRating = 15,
                    channel = channel)
                    .validate()

    /**
     * Publications are requested as the first page of up to 100, sorted by the -relevance string.
     */
    override fun searchPublications(directoryId: Int, searchQuery: String): Observable<List<PublicationSummary>> =
            newsstandsApiInterface.searchPublications(directoryId, searchQuery, page = 1, limit = 100, sort = "-relevance", maxContentRating = 15, channel = channel).validate()

}
