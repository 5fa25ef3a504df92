/*
 * Presenter for a purchase confirmation screen that handles three kinds of purchase: a single
 * issue, a magazine subscription and a bundle. One of the set...Info calls must come first,
 * because it builds productPurchaseInfo, and every later step reads or fills that object. Loading
 * the payment profile writes the country and state into it, checks whether the publication is
 * restricted in that country, fetches the country's default currency and can refresh the price.
 * Coupon checks fetch the price again and record appliedCampaignCode. doPurchase checks the
 * required fields and calls the purchase controller. A bundle result goes straight to its
 * thank-you page, while an issue or subscription result first goes through entitlement
 * verification.
 */
package app.issue.detail.presenter

import android.util.Log
import android.util.SparseArray
import app.catalog.dto.OrderResponse
import app.catalog.dto.ProductPrice as PriceDto
import app.catalog.dto.ProductOffer
import app.account.interactor.ErrorReporter
import app.account.interactor.PaymentProfileUseCase
import app.account.interactor.ProductPriceProvider
import app.account.interactor.PurchaseOrderService
import app.account.interactor.getSubscriptionPriceView
import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.locale.data.CountryDataSource
import app.preferences.*
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.purchase.PurchaseController
import app.util.StringUtils
import app.rx.UiUtils
import app.data.models.UserPaymentProfile
import app.purchase.model.BundleOrderResultView
import app.purchase.model.CouponView
import app.purchase.model.Issue
import app.purchase.model.IssuePurchaseInfo
import app.purchase.model.OrderResultView
import app.purchase.model.ProductPrice
import app.purchase.model.ProductPurchaseInfo
import app.purchase.model.PurchaseType
import app.purchase.model.SubscriptionPurchaseInfo
import app.purchase.model.ProductOption as SubscriptionView
import app.issues.view.PaymentBundleView
import app.issues.view.ToolbarView
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.baseapplication.common.data.webservice.mapper.mapping.mapPriceView
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto
import java.io.IOException
import rx.Observable
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

/**
 * Implements PaymentBundleView, so the view drives it through the override methods. The schedulers
 * passed to BasePresenter are the observeOnScheduler and subscribeOnScheduler used by every
 * request here, and each request that is kept is registered through the inherited addSubscription.
 */
