/*
 * Handles purchase orders, entitlement checks, country currency and restriction lookups, and
 * issue-or-publication fetches against the catalog, checkout and country services. The three order
 * calls and the issue-or-publication fetch each start from the locally stored cydenex and flatMap
 * it through a one-off mapper built with this service and the request. Those mappers read the
 * public repository fields back from this object. Entitlement checks run under a retry policy. A
 * guest id is sent only when configuration allows guest users. The payment service, user
 * repository and platform id are only passed on to the base commerce interactor.
 */
package app.account.interactor

import app.account.request.OrderDto
import app.account.request.OrderRequest2
import app.account.request.PromoOrderRequest
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.api.service.CountryRestrictionService
import app.api.service.PaymentService
import app.catalog.dto.OrderResponse
import app.catalog.dto.PublicationInfo
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.library.issues.RetryWithDelay
import app.preferences.*
import rx.Observable

/** The name the purchase modules and the order mappers use for this service. */
typealias CydenexInteractor2 = PurchaseOrderServiceImpl

/**
 * Each purchase call first reads the stored cydenex and then passes it to a one-shot mapper that
 * holds this service and the request.
 */
class PurchaseOrderServiceImpl(
    commerceApiRepository: PaymentService,
    authenticationDatabaseRepository: UserRepository,
    val newsstandsApiRepository: CatalogService,
    private val newsstandsDatabaseRepository: LibraryIssueRepository,
    private val entitlementApiRepository: CheckoutService,
    val userManagerRepository: UserPreferences,
    val configurationRepository: AppConfiguration,
    private val projectConfigurationRepository: CountryRepository,
    private val catalogApiRepository: CountryRestrictionService,
    val countryCurrencyInteractor: CountryCurrencyResolver,
    platformId: Int
) : BaseCommerceInteractor(commerceApiRepository, authenticationDatabaseRepository, platformId),
    PurchaseOrderService {

    /**
     * No order is posted until the stored cydenex is emitted; if that source fails or is empty,
     * no order request is made.
     */
    override fun postGoogleIapOrder(orderRequestDto: OrderDto): Observable<OrderResponse> {
        return newsstandsDatabaseRepository.cydenex.flatMap(
            GoogleIapOrderPoster(
                this,
                orderRequestDto
            )
        )
    }

    override fun postOrder(orderRequestDto: OrderRequest2): Observable<OrderResponse> {
        // Because this is a flatMap, each emission of the stored cydenex triggers its own order
        // post.
        return newsstandsDatabaseRepository.cydenex.flatMap(
            PostOrderMapper(
                this,
                orderRequestDto
            )
        )
    }

    override fun postPromoOrder(orderRequestDto: PromoOrderRequest): Observable<OrderResponse> {
        return newsstandsDatabaseRepository.cydenex.flatMap(
            PostPromoOrderMapper(
                this,
                orderRequestDto
            )
        )
    }

    /**
     * Records the cydenex and issue so that a later purchase step can use them as the last issue
     * picked.
     */
    override fun saveLastIssueProfileToPurchaseData(cydenexId:Int, issueId: Int) {
        userManagerRepository.saveLastIssueToPurchaseInfo(cydenexId, issueId)
    }

    /**
     * Returns the stored device id only when guest users are allowed; otherwise it returns null,
     * so no guest id is sent.
     */
    private fun getGuestUserId(): Long? {
        if (configurationRepository.allowGuestUser()) {
            return userManagerRepository.zenithDeviceId
        }
        return null
    }

    override fun verifyEntitlement(
        publicationId: Int,
        isGuest: Boolean
    ): Observable<Boolean> {
        // isGuest only drops the user id; the guest id comes from getGuestUserId either way. With
        // guests allowed and isGuest false, both the user id and the device id are sent.
        val userId = if (isGuest) null else userManagerRepository.getUserId()
        // AccessAllowedChecker maps the verification result to a Boolean before retryWhen. Any
        // retry therefore resubscribes the whole chain and repeats both the request and the access
        // check.
        return entitlementApiRepository.verification(
            userId,
            getGuestUserId(),
            publicationId
        )
            .flatMap(AccessAllowedChecker)
            // up to 3 retries, 10 seconds apart
            .retryWhen(RetryWithDelay(3, 10000))
    }

    override fun getDefaultCurrencyForCountry(countryCode: String): Observable<String> {
        // The stored default currency for the country is flatMapped through CountryCurrencyLookup,
        // which is built with this service and the same country code.
        return projectConfigurationRepository.getDefaultCurrencyForCountry(countryCode)
            .flatMap(
                CountryCurrencyLookup(
                    this,
                    countryCode
                )
            )
    }

    override fun isPublicationForPaymentCountryRestricted(
        publicationId: Int,
        paymentCountryCode: String
    ): Observable<Boolean> {
        // Restrictions are fetched for the publication and payment country. PaymentCountryMatcher,
        // holding that same country code, turns them into the Boolean result.
        return catalogApiRepository.getCountryRestrictions(publicationId, paymentCountryCode)
            .flatMap(PaymentCountryMatcher(paymentCountryCode))
    }

    override fun getIssueOrPublication(
        cydenexId: Int,
        issueId: Int,
        countryCode: String,
        isSubscribed: Boolean
    ): Observable<PublicationInfo> {
        // Shares the campaign variant's path and differs only in the campaign code it passes.
        return executeGetIssueOrPublication(cydenexId, issueId, countryCode, isSubscribed, "")
    }

    override fun getIssueOrPublicationWithCampaignCode(
        cydenexId: Int,
        issueId: Int,
        countryCode: String,
        isSubscribed: Boolean,
        campaignCode: String
    ): Observable<PublicationInfo> {
        return executeGetIssueOrPublication(
            cydenexId,
            issueId,
            countryCode,
            isSubscribed,
            campaignCode
        )
    }

    /**
     * CountryPurchaseFlow receives both the stored cydenex and the cydenexId argument, and it runs
     * once per emission of the stored cydenex.
     */
    private fun executeGetIssueOrPublication(
        cydenexId: Int,
        issueId: Int,
        countryCode: String,
        isSubscribed: Boolean,
        campaignCode: String
    ): Observable<PublicationInfo> {
        // The cydenex is read first because the issue and publication lookups need its id.
        return newsstandsDatabaseRepository.getCydenex().flatMap(
            CountryPurchaseFlow(
                this,
                countryCode,
                isSubscribed,
                cydenexId,
                campaignCode,
                issueId
            )
        )
    }

}
