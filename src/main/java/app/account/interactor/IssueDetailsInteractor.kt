/*
 * Serves the issue details screen by combining stored user preferences, the locally stored
 * cydenex, currency and country resolution, and remote catalog lookups. The property getters read
 * preferences on every access, so they always reflect the current user state. Both detail loads
 * start from the cydenex stream. Its currency code is resolved and mapped to a country currency,
 * and then the issue or publication fetch steps run. Those steps are small Func1 helpers that
 * receive this instance as a constructor argument. Both public detail loads resubscribe up to
 * three times on error before failing.
 */
package app.account.interactor

import app.api.service.CatalogService
import app.api.service.IssueTocService
import app.catalog.dto.IssueDto3
import app.catalog.dto.PublicationInfo
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.issue.model.Catalog
import app.issue.model.IssueTocList
import app.preferences.*
import app.purchase.model.Issue
import app.purchase.model.ProductOption
import app.purchase.model.ProductPrice
import com.calnovo.baseapplication.common.data.database.model.UserTable
import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter
import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.Observable

/**
 * Interactor behind the issue details screen; each method delegates to one repository or
 * interactor, and the Rx pipelines below combine cydenex, currency and country data.
 */
internal class IssueDetailsInteractor(//NOSONAR
        private val authenticationDatabaseRepository: UserRepository,
        private val userManagerRepository: UserPreferences,
        internal val configurationRepository: AppConfiguration,
        private val newsstandsDatabaseRepository: LibraryIssueRepository,
        private val calnovoSdkInteractor: CalnovoSdkFacade,
        internal val newsstandsApiRepository: CatalogService,
        private val countryCurrencyInteractor: CountryCurrencyResolver,
        private val checkoutInteractor: IssueCheckout,
        private val issueValidationStateInteractor: SubscriptionStatusInteractor,
        private val apiSearchMiddlewareRepository: IssueTocService) : IssueDetailInteractor {

    /**
     * Falls back to an empty string when no payment-profile state code is stored, so downstream
     * requests never receive null.
     */
    override val stateCode: String
        get() = userManagerRepository.paymentProfileStateCode ?: ""

    /**
     * Derived from the stored cydenex locale on each access rather than cached.
     */
    override val countryCode: String
        get() = countryCurrencyInteractor.getCountryCode(
                userManagerRepository.cydenexLocaleCode ?: "")

    override val isUserLogged: Boolean
        get() = userManagerRepository.isUserLogged

    override val userId: Long
        get() = userManagerRepository.userId

    /**
     * map { it } passes each emitted user value through unchanged.
     */
    override val userInfo: Observable<UserTable?>
        get() = authenticationDatabaseRepository.getUser().map { it }

    internal data class PublicationRequest(val cydenexId: Int, var currencyCode: String)

    override fun getIssueInformation(issueId: Int): Observable<IssueInformation> {
        return calnovoSdkInteractor.getIssueInformation(issueId)
    }

    /**
     * Resolves the latest issue of the publication and then loads its full details, using the
     * cydenex snapshot zipped with that issue.
     */
    override fun getLastRecentIssueDetailsFromPublication(publicationId: Int,
            campaignCode: String): Observable<PublicationInfo> {
        // zip emits only when both sources have emitted, pairing their first values; if the
        // cydenex stream ends first, nothing is emitted.
        return Observable.zip(
                getLastRecentIssueFromPublication(publicationId, campaignCode),
                newsstandsDatabaseRepository.cydenex,
                { lastIssue, cydenex -> IssueDetailsParams(cydenex, lastIssue.id) })
                .flatMap { params ->
                    getMagazineProfileDtoObservable(params.cydenexInfo, params.lastPublicationId,
                            publicationId, campaignCode)
                }
                .retry(3)
    }

    /**
     * Reads countryCode and stateCode from the getters when the Observable is built, so the
     * pipeline uses the preferences current at that moment.
     */
    private fun getLastRecentIssueFromPublication(publicationId: Int,
            campaignCode: String): Observable<IssueDto3> {
        return getLastRecentIssueFromPublication(publicationId, countryCode, stateCode,
                campaignCode)
    }

    /**
     * The stages run strictly in sequence, each flatMap waiting on the previous emission.
     * LatestIssueMapper turns the fetched result into the IssueDto3 that the caller then zips with
     * the cydenex.
     */
    private fun getLastRecentIssueFromPublication(publicationId: Int,
            countryCode: String,
            stateCode: String,
            campaignCode: String): Observable<IssueDto3> {
        // Order matters: the currency is resolved from the cydenex before the country-currency
        // mapping, and the publication fetch needs both.
        return newsstandsDatabaseRepository.cydenex
                .map(CydenexToCurrencyPair)
                .flatMap(CurrencyPairResolver(this))
                .flatMap(CountryCurrencyMapper(this, countryCode))
                .flatMap(PublicationFetcher(this, publicationId, countryCode, stateCode,
                        campaignCode))
                .map(LatestIssueMapper)
    }

    /**
     * Delegates unchanged. The emitted Pair carries the purchase state first and the subscription
     * price state second.
     */
    override fun getIssueStatus(time: Long,
            publicationId: Int,
            issueId: Int,
            priceProduct: ProductPrice?,
            productOption: ProductOption?,
            fromCache: Boolean): Observable<Pair<PurchaseState, SubscriptionPriceState>> {
        return issueValidationStateInteractor.validateStatus(time, publicationId, issueId,
                priceProduct, productOption, fromCache)
    }

    /**
     * Unlike the latest-issue path, the caller supplies the issue id directly, so only the cydenex
     * is needed before the detail fetch. A failure anywhere, including the cydenex read,
     * resubscribes the whole chain up to three times.
     */
    override fun getIssueDetails(publicationId: Int,
            issueId: Int,
            campaignCode: String): Observable<PublicationInfo> {
        return newsstandsDatabaseRepository.cydenex.flatMap { cydenexInfo ->
            getMagazineProfileDtoObservable(cydenexInfo, issueId, publicationId, campaignCode)
        }.retry(3)
    }

    /**
     * Both the country code and the payment-profile state code are captured once, before the zip,
     * so both branches use the same values even if preferences change while the streams run.
     */
    internal fun getMagazineProfileDtoObservable(cydenexInfo: Catalog,
            issueId: Int,
            publicationId: Int,
            campaignCode: String): Observable<PublicationInfo> {
        val countryCode = this.countryCode
        val paymentProfileStateCode = userManagerRepository.paymentProfileStateCode ?: ""
        // Each branch calls getCurrencyCode on the cydenex currency and maps the result to a
        // country currency. One branch then fetches the issue by issueId, and the other fetches
        // the publication by publicationId. IssuePairZipper combines the first result of each into
        // one PublicationInfo. If either branch completes without emitting, the zip emits nothing.
        return Observable.zip(getCurrencyCode(cydenexInfo.currencyCode)
                .flatMap(CountryCurrencyFunc(this, countryCode)).flatMap(
                        IssueFetchFunc(this, cydenexInfo, issueId, countryCode, paymentProfileStateCode,
                                campaignCode)),
                getCurrencyCode(cydenexInfo.currencyCode)
                        .flatMap(CountryCurrencyLookup2(this, countryCode)).flatMap(
                                PublicationFetchFunc(this, cydenexInfo, publicationId, countryCode,
                                        paymentProfileStateCode,
                                        campaignCode)), IssuePairZipper)
    }

    internal fun getAssociatedCountryCurrencyObservable(countryCode: String,
            currencyCode: String): Observable<String> {
        return countryCurrencyInteractor.getAssociatedCountryCurrencyObservable(countryCode,
                currencyCode)
    }

    /**
     * Used by both branches of getMagazineProfileDtoObservable, so it is called twice per detail
     * load.
     */
    internal fun getCurrencyCode(currencyCode: String): Observable<String> {
        return countryCurrencyInteractor.getCurrencyCode(currencyCode)
    }

    override fun checkOutIssue(publicationId: Int, issueId: Int): Observable<Boolean> {
        return checkoutInteractor.checkout(publicationId, issueId)
    }

    override fun getIssueTocInformationList(issueId: Int): Observable<IssueTocList> {
        return apiSearchMiddlewareRepository.getIssueTocInformationList(issueId)
    }

    override fun openReader(issueId: Int): Observable<Boolean> {
        return calnovoSdkInteractor.openReader(issueId)
    }

    /**
     * This is the only synchronous mapping here. The converter builds the Issue from an already
     * loaded PublicationInfo and the given issueId.
     */
    override fun mapIssueDetailView(magazineProfileDto: PublicationInfo,
            issueId: Int): Issue {
        return NewsstandsConverter.transform(magazineProfileDto, issueId)
    }

    /**
     * Carries the zipped cydenex and the latest issue's id into the detail fetch of
     * getLastRecentIssueDetailsFromPublication.
     */
    internal data class IssueDetailsParams(val cydenexInfo: Catalog, val lastPublicationId: Int)
}
