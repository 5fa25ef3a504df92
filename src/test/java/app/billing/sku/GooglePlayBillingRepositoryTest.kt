package app.billing.sku

import android.app.Application
import app.account.interactor.PurchaseState
import app.account.interactor.SubscriptionPriceState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePlayBillingRepositoryTest {

    private lateinit var client: BillingClient
    private lateinit var repository: GooglePlayBillingRepository

    @Before
    fun connect() {
        client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).build()
        repository = GooglePlayBillingRepository(RuntimeEnvironment.getApplication(), client)
        // A connection is started before each test. The listener ignores both callbacks.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {}
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Each SKU is priced at 4990000 micros, which is 4.99 in the currency's units. An empty
     * freeTrialPeriod means the SKU has no trial.
     */
    private fun sku(id: String, type: String, trial: String = "") = SkuDetails(
        """{"productId":"$id","type":"$type","title":"Monthly","price":"4,99 €",
           "price_amount_micros":4990000,"price_currency_code":"EUR","freeTrialPeriod":"$trial"}""")

    /**
     * This returns null if a value arrives. Otherwise it returns the error message, taken from the
     * cause when toBlocking has wrapped the error.
     */
    private fun errorOf(observable: rx.Observable<*>): String? =
        try { observable.toBlocking().single(); null } catch (e: RuntimeException) { (e.cause ?: e).message }

    @Test
    fun subscriptionSkuResolvesPriceCurrencyAndTrialText() {
        client.addSkuDetails(sku("sub.month", "subs", "P1W3D"))

        val info = repository.requestGoogleSubscriptionPrice("sub.month").toBlocking().single()

        assertEquals("Monthly", info.title)
        // 4990000 / 1_000_000 = 4.99.
        assertEquals(4.99, info.price, 1e-9)
        assertEquals("EUR", info.currencyCode)
        // The ISO 8601 period P1W3D is rendered as words, and a trailing space follows each part.
        assertEquals("1 week 3 days ", info.freeTrialPeriod)
    }

    @Test
    fun subscriptionPriceStateFollowsTheFreeTrial() {
        client.addSkuDetails(sku("sub.trial", "subs", "P1M"))
        client.addSkuDetails(sku("sub.plain", "subs"))

        val trial = repository.requestSubscriptionGooglePlayPrice("sub.trial").toBlocking().single()
        val plain = repository.requestSubscriptionGooglePlayPrice("sub.plain").toBlocking().single()

        // With a trial the state keeps the raw period. Without one it carries the formatted price
        // text.
        assertEquals("P1M", (trial as SubscriptionPriceState.TrialPriceState).trialPeriod)
        assertEquals("4,99 €", (plain as SubscriptionPriceState.VatPriceState).subscriptionPriceText)
    }

    @Test
    fun skuOfAnotherTypeOrUnknownIsRefused() {
        client.addSkuDetails(sku("issue.42", "inapp"))

        assertEquals("4,99 €", (repository.requestSinglePurchaseGooglePlayPrice("issue.42").toBlocking().single()
                as PurchaseState.Priced).priceText)
        // An in-app SKU asked for as a subscription is refused the same way as a SKU that does not
        // exist.
        assertEquals("Empty sku price", errorOf(repository.requestSubscriptionGooglePlayPrice("issue.42")))
        assertEquals("Empty sku price", errorOf(repository.requestSinglePurchaseGooglePlayPrice("issue.43")))
    }

    @Test
    fun purchaseHistoryIsEmptyUntilAPurchaseOfThatTypeIsMade() {
        assertTrue(repository.requestPurchasesList("subs").toBlocking().single().isEmpty())

        // The purchase time is in epoch milliseconds. The expected date is formatted with the
        // default locale and time zone, so the check holds in any zone.
        val time = 1_600_000_000_000L
        client.addSkuDetails(sku("sub.month", "subs"))
        client.completePurchase(Purchase("""{"orderId":"GPA.1","packageName":"com.example.reader",
            "productId":"sub.month","purchaseTime":$time,"purchaseToken":"token-1"}""", "signature"))

        // A subscription purchase does not appear in the in-app list.
        assertTrue(repository.requestPurchasesList("inapp").toBlocking().single().isEmpty())
        val purchase = repository.requestPurchasesList("subs").toBlocking().single().single()
        assertEquals("sub.month", purchase.productId)
        assertEquals("token-1", purchase.purchaseToken)
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time)), purchase.transactedDate)
        assertTrue(purchase.packageName == "com.example.reader" && purchase.orderId == "GPA.1")
    }
}