class PurchasePresenter(
    internal val view: ToolbarView,
    private val purchaseConfirmationInteractor: PurchaseOrderService,
    private val paymentInfoInteractor: PaymentProfileUseCase,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: AppConfiguration,
    private val purchaseManager: PurchaseController,
    private val productPriceInteractor: ProductPriceProvider,
    private val errorLogRepository: ErrorReporter,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val regionsRepository: CountryDataSource
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), PaymentBundleView {

    /**
     * Tag used by every Log.e call in this presenter.
     */
    internal val TAG = PurchasePresenter::class.java.simpleName
    /**
     * Stays null until setSingleIssueInfo, setMagazineSubscriptionInfo or setBundleInfo runs.
     * After that it is changed in place (country, state, product, price and bundle coupon) or
     * replaced by a copy when the currency arrives.
     */
    internal var productPurchaseInfo: ProductPurchaseInfo? = null
    /**
     * Set only when a coupon is confirmed, and cleared by couponNotApplied. It picks the thank-you
     * navigation overload and overrides the campaign id in the confirm-purchase analytics.
     */
    private var appliedCampaignCode: String? = null

    /**
     * Records the issue as the last one chosen for purchase, then builds single-purchase info from
     * the product id and the id of the platform-specific single price. It shows the price with the
     * coupon flag set, which only matters if that price carries a coupon.
     */
    override fun setSingleIssueInfo(issueDetailView: Issue) {
        purchaseConfirmationInteractor.saveLastIssueProfileToPurchaseData(issueDetailView.publicationId, issueDetailView.issueId)
        val priceModelId = issueDetailView.productView.id
        // getSinglePurchasePriceView is called again with the same platform, so the id stored here
        // and the price shown come from the same lookup.
        val priceId = issueDetailView.getSinglePurchasePriceView(configurationRepository.currentDistributionPlatform).id
        productPurchaseInfo = ProductPurchaseInfo(
            PurchaseType.SinglePurchaseType,
            priceModelId,
            priceId,
            IssuePurchaseInfo(issueDetailView)
        )
        view.showSingleIssueInfo(
            issueDetailView.latestIssue.coverImage,
            issueDetailView.publicationName,
            issueDetailView.issueName
        )
        showPriceAndTaxes(issueDetailView.getSinglePurchasePriceView(configurationRepository.currentDistributionPlatform), true)
    }

    /**
     * The campaignCode kept in SubscriptionPurchaseInfo is what updatePrice later sends to fetch
     * the campaign price for this subscription.
     */
    override fun setMagazineSubscriptionInfo(issueDetailView: Issue, campaignCode: String) {
        purchaseConfirmationInteractor.saveLastIssueProfileToPurchaseData(issueDetailView.publicationId, issueDetailView.issueId)
        val priceModelId = issueDetailView.subscription.product.id
        // The price id comes from the first entry of subscription.prices, so that list must not be
        // empty here.
        val priceId = issueDetailView.subscription.prices[0].id
        productPurchaseInfo = ProductPurchaseInfo(
            PurchaseType.SubscriptionPurchaseType,
            priceModelId,
            priceId,
            null,
            SubscriptionPurchaseInfo(issueDetailView, campaignCode)
        )
        val numberOfIssuesInSubscription = issueDetailView.getNumberOfIssuesInSubscription(configurationRepository.currentDistributionPlatform)
        view.showMagazineSubscriptionInfo(
            issueDetailView.latestIssue.coverImage,
            issueDetailView.publicationName,
            numberOfIssuesInSubscription
        )
        showPriceAndTaxes(
            issueDetailView.getSubscriptionPriceView(
                configurationRepository.currentDistributionPlatform
            ),
            withCouponApplied = true
        )
    }

    /**
     * For a bundle, both ids come from the given price and no issue is recorded. The coupon is
     * wrapped so that getCoupon can return it later when withCoupon is true.
     */
    override fun setBundleInfo(price: ProductPrice, coupon: ProductPrice.Coupon?, withCoupon: Boolean) {
        productPurchaseInfo = ProductPurchaseInfo(
            PurchaseType.BundlePurchaseType,
            price.productId,
            price.id,
            null,
            null,
            CouponView(coupon)
        )
        view.showBundleInfo()
        showPriceAndTaxes(price, withCoupon)
    }

    /************
     * PAYMENT DATA
     */

    override fun clickEditPaymentProfile() {
        // The view supplies the source screen, so the payment summary can return to where the user
        // came from.
        navigator.navigateToPaymentSummary(view.getPaymentUpdateSourceScreen())
    }

    /********
     *  PAYMENT PROFILE
     */

    override fun getPaymentProfile(withCoupon: Boolean, shouldUpdatePrice: Boolean) {
        // A signed-out user is only sent to sign-in; no profile is loaded and no price is
        // refreshed in this call.
        if (userManagerRepository.isUserLogged) {
            fetchPaymentProfile(shouldUpdatePrice, withCoupon)
        } else {
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
        }
    }

    override fun getUpdatedPrice(withCoupon: Boolean) {
        // Skips the sign-in check and always refreshes the price after the profile loads.
        fetchPaymentProfile(true, withCoupon)
    }

    /**
     * Steps run in this order on each emission: show the profile, show billing, copy the country
     * into the model, and only then refresh the price, because updatePrice reads the countryCode
     * that addPaymentInfoToModel has just written.
     */
    private fun fetchPaymentProfile(shouldUpdatePrice: Boolean = false, withCoupon: Boolean) {
        view.showLoading()
        addSubscription(
            paymentInfoInteractor.getUserPaymentProfile(userManagerRepository.userId)
                .flatMap<UserPaymentProfile> { addCountryNameAndStateName(it) }
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    onNext = { userPaymentProfile ->
                        view.hideLoading()
                        showPaymentProfile(userPaymentProfile)
                        showBillingInfo(userPaymentProfile)
                        addPaymentInfoToModel(userPaymentProfile)
                        if (shouldUpdatePrice) updatePrice(withCoupon)
                    },
                    onError = {
                        view.hideLoading()
                        Log.e(TAG, it.message, it)
                    }
                )
        )
    }

    /**
     * A null or invalid profile leaves the model untouched. A valid one writes the country and
     * province codes, then starts the restriction check and the currency lookup.
     * setCountryDefaultCurrency reads countryCode with !!, so productPurchaseInfo must already be
     * set.
     */
    internal fun addPaymentInfoToModel(userPaymentProfile: UserPaymentProfile?) {
        if (userPaymentProfile != null && userPaymentProfile.isValid()) {
            productPurchaseInfo?.countryCode = userPaymentProfile.countryCode
            productPurchaseInfo?.stateCode = userPaymentProfile.provinceCode
            checkIssueAvailabilityOnCountry(userPaymentProfile.countryCode)
            setCountryDefaultCurrency()
        }
    }

    /**
     * zip emits only after both name lookups emit, and it writes the names into the same profile
     * object. A null or invalid profile is passed through unchanged as a single emission.
     */
    internal fun addCountryNameAndStateName(userPaymentProfile: UserPaymentProfile?): Observable<UserPaymentProfile?> {
        return if (userPaymentProfile != null && userPaymentProfile.isValid()) {
            Observable.zip(
                regionsRepository.getCountryName(userPaymentProfile.countryCode),
                regionsRepository.getStateName(userPaymentProfile.provinceCode, userPaymentProfile.countryCode)
            ) { countryName, stateName ->
                userPaymentProfile.countryName = countryName
                userPaymentProfile.stateName = stateName
                userPaymentProfile
            }
        } else Observable.just(userPaymentProfile)
    }

    /**
     * Each result replaces productPurchaseInfo with a copy that carries countryCurrency.
     * doPurchase requires countryCurrency, so a purchase attempted before this emits fails
     * checkMandatoryFields.
     */
    private fun setCountryDefaultCurrency() {
        addSubscription(
            purchaseConfirmationInteractor.getDefaultCurrencyForCountry(productPurchaseInfo?.countryCode!!)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    onNext = { currency -> productPurchaseInfo = productPurchaseInfo?.copy(countryCurrency = currency) },
                    onError = { Log.e(TAG, it.message, it) }
                )
        )
    }

    /**
     * The provider check ignores case, so "paypal" and "PAYPAL" both show the PayPal email. A null
     * or invalid profile sends the user to add a payment method, with the view's source screen
     * passed for the result.
     */
    internal fun showPaymentProfile(userPaymentProfile: UserPaymentProfile?) {
        if (userPaymentProfile != null && userPaymentProfile.isValid()) {
            if (userPaymentProfile.provider.equals("PayPal", ignoreCase = true)) {
                view.showPaypalPaymentProfile(userPaymentProfile.emailPaypal)
            } else {
                view.showCreditCardPaymentProfile(userPaymentProfile)
            }
        } else {
            navigator.navigateToPaymentInformationForResult(R.string.an_action_add_payment_method, view.getSourceScreen())
        }
    }

    /**
     * Nothing is shown for a null or invalid profile.
     */
    internal fun showBillingInfo(userPaymentProfile: UserPaymentProfile?) {
        if (userPaymentProfile != null && userPaymentProfile.isValid()) {
            view.showBillingInfo(
                userPaymentProfile.address,
                userPaymentProfile.city,
                userPaymentProfile.stateName,
                userPaymentProfile.countryName
            )
            //hide state view if needed
            val needsToHideStateName = userPaymentProfile.stateName.isNullOrEmpty()
            // The state row is hidden when the looked-up state name is null or empty, for example
            // when the country lookup returned no state.
            view.hideState(needsToHideStateName)
        }
    }

    private fun checkIssueAvailabilityOnCountry(selectedCountry: String) {
        // Bundles skip the restriction check entirely.
        if (productPurchaseInfo?.type != PurchaseType.BundlePurchaseType) {
            // The publication comes from the issue for single purchases and from the magazine for
            // subscriptions. The else branch, 0, is reached only when the type is null.
            val publicationId = when (productPurchaseInfo?.type) {
                is PurchaseType.SinglePurchaseType -> productPurchaseInfo!!.issuePurchaseInfo!!.issueDetailView.publicationId
                is PurchaseType.SubscriptionPurchaseType -> productPurchaseInfo!!.subscriptionPurchaseInfo!!.magazineInfo.publicationId
                else -> 0
            }
            // Only a true result shows the disclaimer; a false result changes nothing on screen.
            addSubscription(
                purchaseConfirmationInteractor.isPublicationForPaymentCountryRestricted(
                    publicationId,
                    selectedCountry
                )
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .subscribeBy(
                        onNext = { isRestricted -> if (isRestricted) view.showDisclaimerPublicationRestricted() },
                        onError = { Log.e(TAG, it.message, it) }
                    )
            )
        }
    }


    /**
     * Keeps the model's product id, price id and bundle coupon in line with the latest fetched
     * bundle price, so doPurchase sends what was shown. If productPurchaseInfo is null, only the
     * price is shown.
     */
    internal fun productPriceForBundleCallback(productPrice: ProductPrice, withCoupon: Boolean) {
        productPurchaseInfo?.let {
            it.productId = productPrice.productId
            it.priceId = productPrice.id
            it.bundlePurchaseInfo?.coupon = productPrice.coupon
        }
        showPriceAndTaxes(productPrice, withCoupon)
    }

    override fun doPurchase(withCoupon: Boolean) {
        // Rotation and the screen are blocked before validation. purchaseCallback and
        // purchaseError release them on the request path.
        view.blockRotationUI()
        view.showBlockingLoadingNonDismissable()

        if (checkMandatoryFields(productPurchaseInfo)
        ) {
            // The !! operators rely on checkMandatoryFields having confirmed priceId, countryCode
            // and countryCurrency. stateCode is passed as it is and may be null.
            productPurchaseInfo?.let {
                addSubscription(
                    purchaseManager
                        .makePurchase(
                            userManagerRepository.userId,
                            it.countryCode!!,
                            it.stateCode,
                            it.countryCurrency!!,
                            it.productId,
                            it.priceId!!,
                            getCoupon(it, withCoupon)
                        )
                        .observeOn(observeOnScheduler)
                        .subscribeOn(subscribeOnScheduler)
                        .subscribeBy(
                            onNext = { orderResponse -> purchaseCallback(orderResponse) },
                            onError = { purchaseError(it) }
                        )
                )
            }
        } else {
            view.onPurchaseUnexpectedError()
        }
    }

    /**
     * Returns true only when the info exists, has a price id, a country and a currency, and holds
     * the data for its own type. For example, a subscription with all three values but a null
     * subscriptionPurchaseInfo returns false.
     */
    private fun checkMandatoryFields(productPurchaseInfo: ProductPurchaseInfo?): Boolean {
        return if (productPurchaseInfo == null
        ) {
            false
        } else productPurchaseInfo.priceId != null
                && productPurchaseInfo.countryCode != null
                && productPurchaseInfo.countryCurrency != null
                && checkProductTypeData(productPurchaseInfo)
    }

    private fun checkProductTypeData(productPurchaseInfo: ProductPurchaseInfo): Boolean {
        // This when is used as an expression with no else branch, so a new PurchaseType subtype
        // will not compile until a branch is added here.
        return when (productPurchaseInfo.type) {
            is PurchaseType.SinglePurchaseType -> productPurchaseInfo.issuePurchaseInfo != null
            is PurchaseType.SubscriptionPurchaseType -> productPurchaseInfo.subscriptionPurchaseInfo != null
            is PurchaseType.BundlePurchaseType -> productPurchaseInfo.bundlePurchaseInfo != null
        }
    }

    /**
     * Subscriptions always send the coupon of their first price, whatever withCoupon says. Bundles
     * send their stored coupon only when withCoupon is true. Single issues send none.
     */
    private fun getCoupon(
        productPurchaseInfo: ProductPurchaseInfo,
        withCoupon: Boolean
    ): ProductPrice.Coupon? {
        //check if it's a subscription
        return when (productPurchaseInfo.type) {
            is PurchaseType.SubscriptionPurchaseType ->  productPurchaseInfo.subscriptionPurchaseInfo!!.magazineInfo.subscription.prices[0].coupon
            is PurchaseType.BundlePurchaseType -> {
                // updateMagazinePriceAndModel replaces the subscription's prices list, so after a
                // coupon check this reads the refreshed price.
                if (withCoupon) productPurchaseInfo.bundlePurchaseInfo!!.coupon
                else null
            }
            else -> null
        }
    }

    /**
     * For a mini-subscription coupon the issue count is the coupon's amountOne converted with
     * toInt. Any other case uses the product's credits.
     */
    private fun getNumberOfIssues(subscriptionView: SubscriptionView): Int {
        val coupon = getSubscriptionPriceView(subscriptionView)?.coupon
        return if (isMiniSubscription(coupon)) {
            if (coupon != null) coupon.amountOne.toInt() else 0
        } else {
            subscriptionView.product.credits
        }
    }

    private fun isMiniSubscription(coupon: ProductPrice.Coupon?): Boolean {
        // A null coupon is never a mini subscription.
        return coupon != null && coupon.type == ProductPrice.Coupon.MINI_SUB_COUPON_ID
    }

    /*** THANK YOU PAGE */
    internal fun verifyCallback(isEntitled: Boolean, orderResponse: OrderResponse, numberOfIssues: Int, magazine: Issue, isSinglePurchase: Boolean) {
        // If the user is not entitled, the loading indicator is hidden and the user stays on this
        // screen.
        view.hideBlockingLoadingNonDismissable()
        if (isEntitled) {
            goToOrderResult(orderResponse, numberOfIssues, magazine, isSinglePurchase)
        }
    }

    /**
     * A single purchase shows the bought issue itself, and a subscription shows its latest issue.
     * The publication and legacy ids always come from the magazine.
     */
    private fun goToOrderResult(orderResponse: OrderResponse, numberOfIssues: Int, magazine: Issue, isSinglePurchase: Boolean) {
        val issueId: Int
        val coverImage: String
        val issueName: String

        if (isSinglePurchase) {
            issueId = magazine.issueId
            coverImage = magazine.coverImage
            issueName = magazine.issueName
        } else {
            issueId = magazine.latestIssue.issueId
            coverImage = magazine.latestIssue.coverImage
            issueName = magazine.latestIssue.issueName
        }

        val orderResultView = OrderResultView(
            isSinglePurchase = isSinglePurchase,
            publicationId = magazine.publicationId,
            issueId = issueId,
            issueLegacyId = magazine.issueLegacyId,
            publicationName = magazine.publicationName,
            issueName = issueName,
            coverImage = coverImage,
            numberOfIssues = numberOfIssues,
            orderAmount = orderResponse.total,
            currencyCode = orderResponse.currency.code
        )
        // The campaign-code overload is used only when a coupon was confirmed on this screen. The
        // screen then closes in either case.
        appliedCampaignCode?.let { navigator.navigateToThankYouPage(orderResultView, it) } ?: navigator.navigateToThankYouPage(orderResultView)
        navigator.closeScreen()
    }

    internal fun verifyError(throwable: Throwable, orderResponse: OrderResponse, numberOfIssues: Int, magazine: Issue, isSinglePurchase: Boolean) {
        // Sent with the error report so that a failed verification can be traced to its
        // publication and issue.
        val additionalData = "PublicationId: ${magazine.publicationId} - IssueId: ${magazine.issueId}"
        errorLogRepository.sendError(throwable, additionalData)
        view.hideBlockingLoadingNonDismissable()
        // A failed verification still leads to the thank-you page, after the error has been
        // reported.
        goToOrderResult(orderResponse, numberOfIssues, magazine, isSinglePurchase)
    }

    /**
     * Verifies the entitlement of the purchased issue or subscription;
     * both the result and an error lead to the order result page.
     */
    private fun verifyEntitlement(orderResponse: OrderResponse) {
        // Defaults: a count of 0 for single issues, and for other types an issueId of 0 with a
        // null magazine. purchaseCallback sends bundles elsewhere, so the magazine!! below relies
        // on only single and subscription purchases reaching this method.
        var numberOfIssues = 0
        var isSinglePurchase = false
        var magazine: Issue? = null
        val issueId: Int
        if (productPurchaseInfo?.type == PurchaseType.SinglePurchaseType) {
            magazine = productPurchaseInfo!!.issuePurchaseInfo!!.issueDetailView
            issueId = magazine.issueId
            isSinglePurchase = true
        } else if (productPurchaseInfo?.type == PurchaseType.SubscriptionPurchaseType) {
            magazine = productPurchaseInfo!!.subscriptionPurchaseInfo!!.magazineInfo
            issueId = magazine.issueId
            // The issue count comes from the subscription as stored in the model, which includes
            // any price refreshed by a coupon check.
            numberOfIssues = getNumberOfIssues(productPurchaseInfo!!.subscriptionPurchaseInfo!!.magazineInfo.subscription)
        } else {
            issueId = 0
        }
        addSubscription(
            purchaseConfirmationInteractor.verifyEntitlement(issueId, false)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    onNext = { isEntitled -> verifyCallback(isEntitled, orderResponse, numberOfIssues, magazine!!, isSinglePurchase) },
                    onError = { verifyError(it, orderResponse, numberOfIssues, magazine!!, isSinglePurchase) }
                )
        )
    }

    /*** END THANK YOU PAGE */

    internal fun purchaseCallback(orderResponse: OrderResponse) {
        // Rotation is released first in both cases. The blocking loader stays up on the non-bundle
        // path until verification finishes.
        view.allowRotationUI()
        if (productPurchaseInfo?.type == PurchaseType.BundlePurchaseType) {
            // The bundle path has no entitlement step, so the loader is hidden here before
            // navigating.
            view.hideBlockingLoadingNonDismissable()
            //goTo AYCR Thank you page
            navigator.navigateToAycrThankYouPage(prepareBundleResult(orderResponse))
            navigator.closeScreen()
        } else {
            notifyPurchaseDone()
            verifyEntitlement(orderResponse)
        }
    }

    /**
     * The name depends only on the order total: a total of 0 gives "Free subscription" and 12.5
     * gives "Paid subscription". The product id falls back to 0 when there is no purchase info.
     */
    private fun prepareBundleResult(orderResponse: OrderResponse): BundleOrderResultView {
        return BundleOrderResultView(
            productId = productPurchaseInfo?.productId ?: 0,
            productName = if (orderResponse.total > 0) "Paid subscription" else "Free subscription",
            currency = orderResponse.currency.code,
            price = orderResponse.total
        )
    }

    /**
     * Tells the view which issue or magazine was bought; bundles send no notification.
     * productPurchaseInfo must be non-null because of the !! operators.
     */
    private fun notifyPurchaseDone() {
        //Notify publication information box
        if (productPurchaseInfo!!.type is PurchaseType.SinglePurchaseType) {
            view.notifyIssuePurchaseDone(
                productPurchaseInfo!!.issuePurchaseInfo!!.issueDetailView.publicationId,
                productPurchaseInfo!!.issuePurchaseInfo!!.issueDetailView.issueId
            )
        } else if (productPurchaseInfo!!.type is PurchaseType.SubscriptionPurchaseType) {
            view.notifyMagazineSubscriptionPurchaseDone(
                productPurchaseInfo!!.subscriptionPurchaseInfo!!.magazineInfo.publicationId,
                productPurchaseInfo!!.subscriptionPurchaseInfo!!.magazineInfo.issueId
            )
        }
    }

    internal fun purchaseError(throwable: Throwable) {
        view.allowRotationUI()
        view.hideBlockingLoadingNonDismissable()
        // Only RetrofitException gets a detailed reply; every other throwable shows the generic
        // error.
        if (throwable is RetrofitException) {
            // kind: 0 unexpected, 1 network, 2 http
            when (throwable.kind) {
                2 -> try {
                    // The HTTP error body is parsed, and a missing body or a missing internalCode
                    // falls back to the generic error. An IOException while parsing does the same.
                    val errorResponse = throwable.getErrorBodyAs(ZenithResponseDto::class.java)?.error
                    when {
                        errorResponse?.internalCode == null -> view.onPurchaseUnexpectedError()
                        else -> view.showPurchaseError(throwable, errorResponse.internalCode, errorResponse.message)
                    }
                } catch (e: IOException) {
                    view.onPurchaseUnexpectedError()
                }
                // A kind outside 0, 1 and 2 shows nothing beyond hiding the loader.
                1 -> view.onPurchaseNetworkError()
                0 -> view.onPurchaseUnexpectedError()
            }
        } else {
            view.onPurchaseUnexpectedError()
        }
    }


    /**
     * A null code or a mismatch clears the coupon state. On a match, the coupon's campaignCode is
     * stored and tracked, not the short code the user typed.
     */
    private fun checkCouponRedeemed(
        subscriptionPrice: PriceDto,
        productPrice: ProductPrice,
        couponCode: String?,
        numIssues: Int?
    ) {
        if (couponCode != null) {
            if (isCouponApplied(couponCode, subscriptionPrice)) {
                displayCouponRedeemedInfo(productPrice, couponCode)
                appliedCampaignCode = subscriptionPrice.coupon?.campaignCode
                trackCouponApplied(appliedCampaignCode, numIssues)
            } else couponNotApplied()
        } else
            couponNotApplied()
    }

    /**
     * Tracked only for subscriptions. Extras are keyed by string resource ids, and the campaign
     * and issue count are added only when they are non-null.
     */
    private fun trackCouponApplied(couponCode: String?, numIssues: Int?) {
        productPurchaseInfo?.subscriptionPurchaseInfo?.magazineInfo?.run {
            val extras = SparseArray<String>()
            extras.put(R.string.an_param_issue_id, issueId.toString())
            extras.put(R.string.an_param_publication_id, publicationId.toString())
            couponCode?.let { extras.put(R.string.an_param_banner_campaign_id, it) }
            numIssues?.let { extras.put(R.string.an_param_campaign_num_issues, it.toString()) }
            calnovoAnalyticsRepository.trackClick(R.string.an_action_click_apply_coupon, extras)
        }
    }

    /**
     * Also hides the blocking loader, so a coupon check that ends here does not leave the screen
     * blocked.
     */
    private fun couponNotApplied() {
        view.hideBlockingLoadingNonDismissable()
        view.onCouponNotApplied()
        appliedCampaignCode = null
    }

    /**
     * Savings are the full tax-inclusive price minus the discounted one, shown negated: 9.99 and
     * 4.99 give 5.00, formatted as -5.00 in the display currency.
     */
    private fun displayCouponRedeemedInfo(productPrice: ProductPrice, couponCode: String) {
        val displayCurrency = productPrice.displayCurrency
        val currencyCode = displayCurrency.code
        val priceWithCoupon = productPrice.taxInclusiveDisplayPriceAfterCoupon
        val savings = productPrice.taxInclusiveDisplayPrice - priceWithCoupon

        val displayPriceWithCoupon = UiUtils.formatPrice(currencyCode, priceWithCoupon)
        val displaySavings = UiUtils.formatPrice(currencyCode, -savings)
        view.onCouponApplied(couponCode, displaySavings, displayPriceWithCoupon)
    }

    private fun isCouponApplied(couponCode: String, subscriptionPrice: PriceDto): Boolean {
        // Compares with the campaign short code and ignores case, so "SPRING" matches "spring". A
        // price without a coupon never matches.
        return subscriptionPrice.coupon != null && subscriptionPrice.coupon.campaignShortCode.equals(couponCode, true)
    }

    /**
     * Uses the first offer and its first price, so both lists must be non-empty. The model's
     * subscription prices are replaced by the mapped price so that getCoupon and getNumberOfIssues
     * read it later. The coupon-applied flag is true only when couponCode is neither null nor
     * empty.
     */
    internal fun updateMagazinePriceAndModel(productList: List<ProductOffer>, refreshInfo: Boolean, couponCode: String? = null) {
        val productOffer = productList[0]
        //Update Model
        val priceDto = productOffer.prices[0]
        val productPrice = mapPriceView(priceDto)
        productPurchaseInfo?.subscriptionPurchaseInfo?.magazineInfo?.subscription?.prices?.clear()
        productPurchaseInfo?.subscriptionPurchaseInfo?.magazineInfo?.subscription?.prices?.add(productPrice)

        //Update Price View
        showPriceAndTaxes(productPrice, !StringUtils.isEmptyOrNull(couponCode))

        val credits = productOffer.product.credits
        //verify if a coupon was redeemed
        if (refreshInfo)
            // The product's credits are passed as the issue count for the coupon analytics.
            checkCouponRedeemed(priceDto, productPrice, couponCode, credits)
    }

    private fun updateMagazinePrice(couponCode: String?, refreshInfo: Boolean = false) {
        val publicationId = productPurchaseInfo?.subscriptionPurchaseInfo?.magazineInfo?.publicationId
        val issueId = productPurchaseInfo?.subscriptionPurchaseInfo?.magazineInfo?.issueId
        val countryCode = productPurchaseInfo?.countryCode
        // Does nothing if the magazine, the country or the code is missing. A subscription without
        // a campaignCode is therefore not refreshed by updatePrice.
        if (publicationId == null || issueId == null || countryCode == null || couponCode == null) return
        // An empty code asks for the plain price, which is what removing a coupon uses. Any other
        // code asks for the campaign price.
        if (couponCode.isEmpty()) {
            purchaseConfirmationInteractor.getIssueOrPublication(issueId, publicationId, countryCode, false)
                .map { it.publicationDetails.subscriptionDtos }
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    onNext = { productList -> updateMagazinePriceAndModel(productList, refreshInfo) },
                    onError = { Log.e(TAG, it.message, it) }
                )
        } else {
            purchaseConfirmationInteractor.getIssueOrPublicationWithCampaignCode(issueId, publicationId, countryCode, false, couponCode)
                .map { it.publicationDetails.subscriptionDtos }
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    onNext = { productList -> updateMagazinePriceAndModel(productList, refreshInfo, couponCode) },
                    onError = { Log.e(TAG, it.message, it) }
                )
        }
    }

    /**
     * Needs both a product id and a country code; when either is missing and a coupon was entered,
     * the coupon is reported as not applied. The absent coupon and region are sent as empty
     * values.
     */
    private fun checkProductPriceForBundle(
        countryCode: String?,
        regionCode: String?,
        withCoupon: Boolean,
        couponCode: String? = null
    ) {
        // A missing state code is sent as an empty region. A coupon code goes as the campaign.
        val region = regionCode ?: ""
        val productId = productPurchaseInfo?.productId?.toLong()
        if (productId != null && countryCode != null) {
            addSubscription(
                productPriceInteractor.getProductPrice(productId, countryCode, region, couponCode ?: "")
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .subscribeBy(
                        onNext = { productPrice ->
                            productPriceForBundleCallback(productPrice, withCoupon)
                            if (couponCode != null) checkBundleCouponRedeemed(productPrice, couponCode)
                        },
                        onError = {
                            Log.e(TAG, it.message, it)
                            if (couponCode != null) couponNotApplied()
                        }
                    )
            )
        } else if (couponCode != null) couponNotApplied()
    }

    /**
     * The bundle's price carries the coupon only when the entered code names a campaign for it.
     */
    private fun checkBundleCouponRedeemed(productPrice: ProductPrice, couponCode: String) {
        // Unlike subscriptions, this compares the campaignCode, ignoring case. A price without a
        // coupon gives null here, which never equals the entered code, so the coupon is reported
        // as not applied.
        if (productPrice.coupon?.campaignCode.equals(couponCode, true)) {
            displayCouponRedeemedInfo(productPrice, couponCode)
            appliedCampaignCode = productPrice.coupon?.campaignCode
        } else couponNotApplied()
    }

    /**
     * Refreshes the single-issue price for the payment country, using the first returned price;
     * that list must be non-empty. The price is always shown with the coupon flag set.
     */
    private fun updateIssuePrice() {
        val issueId = productPurchaseInfo?.issuePurchaseInfo?.issueDetailView?.issueId
        val publicationId = productPurchaseInfo?.issuePurchaseInfo?.issueDetailView?.publicationId
        val countryCode = productPurchaseInfo?.countryCode
        if (productPurchaseInfo?.issuePurchaseInfo?.issueDetailView == null ||
            issueId == null || publicationId == null || countryCode == null
        ) return

        purchaseConfirmationInteractor.getIssueOrPublication(issueId, publicationId, countryCode, true)
            .map { mapPriceView(it.issuesDetails.priceDtos[0]) }
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(
                onNext = { productPrice -> showPriceAndTaxes(productPrice, true) },
                onError = { Log.e(TAG, it.message, it) }
            )
    }

    /**
     * isPriceAfterPaymentInfo is used only for bundles, as their withCoupon flag. When there is no
     * purchase info yet, nothing happens.
     */
    internal fun updatePrice(isPriceAfterPaymentInfo: Boolean) {
        when (productPurchaseInfo?.type) {
            is PurchaseType.SinglePurchaseType -> updateIssuePrice()
            is PurchaseType.SubscriptionPurchaseType -> updateMagazinePrice(productPurchaseInfo?.subscriptionPurchaseInfo?.campaignCode)
            is PurchaseType.BundlePurchaseType -> checkProductPriceForBundle(
                productPurchaseInfo?.countryCode,
                productPurchaseInfo?.stateCode,
                isPriceAfterPaymentInfo
            )
            null -> Unit
        }
    }

    private fun showTaxRate(productPrice: ProductPrice) {
        // The tax rate is a fraction, shown as a percentage: 0.25 gives 25.0 and a whole number,
        // while 0.125 gives 12.5 and not a whole number. A null rate shows nothing.
        productPrice.taxRate?.run {
            val totalTaxVal = this * 100
            val isInt = totalTaxVal % 1 == 0.0
            view.showTaxRate(totalTaxVal, isInt)
        }
    }

    /**
     * The after-coupon prices are used only when the price has a coupon and withCouponApplied is
     * true. Tax is the tax-inclusive price minus the net price: for example, 12.00 and 10.00 give
     * 2.00.
     */
    internal fun showPriceAndTaxes(productPrice: ProductPrice, withCouponApplied: Boolean = false) {
        showTaxRate(productPrice)

        val currencyCode = productPrice.displayCurrency.code
        val price = if (productPrice.coupon != null) {
            if (withCouponApplied) productPrice.taxInclusiveDisplayPriceAfterCoupon else productPrice.taxInclusiveDisplayPrice
        } else productPrice.taxInclusiveDisplayPrice
        val priceVal = if (productPrice.coupon != null) {
            if (withCouponApplied) productPrice.displayPriceAfterCoupon else productPrice.displayPrice
        } else productPrice.displayPrice
        val taxVal = (price - priceVal)
        view.showPriceInfo(priceVal, taxVal, currencyCode, price)
    }

    override fun checkPriceAfterRemovingCouponCode() {
        // A bundle's price is fetched again without a coupon and with withCoupon false. Other
        // types fetch the plain magazine price with refreshInfo false, so no coupon check follows.
        if (productPurchaseInfo?.type == PurchaseType.BundlePurchaseType) {
            checkProductPriceForBundle(productPurchaseInfo?.countryCode, productPurchaseInfo?.stateCode, false)
        } else updateMagazinePrice("", false)
    }

    override fun checkPriceWithCouponCode(couponCode: String) {
        // A bundle has no magazine: its coupon goes along its product price.
        if (productPurchaseInfo?.type == PurchaseType.BundlePurchaseType) {
            // withCoupon is true and refreshInfo is passed as true, so the result decides whether
            // the coupon is applied or rejected.
            checkProductPriceForBundle(productPurchaseInfo?.countryCode, productPurchaseInfo?.stateCode, true, couponCode)
        } else updateMagazinePrice(couponCode, true)
    }

    override fun clickPurchaseButton(withCoupon: Boolean) {
        // Tracking happens before validation, so the click is recorded even when doPurchase ends
        // in the unexpected-error path.
        trackClickConfirmPurchase()
        doPurchase(withCoupon)
    }

    private fun trackClickConfirmPurchase() {
        // Bundles are not tracked. With no purchase info, nothing is sent.
        productPurchaseInfo?.let {
            val extras = SparseArray<String>()
            if (it.type == PurchaseType.SinglePurchaseType) {
                extras.put(R.string.an_param_issue_id, it.issuePurchaseInfo?.issueDetailView?.issueId?.toString())
                extras.put(R.string.an_param_publication_id, it.issuePurchaseInfo?.issueDetailView?.publicationId?.toString())
                calnovoAnalyticsRepository.trackClick(R.string.an_click_confirm_purchase_issue, extras)
            } else if (it.type == PurchaseType.SubscriptionPurchaseType) {
                extras.put(R.string.an_param_issue_id, it.subscriptionPurchaseInfo?.magazineInfo?.issueId?.toString())
                extras.put(R.string.an_param_publication_id, it.subscriptionPurchaseInfo?.magazineInfo?.publicationId?.toString())
                extras.put(R.string.an_param_subscription_name, it.subscriptionPurchaseInfo?.magazineInfo?.subscription?.product?.name)
                it.subscriptionPurchaseInfo?.campaignCode?.let { cmp -> extras.put(R.string.an_param_banner_campaign_id, cmp) }
                // SparseArray.put replaces the value under the same key, so a confirmed coupon's
                // campaign code overrides the subscription's own campaignCode set just above.
                if (!appliedCampaignCode.isNullOrBlank()) {
                    extras.put(R.string.an_param_banner_campaign_id, appliedCampaignCode!!)
                }
                calnovoAnalyticsRepository.trackClick(R.string.an_click_confirm_purchase_subs, extras)
            }
        }
    }
}
