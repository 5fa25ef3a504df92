/*
 * Works out, for one issue and one subscription product, which purchase state and which
 * subscription price state to show, and answers whether the user holds active or auto-renewable
 * subscriptions. validateStatus splits on sign-in. For a signed-in user it fetches an entitlement
 * verification and the issue subscriptions together, then hands them to SubscriptionStatusZipper
 * for the logged-in status methods. For anyone else it runs the not-logged variants and pairs
 * their results with EntitlementStatusPairer. Each status method walks an ordered chain of
 * conditions where the first match wins. It either returns a ready state or, when Google in-app
 * billing is supported, asks the price repository to price a SKU.
 */
package app.account.interactor

import app.api.service.CheckoutService
import app.api.service.SubscriptionService
import app.billing.pricing.PriceRepository
import app.catalog.dto.AccessMode
import app.catalog.dto.AccessValidationsDto
import app.catalog.dto.EntitlementVerificationDto2
import app.catalog.dto.ItemStatus
import app.catalog.dto.SubscriptionDto
import app.catalog.dto.VerificationDto
import app.config.settings.AppConfiguration
import app.preferences.*
import c.h.b.a.a.preferences.UserPreferencesStore
import app.purchase.model.ProductOption
import app.purchase.model.ProductPrice
import app.rx.UiUtils
import rx.Observable

/** The name the purchase and free-trial modules use for this class. */
typealias IssueStatusResolver = AycrSubscriptionInteractor

/**
 * SubscriptionStatusZipper and AycrSubscriptionCheck are handed this instance, and the internal
 * members are the ones reachable from outside the class within the module.
 */
