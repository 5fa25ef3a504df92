/*
 * Drives an issue detail screen: it loads an issue's publication data, renders the issue, its
 * issue and subscription purchase state, and routes every purchase, checkout, reading and
 * navigation click. Loading runs through a getIssueDetail overload into showIssueDetail, which
 * sets issueDetailView and campaignCode; most other methods read these, so they need a completed
 * load first. Google in-app purchases record their SKU and mode in handleGooglePurchase, and
 * processBillingSuccessFlow later matches the billing result against that mode to build an order
 * and check entitlement. The classic path instead opens a purchase summary or places a free order.
 * Every Rx chain is registered with addSubscription, and its errors go to handleError or a
 * dedicated error action.
 */
package app.issue.detail.presenter

import android.util.Log
import android.util.SparseArray
import android.view.View
import app.account.interactor.MagazineProfileInteractor
import app.account.interactor.PurchaseOrderService
import app.account.interactor.PurchaseState
import app.account.interactor.SubscriptionPriceState
import app.account.interactor.ZenithPurchaseRepository
import app.account.interactor.CalnovoSdkFacade
import app.account.request.GooglePurchaseDto
import app.analytics3.AnalyticsTracker
import app.billing.pricing.PriceRepository
import app.catalog.dto.AccessMode
import app.catalog.dto.OrderResponse
import app.catalog.dto.PublicationInfo
import app.config.settings.AppConfiguration
import app.issue.model.IssueList
import app.issues.view.MagazineCheckoutView
import app.issues.view.PurchaseFlowView
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.presenter.BasePresenter
import app.purchase.PurchaseController
import app.purchase.model.Issue
import app.purchase.model.Issue2
import app.purchase.model.OrderResultView
import app.purchase.model.Product
import app.purchase.model.ProductOption
import app.purchase.model.ProductPrice
import app.rx.UiUtils
import app.util.StringUtils
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.Scheduler
import rx.lang.kotlin.subscribeBy
import java.util.Date

/**
 * Implements the PurchaseFlowView callbacks itself. The two scheduler parameters are not kept as
 * fields here; they are passed straight to BasePresenter.
 */
