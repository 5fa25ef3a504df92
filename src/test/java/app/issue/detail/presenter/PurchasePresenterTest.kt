package app.issue.detail.presenter

import android.app.Application
import app.account.interactor.ErrorReporter
import app.account.interactor.PaymentProfileUseCase
import app.account.interactor.ProductPriceProvider
import app.account.interactor.PurchaseOrderService
import app.analytics3.AnalyticsTracker
import app.catalog.dto.OrderResponse
import app.config.settings.AppConfiguration
import app.data.models.UserPaymentProfile
import app.issues.view.ToolbarView
import app.locale.data.CountryDataSource
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.purchase.PurchaseController
import app.purchase.model.Issue
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable
import rx.schedulers.Schedulers
import java.lang.reflect.Proxy

/**
 * A single-issue purchase takes the payment country and currency from the saved payment profile,
 * posts the order, and opens the thank-you page only once the entitlement is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasePresenterTest {

    private val calls = mutableListOf<String>()
    private val gson = Gson()
    /**
     * Built from JSON with Gson; issue 7 of publication 3, "Spring" of "Garden", reappears in the
     * thank-you page below.
     */
    private val issue = gson.fromJson("""{"issueId":7,"issueLegacyId":70,"issueName":"Spring","publicationId":3,
        "publicationName":"Garden","coverImage":"c.jpg","productView":{"id":11},"latestIssue":{"issueId":7,"coverImage":"c.jpg"},
        "priceViews":[{"id":21,"displayPrice":4.99,"taxInclusiveDisplayPrice":4.99,"displayCurrency":{"code":"EUR"}}]}""",
        Issue::class.java)
    /**
     * The order total 4.99 and its currency EUR are what the thank-you page reports.
     */
    private val order = gson.fromJson("""{"id":9,"total":4.99,"currency":{"code":"EUR"}}""", OrderResponse::class.java)

    /**
     * A proxy returning null for a primitive return type throws, so primitives get zero or false;
     * strings get "".
     */
    private fun fallback(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        String::class.java -> ""
        else -> null
    }

    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            // All fakes share one call list, so the order of calls across collaborators is
            // recorded.
            answer(method.name) ?: fallback(method.returnType)
        } as T

    /** Every call the purchase makes on its collaborators: profile, order, entitlement, navigation. */
    private fun purchase(restricted: Boolean, entitled: Boolean, withProfile: Boolean = true): List<String> {
        // Cleared so the list holds only this purchase's calls.
        calls.clear()
        val profile = gson.fromJson("""{"userId":5,"countryCode":"DE","provinceCode":"BE","address":"Main St 1",
            "city":"Berlin"}""", UserPaymentProfile::class.java)
        val orders = fake<PurchaseOrderService> {
            when (it) {
                "isPublicationForPaymentCountryRestricted" -> Observable.just(restricted)
                "getDefaultCurrencyForCountry" -> Observable.just("EUR")
                "postOrder" -> Observable.just(order)
                "verifyEntitlement" -> Observable.just(entitled)
                else -> null
            }
        }
        // The country source answers "Germany" for getCountryName and "Berlin" for every other
        // method.
        val presenter = PurchasePresenter(fake<ToolbarView>(), orders,
            fake<PaymentProfileUseCase> { if (it == "getUserPaymentProfile") Observable.just(profile) else null },
            fake<UserPreferences> { if (it == "isUserLogged") true else null }, fake<AppConfiguration>(),
            PurchaseController(orders, 1), fake<ProductPriceProvider>(), fake<ErrorReporter>(),
            Schedulers.immediate(), Schedulers.immediate(), fake<Navigator>(), fake<AnalyticsTracker>(),
            fake<CountryDataSource> { if (it == "getCountryName") Observable.just("Germany") else Observable.just("Berlin") })
        presenter.setSingleIssueInfo(issue)
        // Skipping this leaves the purchase without a payment profile; the last test shows no
        // order is then posted.
        if (withProfile) presenter.getPaymentProfile(false, false)
        presenter.doPurchase(false)
        return calls.toList()
    }

    private fun List<String>.navigation() = filter { it.startsWith("navigate") || it == "closeScreen" }

    @Test
    fun confirmedPurchaseOpensTheThankYouPage() {
        val steps = purchase(restricted = false, entitled = true)
        // An unrestricted country posts the order without the restriction disclaimer.
        assertTrue(steps.any { it.startsWith("postOrder(") } && "showDisclaimerPublicationRestricted" !in steps)
        // The thank-you page shows ids and names from the issue, 4.99 EUR, and 0 issues for a
        // single purchase; the screen then closes.
        assertEquals(listOf("navigateToThankYouPage(OrderResultView(isSinglePurchase=true, publicationId=3, issueId=7, " +
            "issueLegacyId=70, publicationName=Garden, issueName=Spring, coverImage=c.jpg, numberOfIssues=0, " +
            "orderAmount=4.99, currencyCode=EUR))", "closeScreen"), steps.navigation())
    }

    @Test
    fun purchaseRulesWarnOrHoldBackTheOrder() {
        // A restricted country shows the disclaimer.
        assertTrue("showDisclaimerPublicationRestricted" in purchase(restricted = true, entitled = true))
        // An unconfirmed entitlement leads to no navigation at all.
        assertEquals(emptyList<String>(), purchase(restricted = false, entitled = false).navigation())

        val noProfile = purchase(restricted = false, entitled = true, withProfile = false)
        assertTrue(noProfile.none { it.startsWith("postOrder(") })
        // Without a profile the purchase ends in the unexpected-error message instead of an order.
        assertEquals("onPurchaseUnexpectedError", noProfile.last())
    }
}
