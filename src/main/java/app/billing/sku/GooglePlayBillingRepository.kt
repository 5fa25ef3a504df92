/*
 * Queries the Play billing client for SKU details and purchase history and wraps each asynchronous
 * callback in an RxJava 1 Observable. The three price requests share one generic path:
 * requestGooglePlayPrice builds a query for a single SKU and type, and on an OK response with a
 * non-empty list it hands the list and emitter to a mapper. Any other response becomes an
 * IllegalStateException. Each mapper reads only the first SkuDetails, emits one value and
 * completes. The billing query runs once per subscription, and the Observable uses DROP
 * backpressure.
 */
package app.billing.sku

import android.content.Context
import android.util.Log
import app.account.interactor.PurchaseState
import app.account.interactor.SubscriptionPriceState
import app.account.request.GooglePurchaseDto
import app.billing.pricing.PriceRepository
import app.billing.sku.BillingConstants.DATE_FORMAT_RESTORE_PURCHASES
import app.billing.sku.BillingConstants.FREE_TRIAL_DAY
import app.billing.sku.BillingConstants.FREE_TRIAL_MONTH
import app.billing.sku.BillingConstants.FREE_TRIAL_PREFIX
import app.billing.sku.BillingConstants.FREE_TRIAL_REGEX_SEPARATOR
import app.billing.sku.BillingConstants.FREE_TRIAL_WEEK
import app.billing.sku.BillingConstants.FREE_TRIAL_YEAR
import app.billing.sku.BillingConstants.MICROS
import app.billing.sku.BillingConstants.SPACE
import app.billing.sku.BillingConstants.TAG
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.audiencemedia.app483.R
import rx.Emitter
import rx.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GooglePlayBillingRepository(
    private val context: Context,
    private val billingClient: BillingClient
) : PriceRepository {

    override fun requestSubscriptionGooglePlayPrice(sku: String): Observable<SubscriptionPriceState> =
        requestGooglePlayPrice<SubscriptionPriceState>(sku, "subs") { skuDetailsList, emitter ->
            getSubscriptionSkuPrice(skuDetailsList, emitter)
        }

    /**
     * Runs the same "subs" query as the method above, but emits SkuInfo with a numeric price and a
     * localized trial text instead of a price state.
     */
    override fun requestGoogleSubscriptionPrice(sku: String): Observable<SkuInfo> =
        requestGooglePlayPrice<SkuInfo>(sku, "subs") { skuDetailsList: List<SkuDetails>, emitter: Emitter<SkuInfo> ->
            handleSkuInfo(skuDetailsList, emitter)
        }

    /**
     * Emits the whole mapped history list once and then completes; any response code other than 0
     * gives an error and no list.
     */
    override fun requestPurchasesList(skuType: String): Observable<List<GooglePurchaseDto>> {
        return Observable.create({ emitter: Emitter<List<GooglePurchaseDto>> ->
            billingClient.queryPurchaseHistoryAsync(skuType) { responseCode, purchasesList ->
                // 0 is the billing library's OK response
                if (responseCode == 0) {
                    val list = purchasesList.map { purchase ->
                        val formattedPurchaseTime = formatDate(Date(purchase.purchaseTime), DATE_FORMAT_RESTORE_PURCHASES)
                        GooglePurchaseDto(
                            productId = purchase.sku,
                            purchaseToken = purchase.purchaseToken,
                            transactedDate = formattedPurchaseTime,
                            packageName = purchase.packageName,
                            orderId = purchase.orderId
                        )
                    }
                    emitter?.onNext(list)
                    emitter?.onCompleted()
                } else {
                    emitter?.onError(Throwable("Error retrieving list of purchases"))
                }
            }
        }, Emitter.BackpressureMode.DROP)
    }

    /**
     * Uses the "inapp" type, so only one-time products match, not subscriptions.
     */
    override fun requestSinglePurchaseGooglePlayPrice(sku: String): Observable<PurchaseState> =
        requestGooglePlayPrice<PurchaseState>(sku, "inapp") { skuDetailsList: List<SkuDetails>, emitter: Emitter<PurchaseState> ->
            getSinglePurchaseSkuPrice(skuDetailsList, emitter)
        }

    /**
     * The break stops after the first item, so each subscription gets exactly one Priced value,
     * built from the formatted price string with both flags false, and then completion.
     */
    private fun getSinglePurchaseSkuPrice(skuDetailsList: List<SkuDetails>, emitter: Emitter<PurchaseState>?) {
        for (skuDetails in skuDetailsList) {
            val singlePriceState = PurchaseState.Priced(
                skuDetails.price,
                false,
                false
            )

            emitter?.onNext(singlePriceState)
            emitter?.onCompleted()

            break
        }
    }

    private fun getSubscriptionSkuPrice(skuDetailsList: List<SkuDetails>, emitter: Emitter<SubscriptionPriceState>?) {
        for (skuDetails in skuDetailsList) {
            // If there is a Free Trial available return this information instead
            val price = if (skuDetails.freeTrialPeriod.isNotEmpty()) {
                val moneyPrice = skuDetails.price
                val googleTrialPeriod = skuDetails.freeTrialPeriod
                SubscriptionPriceState.TrialPriceState(moneyPrice, googleTrialPeriod)
            } else {
                val moneyPrice = skuDetails.price
                SubscriptionPriceState.VatPriceState(moneyPrice, false)
            }

            emitter?.onNext(price)
            emitter?.onCompleted()

            break
        }
    }

    private fun handleSkuInfo(skuDetailsList: List<SkuDetails>, emitter: Emitter<SkuInfo>?) {
        for (skuDetails in skuDetailsList) {
            // An empty trial period parses to "".
            val parsedFreeTrialPeriod = parseFreeTrialPeriod(skuDetails.freeTrialPeriod)
            val skuInfo = SkuInfo(
                title = skuDetails.title,
                price = MICROS * skuDetails.priceAmountMicros,
                currencyCode = skuDetails.priceCurrencyCode,
                freeTrialPeriod = parsedFreeTrialPeriod
            )

            emitter?.onNext(skuInfo)
            emitter?.onCompleted()

            break
        }
    }

    /**
     * Turns a period such as "P1W2D" into localized text: after the prefix is removed, "1W2D"
     * splits into "1W" and "2D", giving "1 " plus the weeks plural for 1, then "2 " plus the days
     * plural for 2, each followed by a space. The result keeps a trailing space.
     */
    private fun parseFreeTrialPeriod(freeTrialPeriod: String): String {

        var buffer = freeTrialPeriod.removePrefix(FREE_TRIAL_PREFIX)

        var parsedFreeTrialPeriod = ""

        val parts = buffer.split(FREE_TRIAL_REGEX_SEPARATOR.toRegex()).filter { it.isNotEmpty() }
        parts.forEach { part ->

            val quantity = part.substring(0, part.length - 1).toInt()

            val subpart = part.substring(part.length - 1)

            buffer = when (subpart) {
                // getQuantityString chooses the plural form that matches quantity.
                FREE_TRIAL_DAY -> "$quantity ${context.resources.getQuantityString(R.plurals.days, quantity)}"
                FREE_TRIAL_WEEK -> "$quantity ${context.resources.getQuantityString(R.plurals.weeks, quantity)}"
                FREE_TRIAL_MONTH -> "$quantity ${context.resources.getQuantityString(R.plurals.months, quantity)}"
                FREE_TRIAL_YEAR -> "$quantity ${context.resources.getQuantityString(R.plurals.years, quantity)}"

                else -> ""
            }

            parsedFreeTrialPeriod += buffer + SPACE
        }

        return parsedFreeTrialPeriod
    }

    private fun formatDate(date: Date, pattern: String): String {
        // A new formatter is created on each call, using the device's default locale.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(date)
    }

    private fun <T> requestGooglePlayPrice(
        sku: String,
        skuType: String,
        getGooglePriceFunc: (List<SkuDetails>, Emitter<T>) -> Unit
    ): Observable<T> {

        // The query always holds exactly one SKU.
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(skuType)
            .build()

        return Observable.create({ emitter: Emitter<T> ->
            billingClient.querySkuDetailsAsync(params) { responseCode: Int, skuDetailsList: List<SkuDetails> ->
                // 0 is the billing library's OK response
                if (responseCode == 0 && skuDetailsList.isNotEmpty()) {
                    Log.d(TAG, "Google IAP Response: $skuDetailsList")
                    getGooglePriceFunc(skuDetailsList, emitter)
                } else {
                    Log.d(TAG, "Unexpected error getting sku: $sku with BillingResponse: $responseCode")
                    propagateGoogleInAppError(skuDetailsList, emitter, responseCode)
                }
            }
        }, Emitter.BackpressureMode.DROP)
    }

    /**
     * The empty-list message wins even when the code is also not OK. For example, code 0 with no
     * details gives "Empty sku price", while a non-zero code with details gives the code in the
     * message.
     */
    private fun <T> propagateGoogleInAppError(skuDetailsList: List<SkuDetails>, emitter: Emitter<T>?, responseCode: Int) {
        if (skuDetailsList.isEmpty()) {
            onGoogleInAppError(emitter, "Empty sku price")
        } else {
            onGoogleInAppError(emitter, "GIAP error response code : $responseCode")
        }
    }

    private fun <T> onGoogleInAppError(emitter: Emitter<T>?, errorMessage: String) {
        // When the emitter is null, nothing is signalled.
        emitter?.onError(IllegalStateException(errorMessage))
    }
}