class IssueDetailPresenter(internal val view: MagazineCheckoutView,
                           internal val magazineProfileInteractor: MagazineProfileInteractor,
                           private val googleInAppPurchaseInteractor: ZenithPurchaseRepository,
                           internal val googleIapRepository: PriceRepository,
                           private val purchaseConfirmationInteractor: PurchaseOrderService,
                           internal val purchaseManager: PurchaseController,
                           internal val userManagerRepository: UserPreferences,
                           internal val configurationRepository: AppConfiguration,
                           observeScheduler: Scheduler,
                           subscribeScheduler: Scheduler,
                           internal val navigator: Navigator,
                           private val calnovoAnalyticsRepository: AnalyticsTracker,
                           internal val calnovoSdkInteractor: CalnovoSdkFacade
) : PurchaseFlowView,
    BasePresenter(observeScheduler, subscribeScheduler) {


    /**
     * Int mode of the Google purchase in progress. handleGooglePurchase sets it and
     * resetPurchaseItemSelected returns it to NONE_PURCHASE. onGooglePurchaseUpdated switches on
     * it to find the bought product; under NONE_PURCHASE no branch matches, so a billing result
     * sends no order.
     */
    internal var selectedPurchaseMode = PurchaseModeFactory.PurchaseMode.NONE_PURCHASE.mode
    /**
     * Assigned only in showIssueDetail. Some methods check isInitialized and return early. The
     * others read it directly, so calling them before a load throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var issueDetailView: Issue
    /**
     * Also assigned only in showIssueDetail. Navigation and tracking branch on whether it is
     * empty: a non-empty code picks the campaign-code summary route and overrides the coupon
     * campaign in tracking.
     */
    private lateinit var campaignCode: String
    /**
     * Cache written only by handleGoogleMultiSubscription. While it is null, each options dialog
     * builds a fresh list through getSubscriptionOptions and does not store it.
     */
    internal var subscriptionOptions: List<SubscriptionOption>? = null
    /**
     * Last SKU handed to Google billing, written in handleGooglePurchase and cleared by
     * resetPurchaseItemSelected.
     */
    internal var skuToBeBought: String? = null
    /**
     * Set to true only by showGoogleFreeTrial and never reset here. Once true,
     * onClickMagazineSubscription buys in FREE_PURCHASE mode instead of SUBSCRIPTION_PURCHASE, and
     * the flag is passed on to every options dialog.
     */
    internal var hasFreeTrialOption: Boolean = false

    override fun onClickPrivacyPolicy() {
        navigator.navigateToPrivacyPolicy(configurationRepository.privacyPolicyUrl)
    }

    override fun onClickTermsConditions() {
        navigator.navigateToTermsOfService(configurationRepository.termsAndConditionsUrl)
    }

    /**
     * Static issue information is rendered before the status request starts, so the screen fills
     * in while prices load. The issue is mapped by the issuesDetails id. hasMultipleSubscriptions
     * is true only for more than one subscription DTO, so 2 gives true and 1 gives false; it
     * reaches the interactor as hasBundles.
     */
    internal fun showIssueDetail(campaignCode: String, publicationInfo: PublicationInfo) {
        this.campaignCode = campaignCode
        val issues = publicationInfo.issuesDetails
        issueDetailView = magazineProfileInteractor.mapIssueDetailView(publicationInfo, issues.id)
        showIssueInformation()
        val singleProductPriceView = issueDetailView.getSinglePurchasePriceView(configurationRepository.currentDistributionPlatform)
        val publicationDetails = publicationInfo.publicationDetails
        val hasMultipleSubscriptions = publicationDetails.subscriptionDtos.size > 1
        getIssueStatus(magazineProfileInteractor.userId, issueDetailView.publicationId, issueDetailView.issueId,
                singleProductPriceView, issueDetailView.subscription, hasMultipleSubscriptions)
    }

    /**
     * Picks one of three routes. With sign-in skipped and Google IAP enabled, it buys in
     * FREE_PURCHASE mode using the single-purchase price SKU. Otherwise a logged-in user gets a
     * confirmation dialog, and anyone else is sent to sign-in.
     */
    override fun onClickFreePurchase() {
        if (configurationRepository.shouldSkipSignInOnPurchaseFlow() && configurationRepository.isGoogleIapSupported) {
            val purchaseMode = PurchaseModeFactory.PurchaseMode.FREE_PURCHASE
            val skuToBought = issueDetailView.getSinglePurchasePriceView(
                    configurationRepository.currentDistributionPlatform
            ).sku
            handleGooglePurchase(purchaseMode, skuToBought)
        } else if (magazineProfileInteractor.isUserLogged) {
            view.showFreePurchaseDialog(issueDetailView)
        } else
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
    }

    /**
     * Does nothing before the issue loads. selectedProductId must match one of the
     * subscriptionViews, because the first filter result is indexed without a check. After
     * tracking the name, it marks the selection and continues with the classic (non-Google)
     * subscription flow.
     */
    override fun onClickMagazineSubscriptionOption(selectedProductId: Int) {
        if (!this::issueDetailView.isInitialized) {
            return
        }

        val selectedProductView = issueDetailView
                .subscriptionViews
                .filter { it.productId == selectedProductId }
        val calnovoTrackingAttributes = SparseArray<String>()
        calnovoTrackingAttributes.put(R.string.an_param_subscription_name, selectedProductView[0].product.name)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_confirm_sub_selection, calnovoTrackingAttributes)
        cleanUpUnselectedSubscriptions(selectedProductId)
        doClassicSubscription()
    }

    /**
     * Leaves isSelected and isDefaultProduct true only on views whose productId matches, and false
     * on all others. This way the chosen option becomes the default that later screens read.
     */
    private fun cleanUpUnselectedSubscriptions(selectedProductId: Int) {
        for (subsciptionView in issueDetailView.subscriptionViews) {
            subsciptionView.isSelected = subsciptionView.productId == selectedProductId
            subsciptionView.isDefaultProduct = subsciptionView.isSelected
        }
    }

    /**
     * Same selection and tracking as onClickMagazineSubscriptionOption. A purchase starts only
     * when a SKU is given; with a null SKU only the selection and the analytics event change.
     */
    override fun onClickGoogleIapMagazineSubscriptionOption(selectedProductId: Int, purchaseMode: PurchaseModeFactory.PurchaseMode,
                                                            skuToBought: String?) {
        if (!this::issueDetailView.isInitialized) {
            return
        }

        val selectedProductView = issueDetailView
                .subscriptionViews
                .filter { it.productId == selectedProductId }
        val calnovoTrackingAttributes = SparseArray<String>()
        calnovoTrackingAttributes.put(R.string.an_param_subscription_name, selectedProductView[0].product.name)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_confirm_sub_selection, calnovoTrackingAttributes)
        cleanUpUnselectedSubscriptions(selectedProductId)
        if (skuToBought != null)
            handleGooglePurchase(purchaseMode, skuToBought)
    }

    /**
     * Each emission is a pair: first the issue's PurchaseState, then the SubscriptionPriceState.
     * Both are presented in that order. Any error is mapped to a view error by handleError.
     */
    internal fun getIssueStatus(userId: Long, publicationId: Int, issueId: Int, productPriceView: ProductPrice?,
                               bundleView: ProductOption?, hasBundles: Boolean = false) {
        val presentIssueStatus = magazineProfileInteractor
                .getIssueStatus(userId, publicationId, issueId, productPriceView, bundleView, hasBundles)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)

        addSubscription(presentIssueStatus.subscribeBy(onNext = {
            presentIssueStatus(it.first)
            presentSubscriptionStatus(it.second)
        }, onError = { handleError(it) }))

    }

    /**
     * Returns false only when description, country, language, frequency and publisher are all
     * null; any single non-null value shows the more-info section.
     */
    private fun shouldShowMoreInfo(issueView: Issue): Boolean {
        return issueView.issueDescription != null
                || issueView.country != null
                || issueView.language != null
                || issueView.frequency != null
                || issueView.publisher != null
    }

    /**
     * Turns each subscription price state into one view update. DefaultPriceState starts a second
     * round of per-option status requests in handleGoogleMultiSubscription. ErrorPriceState only
     * logs. PriceViewShown and PriceViewError render identically, and LoadingPriceState hides the
     * subscribe button.
     */
    internal fun presentSubscriptionStatus(subscriptionState: SubscriptionPriceState) {
        when (subscriptionState) {
            is SubscriptionPriceState.TrialPriceState -> showGoogleFreeTrial(
                    subscriptionState.subscriptionPriceText, subscriptionState.trialPeriod)
            is SubscriptionPriceState.DefaultPriceState -> handleGoogleMultiSubscription()
            is SubscriptionPriceState.ErrorPriceState -> subscriptionState.let { Log.e(PurchaseModes.TAG, "Unknown subscription state") }
            is SubscriptionPriceState.VatPriceState -> showMagazineSubscriptionPrice(subscriptionState)
            is SubscriptionPriceState.CouponPriceState -> showDiscountMagazineSubscriptionPrice(subscriptionState)
            is SubscriptionPriceState.PriceViewHidden -> showFreeTrialInformation(subscriptionState.subscriptionPriceView)
            is SubscriptionPriceState.PriceViewShown -> showAycrSubscriptionPrice(subscriptionState.subscriptionPriceView)
            is SubscriptionPriceState.PriceViewError -> showAycrSubscriptionPrice(subscriptionState.subscriptionPriceView)
            is SubscriptionPriceState.LoadingPriceState -> view.hideSubscriptionButton()
        }
    }

    /**
     * A null price view leaves the AYCR button untouched. Otherwise it shows the tax-inclusive
     * price with its currency code.
     */
    private fun showAycrSubscriptionPrice(subscriptionPriceView: ProductPrice?) {
        subscriptionPriceView?.let { priceView ->
            view.showSubscribeToAycrButton(priceView.displayCurrency.code, priceView.taxInclusiveDisplayPrice)
        }
    }

    /**
     * The flag is set before the button appears, so any later subscription click already chooses
     * FREE_PURCHASE mode.
     */
    private fun showGoogleFreeTrial(subscriptionPriceText: String, trialPeriod: String) {
        hasFreeTrialOption = true
        view.showFreeIapButton(subscriptionPriceText, trialPeriod)
    }

    /**
     * Sets isCheckout, which trackOpenIssueClickEvent later reports as the access type.
     * Unavailable always marks checkout; Access marks it only for the CHECKOUT access mode. Free
     * and Pending just hide the read button, and Unknown changes nothing.
     */
    internal fun presentIssueStatus(issueStatus: PurchaseState) {
        when (issueStatus) {
            is PurchaseState.Unavailable -> {
                view.showAddToLibraryAndReadButton()
                issueDetailView.isCheckout = true
            }
            is PurchaseState.Access -> {
                view.showReadButton()
                issueDetailView.isCheckout = (issueStatus.accessType == AccessMode.CHECKOUT)
            }
            is PurchaseState.Priced -> showIssuePrice(issueStatus)
            is PurchaseState.Free -> {
                view.hideReadButton()
            }
            is PurchaseState.Pending -> {
                view.hideReadButton()
            }
            is PurchaseState.Unknown -> Unit
        }
    }

    /**
     * Shows the price text and VAT flag, then lets isFree decide which action the single-purchase
     * button takes.
     */
    private fun showIssuePrice(issue: PurchaseState.Priced) {
        view.showSinglePurchaseInfo(issue.priceText)
        view.showSinglePurchaseInfoVat(issue.hasVat)
        view.setSinglePurchaseAction(issue.isFree)
    }

    /**
     * With several subscriptions only the lowest first price is shown; options priced 4.99 and
     * 2.99 show 2.99 in that option's currency. With a single subscription, the VAT label comes
     * first, then the price text with the product's credits, which is 0 when the subscription or
     * product is null.
     */
    private fun showMagazineSubscriptionPrice(subscriptionState: SubscriptionPriceState.VatPriceState) {
        if (isMultipleSubscription(issueDetailView)) {
            // The cheapest option is shown as the starting price
            val selectedSub = issueDetailView.subscriptionViews.minBy { it.prices[0].taxInclusiveDisplayPrice }
            selectedSub?.let {
                val priceView = it.prices[0]
                val price = priceView.taxInclusiveDisplayPrice
                view.showMagazineMultiSubscriptionInfo(priceView.displayCurrency.code, price)
            }
        } else {
            if (subscriptionState.hasVat) {
                view.showMagazineSubscriptionInfoVat()
            }
            val credits = issueDetailView.subscription?.product?.credits ?: 0
            view.showMagazineSubscriptionInfo(subscriptionState.subscriptionPriceText, credits)
        }
    }

    /**
     * With sign-in skipped and Google IAP supported, it buys the single-purchase SKU directly. A
     * logged-in user is tracked with mode 0, which gives the buy event only if 0 equals
     * SINGLE_PURCHASE's mode. The user then goes to the purchase summary with the single-purchase
     * flag true, carrying the campaign code when one is set. Anyone else is sent to sign-in.
     */
    override fun onClickSinglePurchase() {
        if (configurationRepository.shouldSkipSignInOnPurchaseFlow() && shouldHandleGooglePurchase()) {
            val skuToBought = issueDetailView.getSinglePurchasePriceView(configurationRepository.currentDistributionPlatform).sku
            handleGooglePurchase(PurchaseModeFactory.PurchaseMode.SINGLE_PURCHASE, skuToBought)
        } else if (magazineProfileInteractor.isUserLogged) {
            trackClickPurchase(0)
            if (campaignCode.isEmpty()) {
                navigator.navigateToPurchaseSummary(issueDetailView, true)
            } else {
                navigator.navigateToPurchaseSummaryWithCampaignCode(issueDetailView, true, campaignCode)
            }
        } else
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
    }

    /**
     * SKU and mode are stored before the view is called, so the billing callback can be matched
     * back to them. A stored device id of -1 makes the view request a Google account first; that
     * continues through handlePurchaseFlow or createZenithDeviceIdAndPurchase. Any other id starts
     * billing straight away.
     */
    private fun handleGooglePurchase(purchaseMode: PurchaseModeFactory.PurchaseMode, skuToBought: String) {
        val deviceId = userManagerRepository.getZenithDeviceId()
        this.skuToBeBought = skuToBought
        selectedPurchaseMode = purchaseMode.mode
        if (deviceId == -1L) view.requestGoogleAccountDialog(purchaseMode.mode)
        else
            view.handleGooglePurchase(purchaseMode.mode, skuToBought)
    }

    /**
     * Only SINGLE_PURCHASE's mode selects the buy event; every other value, including the
     * subscription and free modes, selects the subscribe event. The stored device id is sent as
     * is, so it may be -1.
     */
    private fun trackClickPurchase(purchaseMode: Int) {
        val calnovoTrackingEvent: Int = when (purchaseMode) {
            PurchaseModeFactory.PurchaseMode.SINGLE_PURCHASE.mode -> R.string.an_click_issue_profile_buy
            else -> R.string.an_click_issue_profile_subscribe
        }
        val calnovoTrackingAttributes = SparseArray<String>(3)
        calnovoTrackingAttributes.put(R.string.an_param_issue_id, issueDetailView.issueId.toString())
        calnovoTrackingAttributes.put(R.string.an_param_publication_id, issueDetailView.publicationId.toString())
        calnovoTrackingAttributes.put(R.string.an_param_device_id, userManagerRepository.getZenithDeviceId().toString())
        calnovoAnalyticsRepository.trackClick(calnovoTrackingEvent,
                calnovoTrackingAttributes)
    }

    override fun shouldHandleGooglePurchase(): Boolean {
        return configurationRepository.isGoogleIapSupported
    }

    override fun onClickMagazineSubscriptionConfirmation() {
        doClassicSubscription()
    }

    /**
     * privacyPopupVisible is true whenever a custom privacy URL is configured. On the Google path,
     * several subscriptions open the options dialog, while a single one buys its
     * subscription-price SKU at once. On the classic path the click is tracked first, then the
     * user is sent to sign-in when logged out. Otherwise the classic subscription runs only when
     * no dialog was shown.
     */
    override fun onClickMagazineSubscription() {
        val privacyPopupVisible = configurationRepository.customPrivacyPolicyUrl.isNotEmpty()
        if (configurationRepository.shouldSkipSignInOnPurchaseFlow() && configurationRepository.isGoogleIapSupported) {
            val skuToBought: String
            val purchaseMode: PurchaseModeFactory.PurchaseMode = if (hasFreeTrialOption) {
                PurchaseModeFactory.PurchaseMode.FREE_PURCHASE
            } else {
                PurchaseModeFactory.PurchaseMode.SUBSCRIPTION_PURCHASE
            }

            if (isMultipleSubscription(issueDetailView)) {
                // A cached list keeps the NONE_PURCHASE mode it was built with; only a freshly
                // built list carries the purchaseMode chosen above.
                val cachedSubscriptions = subscriptionOptions ?: getSubscriptionOptions(issueDetailView, purchaseMode)
                view.showMagazineSubscriptionOptions(cachedSubscriptions, privacyPopupVisible, true,
                                                     hasFreeTrialOption)
            } else {
                skuToBought = issueDetailView.getSubscriptionPriceView((configurationRepository.currentDistributionPlatform)).sku
                handleGooglePurchase(purchaseMode, skuToBought)
            }
        } else {
            trackClickSubscription()
            if (!magazineProfileInteractor.isUserLogged) {
                navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
            } else if (!isMultiSubscriptionOrLatestIssueHandled(privacyPopupVisible)) {
                doClassicSubscription()
            }
        }
    }

    /**
     * Returns true when it showed a dialog itself: the options list for several subscriptions, or
     * a warning when the shown issue is not the latest. It returns false only for a single
     * subscription on the latest issue, which lets the caller subscribe directly.
     */
    private fun isMultiSubscriptionOrLatestIssueHandled(privacyPolicyEnabled: Boolean,
                                                        purchaseMode: PurchaseModeFactory.PurchaseMode = PurchaseModeFactory.PurchaseMode.NONE_PURCHASE): Boolean {
        if (isMultipleSubscription(issueDetailView)) {
            val cachedSubscriptions = subscriptionOptions ?: getSubscriptionOptions(issueDetailView, purchaseMode)
            view.showMagazineSubscriptionOptions(cachedSubscriptions, privacyPolicyEnabled,
                                                 isGoogleIapSupported = configurationRepository.isGoogleIapSupported,
                                                 hasFreeTrialOption = hasFreeTrialOption)
            return true
        } else if (!isShowingLatestIssue(issueDetailView)) {
            view.showMagazineSubscriptionWarningDialog(issueDetailView)
            return true
        }
        return false
    }

    /**
     * If the issue is free on the current platform, a zero-price order is placed without a summary
     * screen. Otherwise the summary opens with the single-purchase flag false, using the campaign
     * route when a code is set.
     */
    private fun doClassicSubscription() {
        val isFreeIssue = issueDetailView.isFreeIssue(configurationRepository.currentDistributionPlatform)
        if (isFreeIssue) {
            this.makeSubscriptionToFreePublication()
        } else {
            if (campaignCode.isNotEmpty()) {
                navigator.navigateToPurchaseSummaryWithCampaignCode(issueDetailView, false, campaignCode)
            } else {
                navigator.navigateToPurchaseSummary(issueDetailView, false)
            }
        }
    }

    /**
     * The campaignCode argument is captured by the lambda, so showIssueDetail stores the code that
     * came with this request.
     */
    override fun getIssueDetail(publicationId: Int, location: Int, campaignCode: String) {
        val preloadedDataObservable = magazineProfileInteractor
                .getIssueDetails(publicationId, location, campaignCode)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)

        addSubscription(preloadedDataObservable.subscribeBy(onNext = { showIssueDetail(campaignCode, it) }, onError = { handleError(it) }))
    }

    /**
     * Requests the issue status once per subscription view, using that view's first price with
     * hasBundles false. flatMap merges the replies as they complete, so the option order can
     * differ from subscriptionViews. toList waits for every request, so nothing is shown until all
     * have finished, and one failure sends the whole batch to handleError. Each option shows the
     * Priced state's text, or else its formatted display price. The list is cached for later
     * clicks.
     */
    private fun handleGoogleMultiSubscription() {
        view.showLoading()
        addSubscription(Observable
                .from(issueDetailView.subscriptionViews)
                .flatMap { subscriptionView ->
                    magazineProfileInteractor
                            .getIssueStatus(magazineProfileInteractor.userId, issueDetailView.publicationId,
                                            issueDetailView.issueId, subscriptionView.prices[0], subscriptionView, false)
                            .map { (issueState, _) -> subscriptionView to issueState }
                }.toList()
                .subscribeBy(onNext = { statuses ->
                    val options = statuses.map { (subscriptionView, issueState) ->
                        val price = subscriptionView.prices[0]
                        val priceText = when (issueState) {
                            is PurchaseState.Priced -> issueState.priceText
                            else -> {
                                price.displayCurrency.let { UiUtils.formatPrice(it.code, price.displayPrice) }
                            }
                        }
                        mapSubscriptionOption(subscriptionView, PurchaseModeFactory.PurchaseMode.NONE_PURCHASE,
                                              price.displayPrice,
                                              price.displayCurrency.code, priceText)
                    }
                    subscriptionOptions = options
                    view.showMagazineSubscriptionOptions(options, configurationRepository.customPrivacyPolicyUrl.isNotEmpty(),
                                                         configurationRepository.isGoogleIapSupported,
                                                         hasFreeTrialOption)
                }, onError = { handleError(it) }))
    }

    /**
     * The label is subscriptionPeriod when given, otherwise the product description. Options start
     * unselected, and the SKU comes from the first price. Callers that omit subscriptionText, such
     * as getSubscriptionOptions, get an empty price string.
     */
    internal fun mapSubscriptionOption(it: ProductOption, purchaseMode: PurchaseModeFactory.PurchaseMode, displayPrice: Double, currencyCode: String, subscriptionText: String = "", subscriptionPeriod: String? = null) =
            SubscriptionOption(it.productId,
                               subscriptionPeriod ?: it.product.description,
                               currencyCode,
                               displayPrice,
                               false,
                               it.prices[0]?.sku,
                               purchaseMode = purchaseMode.mode,
                               subscriptionPrice = subscriptionText)

    /**
     * Keeps only the options whose freeTrialPeriod is neither null nor empty; the list order is
     * preserved.
     */
    internal fun getFreeTrialOptionsIn(options: List<SubscriptionOption>) = options.filter { !it.freeTrialPeriod.isNullOrEmpty() }

    /**
     * Nothing happens when the issue has no subscription or the subscription has no product.
     * Otherwise it looks up the country's default currency, builds and places the order, maps it
     * with the product credits, and hands the result to validateEntitlement as a subscription.
     */
    private fun makeSubscriptionToFreePublication() {
        val subscription = issueDetailView.subscription
        subscription?.let {
            val product: Product? = subscription.product
            val credits = subscription.product.credits
            val subscriptionPrice = issueDetailView.getSubscriptionPriceView(configurationRepository.currentDistributionPlatform)
            val currencyId = subscriptionPrice.id
            product?.let {
                view.showLoading()

                val makePurchaseSubscription = purchaseConfirmationInteractor
                        .getDefaultCurrencyForCountry(magazineProfileInteractor.countryCode)
                        .flatMap(PurchaseRequestMapper(this, product, currencyId))
                        .map(OrderResultMapper(this, credits))
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)

                addSubscription(makePurchaseSubscription.subscribeBy(onNext = { validateEntitlement(it, true) },
                                                                     onError = { handleError(it) }))

            }
        }
    }

    /**
     * Requires at least one price on the issue's subscription; the first one is the price passed
     * to the AYCR summary.
     */
    private fun getBundlePrice(issue: Issue): ProductPrice {
        return issue.subscription.prices[0]
    }

    /**
     * The forbidden-download check runs before the network check, so an error matching both shows
     * only the forbidden message.
     */
    internal fun handleError(it: Throwable) {
        if (UiUtils.isForbiddenDownloadError(it)) {
            view.showForbiddenDownloadError()
        } else if (UiUtils.isNetworkError(it)) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }

    /**
     * Entitlement is checked for the order's issue id. The answer goes together with the order to
     * ThankYouNavigationAction.
     */
    internal fun validateEntitlement(orderResultView: OrderResultView, isSubscription: Boolean) {
        view.showLoading()
        val calnovoVerifyIssue = purchaseConfirmationInteractor
                .verifyEntitlement(orderResultView.issueId, isSubscription)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
        // Loading stays visible on error. An entitlement answer hides it, and only an entitled
        // one navigates.
        addSubscription(calnovoVerifyIssue
                                .subscribeBy(onNext = ThankYouNavigationAction(this, orderResultView),
                                             onError = { handleError(it) }))
    }

    /**
     * The issue data and recent and special lists are shown before the placeholder is hidden.
     * Empty lists are skipped inside their helpers.
     */
    private fun showIssueInformation() {
        view.showIssueData(issueDetailView, shouldShowMoreInfo(issueDetailView))
        showRecentIssues(issueDetailView)
        showSpecialIssues(issueDetailView)
        view.hideIssuesListGhostModeView()
    }

    /**
     * A null latestIssue compares null with an Int and gives false. In that case
     * isMultiSubscriptionOrLatestIssueHandled shows the warning dialog.
     */
    private fun isShowingLatestIssue(issueDetail: Issue) = issueDetail.latestIssue?.issueId == issueDetail.issueId

    private fun isMultipleSubscription(it: Issue) = it.subscriptionViews.size > 1

    private fun isMiniSubscription(coupon: ProductPrice.Coupon) = coupon.type == ProductPrice.Coupon.MINI_SUB_COUPON_ID

    /**
     * Shows the promo box only for a named coupon. A mini subscription takes its credit count from
     * the coupon's amountOne, truncated toward zero, so 3.9 becomes 3. Any other coupon shows the
     * voucher or the discount layout with the product credits, after the optional VAT label.
     */
    private fun showDiscountMagazineSubscriptionPrice(it: SubscriptionPriceState.CouponPriceState) {
        if (it.coupon.name.isNotEmpty()) {
            view.showPromoBox(it.coupon.name)
        }

        if (isMiniSubscription(it.coupon)) {
            val credits = it.coupon.amountOne.toInt()
            view.showMiniSubscriptionInfo(it.discPriceText, credits)
        } else {
            if (it.hasVat) {
                view.showMagazineSubscriptionInfoWithDiscountVat()
            }
            val credits = issueDetailView.subscription?.product?.credits ?: 0
            if (it.hasVoucher) {
                view.showMagazineSubscriptionInfoWithVoucher(it.subscriptionPriceText, credits)
            } else {
                view.showSubscriptionInfoWithDiscount(it.subscriptionPriceText, it.discPriceText, credits)
            }
        }
    }

    /**
     * A null price view shows no button. Otherwise the tax-inclusive price is formatted with its
     * currency code.
     */
    private fun showFreeTrialInformation(subscriptionPriceView: ProductPrice?) {
        subscriptionPriceView?.let { productPrice ->
            val currentCouponPriceText = productPrice.displayCurrency.let { UiUtils.formatPrice(it.code, productPrice.taxInclusiveDisplayPrice) }
            view.showSingleFreeTrialButton(currentCouponPriceText)
        }
    }

    /**
     * Needs a non-empty list, since options[0] is read first. The <= comparison lets later ties
     * win, so prices 5.0, 3.0, 3.0 return the third option formatted in its own currency code.
     */
    internal fun getMinimumPriceOptionsIn(options: List<SubscriptionOption>): String {
        var minimumPrice = options[0].price
        var defaultCurrency = ""
        options.forEach {
            if (it.price <= minimumPrice) {
                minimumPrice = it.price
                defaultCurrency = UiUtils.formatPrice(it.currencyCode, it.price)
            }
        }
        return defaultCurrency
    }

    /**
     * Builds one option per subscription view from its first price. The list is sized up front and
     * keeps the order of subscriptionViews.
     */
    private fun getSubscriptionOptions(it: Issue, purchaseMode: PurchaseModeFactory.PurchaseMode = PurchaseModeFactory.PurchaseMode.NONE_PURCHASE)
            : ArrayList<SubscriptionOption> {
        val allSubscriptionPrices = it.subscriptionViews
        val options = ArrayList<SubscriptionOption>(allSubscriptionPrices.size)

        allSubscriptionPrices
                .forEach {
            val displayPrice: Double = it.prices[0].displayPrice
            val currencyCode: String = it.prices[0].displayCurrency.code
            val subscriptionOption: SubscriptionOption = mapSubscriptionOption(it, purchaseMode, displayPrice, currencyCode)
            options.add(subscriptionOption)
        }

        return options
    }

    /**
     * Returns the first subscription that has any price whose sku equals the given string;
     * onGooglePurchaseUpdated passes the Google purchase's productId. It returns null when nothing
     * matches.
     */
    private fun getGiapSubscription(subscriptions: List<ProductOption>, purchaseToken: String?): ProductOption? {
        subscriptions.forEach { subscription ->
            subscription.prices.forEach {
                if (it.sku == purchaseToken) {
                    return subscription
                }
            }
        }
        return null
    }

    /**
     * Returns the first price on the given distribution platform whose currency is non-null and
     * has a non-empty symbol. It returns null for a null subscription or when no price qualifies.
     */
    private fun getGiapSubscriptionPriceView(subscription: ProductOption?, distribution: Int): ProductPrice? {
        subscription?.prices?.forEach {
            val currency = it.displayCurrency
            if (it.distributionPlatform == distribution && currency != null && !StringUtils.isEmptyOrNull(currency.symbol)) return it
        }
        return null
    }

    /**
     * A null or empty special list shows nothing. Otherwise the list is wrapped with code "1",
     * which distinguishes it from the recent list's "0".
     */
    private fun showSpecialIssues(issueView: Issue) {
        when {
            issueView.specialIssueList.isNullOrEmpty() -> return
            else -> {
                val specialIssueList = IssueList()
                specialIssueList.issues = (issueView.specialIssueList)
                specialIssueList.code = ("1")
                view.showSpecialIssuesList(specialIssueList)
            }
        }

    }

    private fun showRecentIssues(issueView: Issue) {
        when {
            issueView.recentIssueList.isNullOrEmpty() -> return
            else -> {
                val recentIssueList = IssueList()
                recentIssueList.issues = (issueView.recentIssueList)
                recentIssueList.code = ("0")
                view.showRecentIssuesList(recentIssueList)
            }
        }

    }

    /**
     * The issue fields come from latestIssue rather than the shown issue, because a subscription
     * order points at the newest issue. numberOfIssues receives the latestIssueId argument, and
     * the amount and currency come from the order response.
     */
    internal fun mapOrderResultViewSubscription(orderResponse: OrderResponse, isFreeIssue: Boolean, latestIssueId: Int): OrderResultView {
        return OrderResultView(isSinglePurchase = isFreeIssue, publicationId = issueDetailView.publicationId,
                               issueId = issueDetailView.latestIssue.issueId, issueLegacyId = issueDetailView.issueLegacyId,
                               publicationName = issueDetailView.publicationName, issueName = issueDetailView.latestIssue.issueName,
                               coverImage = issueDetailView.latestIssue.coverImage,
                               numberOfIssues = latestIssueId, orderAmount = orderResponse.total, currencyCode = orderResponse.currency.code)
    }

    /**
     * Same as the subscription mapping, but the issue id, name and cover are taken from the shown
     * issue itself.
     */
    internal fun mapOrderResultViewSingleIssue(orderResponse: OrderResponse, isFreeIssue: Boolean, latestIssueId: Int): OrderResultView {
        return OrderResultView(isSinglePurchase = isFreeIssue, publicationId = issueDetailView.publicationId,
                               issueId = issueDetailView.issueId, issueLegacyId = issueDetailView.issueLegacyId,
                               publicationName = issueDetailView.publicationName, issueName = issueDetailView.issueName,
                               coverImage = issueDetailView.coverImage, numberOfIssues = latestIssueId, orderAmount = orderResponse.total,
                               currencyCode = orderResponse.currency.code)
    }

    /**
     * Looks up the device id for the chosen Google account. GuestDeviceHandler receives the answer
     * together with the account, and FetchZenithIdErrorHandler receives any failure.
     */
    override fun handlePurchaseFlow(googleMail: String) {
        view.showLoading()
        addSubscription(googleInAppPurchaseInteractor.getZenithDeviceId(googleMail)
                                .observeOn(observeOnScheduler)
                                .subscribeOn(subscribeOnScheduler)
                                .subscribeBy(onNext = GuestDeviceHandler(this, googleMail),
                                             onError = FetchZenithIdErrorHandler(this)))
    }

    /**
     * Creates a device id for the given Google id. The result goes to ZenithIdHandler and failures
     * to ZenithIdErrorHandler.
     */
    override fun createZenithDeviceIdAndPurchase(googleId: String) {
        view.showLoading()
        addSubscription(googleInAppPurchaseInteractor.createZenithDeviceId(googleId)
                                .observeOn(observeOnScheduler)
                                .subscribeOn(subscribeOnScheduler)
                                .subscribeBy(onNext = ZenithIdHandler(this),
                                             onError = ZenithIdErrorHandler(this)))
    }

    /**
     * Codes 3, 4 and 7 each get their own view message; every other code, including 0, gets the
     * generic in-app error.
     */
    override fun processBillingErrorFlow(errorCode: Int) {
        when (errorCode) {
            3 -> view.showBillingUnavailableError()
            4 -> view.showItemUnavailableError()
            7 -> view.showItemAlreadyOwnedError()
            else -> view.showGoogleInAppError()
        }
    }

    /**
     * Each purchase's transactedDate must parse as a Long, or toLong throws. The value is used as
     * epoch milliseconds for the purchase date.
     */
    override fun processBillingSuccessFlow(purchases: List<GooglePurchaseDto>) {
        purchases.forEach { googlePurchase: GooglePurchaseDto ->
            val longPurchaseTime = googlePurchase.transactedDate.toLong()
            onGooglePurchaseUpdated(googlePurchase, Date(longPurchaseTime))
        }
    }

    /**
     * Chooses the product and price by the stored mode. A single purchase uses the issue's own
     * product. Subscription and free modes look up the subscription by the purchased productId and
     * take its price on the current platform. When the mode is NONE_PURCHASE or either lookup
     * fails, nothing is sent and the view gets no update. Tracking runs only after billing
     * succeeds. The order chain fetches the currency, creates the order, maps it, and then
     * validates entitlement.
     */
    private fun onGooglePurchaseUpdated(googlePurchase: GooglePurchaseDto, date: Date) {
        var product: Product? = null
        var price: ProductPrice? = null
        var isSinglePurchase = false
        var credits = 0

        when (selectedPurchaseMode) {
            PurchaseModeFactory.PurchaseMode.SINGLE_PURCHASE.mode -> {
                product = issueDetailView.productView
                price = issueDetailView.getSinglePurchasePriceView(configurationRepository.currentDistributionPlatform)
                isSinglePurchase = true
                trackClickPurchase(PurchaseModeFactory.PurchaseMode.SINGLE_PURCHASE.mode)
            }

            PurchaseModeFactory.PurchaseMode.SUBSCRIPTION_PURCHASE.mode -> {
                val subscription = getGiapSubscription(issueDetailView.subscriptionViews, googlePurchase.productId)
                product = subscription?.product
                price = getGiapSubscriptionPriceView(subscription, configurationRepository.currentDistributionPlatform)
                isSinglePurchase = false
                trackClickPurchase(PurchaseModeFactory.PurchaseMode.SUBSCRIPTION_PURCHASE.mode)
            }

            PurchaseModeFactory.PurchaseMode.FREE_PURCHASE.mode -> {
                val subscription = getGiapSubscription(issueDetailView.subscriptionViews, googlePurchase.productId)
                product = subscription?.product
                price = getGiapSubscriptionPriceView(subscription, configurationRepository.currentDistributionPlatform)
                isSinglePurchase = false
                trackClickPurchase(PurchaseModeFactory.PurchaseMode.FREE_PURCHASE.mode)
            }
        }

        if (product != null && price != null) {
            view.showLoading()
            addSubscription(purchaseConfirmationInteractor.getDefaultCurrencyForCountry(magazineProfileInteractor.countryCode)
                                    .flatMap(GoogleIapPurchaseFunc(this, date, product, price, googlePurchase))
                                    .map(OrderResultMapper2(this, isSinglePurchase, credits))
                                    .subscribeOn(subscribeOnScheduler)
                                    .observeOn(observeOnScheduler)
                                    .subscribeBy(onNext = EntitlementValidationAction(this),
                                                 onError = GooglePlayErrorHandler(this)))
        }
    }

    /**
     * Tracking runs whether or not the user is logged in. Logged-in users go to the AYCR summary
     * with the trial flag true, using the first subscription price.
     */
    override fun onClickFreeTrial() {
        view.trackClickAycrAccessBundle(issueDetailView.issueId,
                                        issueDetailView.publicationId, isFreeTrial = true)
        if (magazineProfileInteractor.isUserLogged) {
            val subscription = getBundlePrice(issueDetailView)
            navigator.navigateToAycrPurchaseSummary(subscription, true)
        } else {
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
        }

    }

    /**
     * Same as onClickFreeTrial, with the trial flag false in both tracking and navigation.
     */
    override fun onClickAycrSubscription() {
        view.trackClickAycrAccessBundle(issueDetailView.issueId,
                                        issueDetailView.publicationId, isFreeTrial = false)
        if (magazineProfileInteractor.isUserLogged) {
            val subscription = getBundlePrice(issueDetailView)
            navigator.navigateToAycrPurchaseSummary(subscription, false)
        } else {
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
        }
    }

    /**
     * Loading is shown and the checkout tracked before the request. Success goes to
     * CheckoutSuccessAction.
     */
    override fun onClickCheckOut() {
        view.showLoading()
        view.trackClickCheckout(issueDetailView.publicationId, issueDetailView.issueId, issueDetailView.publicationName)
        addSubscription(magazineProfileInteractor
                                .checkOutIssue(issueDetailView.publicationId, issueDetailView.issueId)
                                .subscribeOn(subscribeOnScheduler)
                                .observeOn(observeOnScheduler)
                                .subscribeBy(onNext = CheckoutSuccessAction(this),
                                             onError = { handleError(it) }))
    }

    /**
     * flatMap makes the reader open only after the checkout request emits, so a failed checkout
     * never opens the reader. Both events are tracked before the request starts.
     */
    override fun onClickCheckOutAndRead() {
        view.showLoading()
        view.trackClickCheckout(issueDetailView.publicationId, issueDetailView.issueId, issueDetailView.publicationName)
        trackOpenIssueClickEvent()
        addSubscription(magazineProfileInteractor
                                .checkOutIssue(issueDetailView.publicationId, issueDetailView.issueId)
                                .flatMap(OpenReaderFunc(this))
                                .subscribeOn(subscribeOnScheduler)
                                .observeOn(observeOnScheduler)
                                .subscribeBy(onNext = HideLoadingSuccessAction(this),
                                             onError = HandleErrorAction(this)))
    }

    /**
     * Returns before tracking anything if no issue is loaded. The publication id comes from the
     * loaded issue, while the issue id is the clicked card's. The article id is added only when
     * given.
     */
    private fun trackClickIssueProfileCard(issueId: Int, position: Int, listName: String, sourceScreen: String,
                                           articleId: Int? = null) {
        if (!this::issueDetailView.isInitialized) return
        val calnovoTrackingAttributes = SparseArray<String>()
        calnovoTrackingAttributes.put(R.string.an_param_publication_id, issueDetailView.publicationId.toString())
        calnovoTrackingAttributes.put(R.string.an_param_issue_id, issueId.toString())
        if (articleId != null) {
            calnovoTrackingAttributes.put(R.string.zsdk_an_param_article_id, articleId.toString())
        }
        calnovoTrackingAttributes.put(R.string.an_param_clicked_card_position, position.toString())
        calnovoTrackingAttributes.put(R.string.an_param_clicked_list_name, listName)
        calnovoTrackingAttributes.put(R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card, calnovoTrackingAttributes)
    }

    /**
     * A set campaign code takes precedence. Otherwise the first subscription price's coupon
     * campaign code is sent, only when the price, its coupon and that code are all present and
     * non-empty.
     */
    private fun trackClickSubscription() {
        val calnovoTrackingAttributes = SparseArray<String>(3)

        calnovoTrackingAttributes.put(R.string.an_param_issue_id, issueDetailView.issueId.toString())
        calnovoTrackingAttributes.put(R.string.an_param_publication_id, issueDetailView.publicationId.toString())
        calnovoTrackingAttributes.put(R.string.an_param_subscription_name, issueDetailView.subscription.product.name)

        if (campaignCode.isNotEmpty()) {
            calnovoTrackingAttributes.put(R.string.an_param_banner_campaign_id, campaignCode)
        } else {
            val price = issueDetailView.subscription.prices[0]
            if (price != null && price.coupon != null && price.coupon.campaignCode.isNotEmpty()) {
                calnovoTrackingAttributes.put(R.string.an_param_banner_campaign_id, price.coupon.campaignCode)
            }
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_subscribe, calnovoTrackingAttributes)
    }

    /**
     * After this, a later billing callback finds no matching mode in onGooglePurchaseUpdated and
     * places no order.
     */
    internal fun resetPurchaseItemSelected() {
        skuToBeBought = null
        selectedPurchaseMode = PurchaseModeFactory.PurchaseMode.NONE_PURCHASE.mode
    }

    /**
     * Loading hides when the reader reports success. Tracking happens before the request, so it is
     * recorded even if opening fails.
     */
    override fun openIssue() {
        view.showLoading()
        trackOpenIssueClickEvent()
        addSubscription(magazineProfileInteractor
                                .openReader(issueDetailView.issueId)
                                .subscribeOn(subscribeOnScheduler)
                                .observeOn(observeOnScheduler)
                                .subscribeBy(onNext = { view.hideLoading() },
                                             onError = HandleErrorAction(this)))
    }

    /**
     * The access type value is checkout when presentIssueStatus marked the issue as checkout, and
     * entitlement otherwise.
     */
    private fun trackOpenIssueClickEvent() {
        val map = SparseArray<String>()
        val publicationId = issueDetailView.publicationId
        val issueId = issueDetailView.issueId
        map.put(R.string.an_param_publication_id, publicationId.toString())
        map.put(R.string.an_param_issue_id, issueId.toString())
        val accessTypeStr = if (issueDetailView.isCheckout) {
            calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_checkout)
        } else {
            calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_entitlement)
        }
        map.put(R.string.an_param_access_type, accessTypeStr)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_read, map)
    }

    /**
     * For package names containing either listed substring, the TOC is never requested and only
     * its placeholder is hidden. Otherwise the loaded list goes to TocListLoadedAction together
     * with the issue id.
     */
    override fun getIssueTocInformationList(issueId: Int) {
        val packageName = configurationRepository.packageName
        if (packageName.contains("dk.aller.pli") || packageName.contains("com.calnovo.mobile.android.zu")) {
            view.hideTocListGhostModeView()
            return
        }
        addSubscription(magazineProfileInteractor
                                .getIssueTocInformationList(issueId)
                                .observeOn(observeOnScheduler)
                                .subscribeOn(subscribeOnScheduler)
                                .subscribeBy(onNext = TocListLoadedAction(this, issueId), onError = TocListErrorAction(this)))

    }

    /**
     * Returns without navigating before an issue is loaded. Navigation comes before the tracking
     * event.
     */
    override fun openTocList() {
        if (!this::issueDetailView.isInitialized) return
        navigator.navigateToTocList(issueDetailView.issueName, issueDetailView.issueId,
                                    issueDetailView.publicationId)
        trackOpenTocListClickEvent()
    }

    /**
     * Uses only its arguments, so it works even before an issue is loaded. The ids arrive already
     * as strings.
     */
    override fun openIssueCategory(position: Int, categoryTitle: String, issueId: String, publicationId: String) {
        val calnovoTrackingAttributes = SparseArray<String>()
        calnovoTrackingAttributes.put(R.string.an_param_issue_id, issueId)
        calnovoTrackingAttributes.put(R.string.an_param_publication_id, publicationId)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_category, calnovoTrackingAttributes)
        navigator.navigateToCategoryIssueList(position, categoryTitle)
    }

    private fun trackOpenTocListClickEvent() {
        if (!this::issueDetailView.isInitialized) return
        val map = SparseArray<String>()
        map.put(R.string.an_param_publication_id, issueDetailView.publicationId.toString())
        map.put(R.string.an_param_issue_id, issueDetailView.issueId.toString())
        map.put(R.string.an_param_list_type,
                calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_issue_profile_list_type_articles))
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_view_all, map)
    }

    /**
     * Needs a loaded issue; its shareUrl is passed on unchanged.
     */
    override fun shareIssue() {
        val shareUrl = issueDetailView.shareUrl
        navigator.shareIssue(shareUrl)
    }

    /**
     * The card click is tracked right after subscribing, with the story id as the article id, so
     * it is recorded before the story opens or fails.
     */
    override fun openTocStory(issueId: Int, storyId: Int, position: Int, listName: String, sourceScreen: String) {
        view.showLoading()
        val sub = calnovoSdkInteractor.openStoryById(issueId, storyId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = HideLoadingSuccessAction(this),
                             onError = HandleErrorAction(this)
                )
        addSubscription(sub)
        trackClickIssueProfileCard(issueId, position, listName, sourceScreen, articleId = storyId)
    }

    /**
     * Navigation uses the shared view for the transition. The card is tracked with the clicked
     * issue's id, not the shown issue's.
     */
    override fun openIssueDetail(issueView: Issue2, sharedView: View, sourceScreen: String, position: Int, listName: String) {
        navigator.navigateToIssueDetailForResult(sharedView, issueView, sourceScreen)
        trackClickIssueProfileCard(issueView.id, position, listName, sourceScreen)
    }

    override fun openIssueCover(sharedImageView: View) {
        if (!this::issueDetailView.isInitialized) return
        navigator.navigateToIssueCover(sharedImageView, issueDetailView)
    }

    /**
     * Loads the latest recent issue details for the given id. IssueDetailShowHandler gets them
     * together with the campaign code, and failures go to HideLoadingOnErrorAction.
     */
    override fun getIssueDetail(issueId: Int, campaignCode: String) {
        view.showLoading()
        val request = magazineProfileInteractor.getLastRecentIssueDetailsFromPublication(issueId)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
        addSubscription(request.subscribeBy(onNext = IssueDetailShowHandler(this, campaignCode),
                                            onError = HideLoadingOnErrorAction(this)))
    }

    override fun openPublicationIssueList(publicationId: Int) {
        // The view-all hands its list's code (0 recent, 1 special issues) as the id. issueDetailView
        // must already be loaded: it supplies the publication whose issues the list shows.
        navigator.navigateToPublicationIssueList(publicationId, issueDetailView.publicationId)
    }

    /**
     * Needs a loaded issue, which is passed whole to the more-detail screen.
     */
    override fun openIssueMoreInfo() {
        navigator.navigateToIssueMoreDetail(issueDetailView)
    }
}