class AycrSubscriptionInteractor(
    private val configurationRepository: AppConfiguration,
    private val userManagerRepository: UserPreferences,
    private val entitlementApiRepository: CheckoutService,
    private val fulfillmentApiRepository: SubscriptionService,
    private val googleIapRepository: PriceRepository
    ) : SubscriptionStatusInteractor {

    /**
     * Returns -1.0 when no price is known. When taxInclusiveDisplayPrice is 0.0 the plain
     * displayPrice is used, otherwise the tax-inclusive price after coupon; for example 0.0
     * tax-inclusive with 4.99 display gives 4.99.
     */
    private fun getDisplayPrice(priceView: ProductPrice?): Double {
        if (priceView == null) {
            return -1.0
        } else {
            return if (priceView.taxInclusiveDisplayPrice == 0.0)
                priceView.displayPrice
            else
                priceView.taxInclusiveDisplayPriceAfterCoupon
        }
    }

    // A device id of -1 means no guest user is registered
    private fun getGuestUserId(): Long? {
        // The guest id is considered only when the configuration allows guest users; a null result
        // makes callers send the account id instead.
        return if (configurationRepository.allowGuestUser()) {
            userManagerRepository.zenithDeviceId.let { if (it == -1L) null else it }
        } else {
            null
        }
    }

    internal fun getIssueStatusLogged(
        verification: EntitlementVerificationDto2?,
        priceView: ProductPrice?
    ): Observable<PurchaseState> {
        // Order matters: the first matching branch wins. A null verification fails every branch,
        // because null never equals false, and ends as Unknown.
        return if (verification?.accessType == AccessMode.ENTITLEMENT && verification.isAllow) {
            Observable.just(PurchaseState.Access(AccessMode.ENTITLEMENT))
        } else if (verification?.accessType == AccessMode.CHECKOUT && verification.isAllow && verification.isCheckedOut) {
            Observable.just(PurchaseState.Access(AccessMode.CHECKOUT))
        } else if (verification?.accessType == AccessMode.CHECKOUT && verification.isAllow && !verification.isCheckedOut) {
            Observable.just(PurchaseState.Unavailable())
        } else if (verification?.isAllow == false && priceView != null && !configurationRepository.isGoogleIapSupported) {
            val price = UiUtils.formatPrice(priceView.displayCurrency?.code, getDisplayPrice(priceView))

            val isFree = priceView.displayPrice == 0.0

            val hasVat = priceView.hasVat()

            Observable.just(PurchaseState.Priced(price, isFree, hasVat))
        } else if (verification?.isAllow == false && priceView?.sku != null) {
            // Google Play supplies the price; without a SKU the checks below decide
            googleIapRepository.requestSinglePurchaseGooglePlayPrice(priceView.sku)
        } else if (verification?.isAllow == false && verification.isCheckedOut && verification.accessValidations.isNotEmpty()) {
            // Reached only when access is denied and either no price exists or in-app billing is
            // on without a SKU; a checked-out item with access validations is then Free.
            Observable.just(PurchaseState.Free())
        } else if (verification?.isAllow == false && priceView == null) {
            // Denied with no price at all waits as Pending, while denied with a price but no SKU
            // under in-app billing falls through to Unknown.
            Observable.just(PurchaseState.Pending())
        } else {
            Observable.just(PurchaseState.Unknown())
        }
    }

    private fun getIssueStatusNotLogged(priceView: ProductPrice?): Observable<PurchaseState> {
        // With no signed-in user there is no verification, so only the price decides: no price
        // gives Pending, and under in-app billing a missing SKU gives Unknown.
        return if (priceView != null) {
            if (!configurationRepository.isGoogleIapSupported) {
                val price = UiUtils.formatPrice(priceView.displayCurrency?.code, getDisplayPrice(priceView))

                val isFree = priceView.displayPrice == 0.0

                val hasVat = priceView.hasVat()

                Observable.just(PurchaseState.Priced(price, isFree, hasVat))
            } else {
                priceView.sku?.let { googleIapRepository.requestSinglePurchaseGooglePlayPrice(it) }
                    ?: Observable.just(PurchaseState.Unknown())
            }
        } else {
            Observable.just(PurchaseState.Pending())
        }
    }

    private fun getIssueSubscriptions(userId: Long, issueType: Int): Observable<List<SubscriptionDto>> {
        val deviceId = getGuestUserId()

        // The guest device id takes precedence, and the account id is sent only when no guest id
        // applies, so exactly one of the two is non-null.
        val accountId = if (deviceId == null) userId else null

        return fulfillmentApiRepository.getIssueSubscriptionsValidation(accountId, deviceId, issueType)
    }

    internal fun getSubscriptionStatusLogged(
        verification: EntitlementVerificationDto2?,
        subscriptionView: ProductOption?,
        subscriptions: List<SubscriptionDto>?,
        isMultiSubscription: Boolean
    ): Observable<SubscriptionPriceState> {
        // Products of type 2 or 3 are judged by the classic subscription list and type 4 by the
        // verification's access validations; an already active subscription of the matching kind
        // yields LoadingPriceState.
        val type = subscriptionView?.product?.type

        val isClassicSubAvailable = (type == 2 || type == 3) && hasActiveClassicSubscription(subscriptions)

        val aycrIsActive = type == 4 && hasActiveAycrSubscription(verification?.accessValidations)

        return if (isClassicSubAvailable || aycrIsActive) {
            Observable.just(SubscriptionPriceState.LoadingPriceState())
        } else if ((type == 2 || type == 3) && !hasActiveClassicSubscription(subscriptions)) {
            // Without in-app billing the price comes from the product's own price view. With it, a
            // missing price list is an error, multi-subscription screens get DefaultPriceState,
            // and otherwise the first price's SKU is priced by Google Play.
            if (!configurationRepository.isGoogleIapSupported) {
                Observable.just(handleSubscriptionDiscounts(getSubscriptionPriceView(subscriptionView)))
            } else {
                val prices = subscriptionView?.prices
                if (prices == null)
                    Observable.just(SubscriptionPriceState.ErrorPriceState())
                else if (isMultiSubscription)
                    Observable.just(SubscriptionPriceState.DefaultPriceState())
                else
                    googleIapRepository.requestSubscriptionGooglePlayPrice(prices[0].sku)
            }
        }
        else if (type == 4 && verification?.accessValidations?.isEmpty() == true &&
            subscriptionView?.isAllowFreeTrial == true) {
            // For type 4 with no access validations, isAllowFreeTrial alone chooses between hiding
            // and showing the price view; a null verification matches neither branch.
            Observable.just(
                SubscriptionPriceState.PriceViewHidden(getSubscriptionPriceView(subscriptionView))
            )
        } else if (type == 4 && verification?.accessValidations?.isEmpty() == true &&
            subscriptionView?.isAllowFreeTrial == false) {
            Observable.just(
                SubscriptionPriceState.PriceViewShown(getSubscriptionPriceView(subscriptionView))
            )
        } else if (type == 4 && verification?.accessValidations?.isNotEmpty() == true &&
            !hasActiveAycrSubscription(verification.accessValidations)) {
            // Validations exist but none is ACTIVE, so the price view is passed along in an error
            // state.
            Observable.just(
                SubscriptionPriceState.PriceViewError(getSubscriptionPriceView(subscriptionView))
            )
        } else {
            // Anything unmatched, including a null product or an unlisted type, ends in
            // ErrorPriceState.
            Observable.just(SubscriptionPriceState.ErrorPriceState())
        }
    }

    private fun getSubscriptionStatusNotLogged(
        subscriptionView: ProductOption?,
        isMultiSubscription: Boolean
    ): Observable<SubscriptionPriceState> {
        val type = subscriptionView?.product?.type

        // Same decisions as the logged-in path but with no active-subscription checks, since no
        // verification or subscription list is fetched here.
        return if (type == 2 || type == 3) {
            if (!configurationRepository.isGoogleIapSupported) {
                Observable.just(handleSubscriptionDiscounts(getSubscriptionPriceView(subscriptionView)))
            } else {
                val prices = subscriptionView?.prices

                if (prices == null)
                    Observable.just(SubscriptionPriceState.ErrorPriceState())
                else if (isMultiSubscription)
                    Observable.just(SubscriptionPriceState.DefaultPriceState())
                else
                    googleIapRepository.requestSubscriptionGooglePlayPrice(prices[0].sku)
            }
        } else if (subscriptionView != null && type == 4 && subscriptionView.isAllowFreeTrial) {
            Observable.just(
                SubscriptionPriceState.PriceViewHidden(getSubscriptionPriceView(subscriptionView))
            )
        } else if (subscriptionView != null && type == 4 && !subscriptionView.isAllowFreeTrial) {
            Observable.just(
                SubscriptionPriceState.PriceViewShown(getSubscriptionPriceView(subscriptionView))
            )
        } else {
            Observable.just(SubscriptionPriceState.ErrorPriceState())
        }
    }

    private fun getUserIdsInfo(userId: Long): Pair<Long?, Long?> {
        val deviceId = getGuestUserId()

        val accountId = if (deviceId == null) userId else null

        // Order is (deviceId, accountId); getVerification destructures the pair in that same
        // order, so swapping it would send the ids in the wrong parameters.
        return Pair(deviceId, accountId)
    }

    private fun getVerification(userId: Long, verificationType: Int): Observable<EntitlementVerificationDto2> {
        val (deviceId, accountId) = getUserIdsInfo(userId)

        return entitlementApiRepository.verification(accountId, deviceId, verificationType)
    }

    private fun getVerificationCalls(userId: Long, issueType: Int, verificationType: Int): Observable<VerificationDto> {
        // zip emits only after both requests have emitted, combining each pair with
        // SubscriptionsCombiner; an error from either request fails the combined stream.
        return Observable.zip(
            getVerification(userId, verificationType),
            getIssueSubscriptions(userId, issueType),
            SubscriptionsCombiner
        )
    }

    private fun handleSubscriptionDiscounts(priceView: ProductPrice?): SubscriptionPriceState {
        return if (priceView == null) SubscriptionPriceState.ErrorPriceState()
        else {
            // Both the full and discounted prices prefer the tax-inclusive value and fall back to
            // the plain one when it is 0.0. For example, 0.0/9.99 and 0.0/4.99 give 9.99 and 4.99.
            val price = if (priceView.taxInclusiveDisplayPrice == 0.0)
                priceView.displayPrice
            else
                priceView.taxInclusiveDisplayPrice

            val priceAfterDiscount = if (priceView.taxInclusiveDisplayPriceAfterCoupon == 0.0)
                priceView.displayPriceAfterCoupon
            else
                priceView.taxInclusiveDisplayPriceAfterCoupon

            val formattedPrice = UiUtils.formatPrice(priceView.displayCurrency.code, price)

            val hasVat = priceView.hasVat()

            val coupon = priceView.coupon

            // Without a coupon only the single price and VAT flag are returned; with one, both
            // formatted prices travel together.
            if (coupon == null) SubscriptionPriceState.VatPriceState(formattedPrice, hasVat)
            else {
                val formattedPriceAfterDiscount = UiUtils.formatPrice(priceView.displayCurrency.code, priceAfterDiscount)

                // True when both prices are exactly equal, for example 9.99 and 9.99; 9.99 and
                // 9.989 counts as a discount.
                val hasZeroDiscount = price hasZeroDiscount priceAfterDiscount
                SubscriptionPriceState.CouponPriceState(
                    formattedPrice,
                    formattedPriceAfterDiscount,
                    hasVat,
                    coupon,
                    hasZeroDiscount
                )
            }
        }
    }

    internal fun hasActiveAycrSubscription(list: List<AccessValidationsDto>?): Boolean {
        // True when at least one validation is ACTIVE; null or empty lists give false.
        return list?.firstOrNull { it.status == ItemStatus.ACTIVE } != null
    }

    private fun hasActiveClassicSubscription(list: List<SubscriptionDto>?): Boolean {
        // Any entry with status 1, 2 or 6 makes this true; null or empty lists give false.
        return list?.find { it.status == 1 || it.status == 2 || it.status == 6 } != null
    }

    private fun ProductPrice.hasVat(): Boolean {
        // && binds tighter than ||, so VAT is reported when either the base pair or the
        // after-coupon pair are both non-zero and differ. For example, 12.0 against 10.0 gives
        // true, while 0.0 against 10.0 leaves that pair false.
        return taxInclusiveDisplayPrice != 0.0 && displayPrice != 0.0 &&
                taxInclusiveDisplayPrice != displayPrice ||
                taxInclusiveDisplayPriceAfterCoupon != 0.0 && displayPriceAfterCoupon != 0.0 &&
                taxInclusiveDisplayPriceAfterCoupon != displayPriceAfterCoupon
    }

    private infix fun Double.hasZeroDiscount(priceAfterCoupon: Double): Boolean {
        return this.compareTo(priceAfterCoupon) == 0
    }

    override fun userHasActiveSubscriptions(userId: Long): Observable<Boolean> {
        // Fetches the user's access validations and turns them into a single Boolean through
        // AycrSubscriptionCheck.
        return entitlementApiRepository.accessValidation(userId)
            .flatMap(AycrSubscriptionCheck(this))
    }

    override fun userHasAutoRenewableSubscriptions(): Observable<Boolean> {
        // Uses the stored user id rather than a parameter. The zip waits until the bundle list,
        // the issue list and the active-subscription flag have all emitted, then SubscriptionGate
        // reduces them to one Boolean.
        val userId = userManagerRepository.userId

        return Observable.zip(
            fulfillmentApiRepository.getAutoRenewableBundleSubscriptions(userId),
            fulfillmentApiRepository.getAutoRenewableIssueSubscriptions(userId),
            userHasActiveSubscriptions(userId),
            SubscriptionGate
        )
    }

    override fun validateStatus(
        userId: Long,
        issueType: Int,
        verificationType: Int,
        priceView: ProductPrice?,
        subscriptionView: ProductOption?,
        isMultiSubscription: Boolean
    ): Observable<Pair<PurchaseState, SubscriptionPriceState>> {
        // Any auth type other than NONE counts as signed in and triggers the verification and
        // subscription network calls.
        return if (userManagerRepository.authTypeUserLogged != UserPreferencesStore.AuthType.NONE) {
            getVerificationCalls(userId, issueType, verificationType).flatMap(
                SubscriptionStatusZipper(this, priceView, subscriptionView, isMultiSubscription)

            )
        } else {
            // No verification is made here; EntitlementStatusPairer joins the purchase and
            // subscription states into the returned Pair.
            Observable.zip(
                getIssueStatusNotLogged(priceView),
                getSubscriptionStatusNotLogged(subscriptionView, isMultiSubscription),
                EntitlementStatusPairer
            )
        }
    }
}
