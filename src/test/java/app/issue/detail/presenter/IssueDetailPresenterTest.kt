package app.issue.detail.presenter

import android.app.Application
import app.account.interactor.CalnovoSdkFacade
import app.account.interactor.MagazineProfileInteractor
import app.account.interactor.PurchaseOrderService
import app.account.interactor.PurchaseState
import app.account.interactor.SubscriptionPriceState
import app.account.interactor.ZenithPurchaseRepository
import app.analytics3.AnalyticsTracker
import app.billing.pricing.PriceRepository
import app.catalog.dto.AccessMode
import app.catalog.dto.IssueDto3
import app.catalog.dto.Publication
import app.catalog.dto.PublicationInfo
import app.config.settings.AppConfiguration
import app.issues.view.MagazineCheckoutView
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.purchase.PurchaseController
import app.purchase.model.Issue
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.sdk.CalnovoErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The issue page offers read, add-to-library or buy from the issue's access state, re-reads that
 * state after a checkout, and shows each kind of failure to open the issue as its own message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueDetailPresenterTest {

    private val viewCalls = mutableListOf<String>()
    private val states = mutableListOf<PurchaseState>()
    private var openAnswer: Observable<Boolean> = Observable.just(true)

    /**
     * A proxy returning null for a primitive return type throws, so primitives get zero or false;
     * strings get "".
     */
    private fun fallback(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Double.TYPE -> 0.0
        String::class.java -> ""
        else -> null
    }

    private inline fun <reified T> fake(calls: MutableList<String>? = null,
                                        noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls?.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            // Answers are keyed by method name alone, so overloads of one name get the same
            // answer.
            answer(method.name) ?: fallback(method.returnType)
        } as T

    private fun presenter(): IssueDetailPresenter {
        val issue = Issue().apply { issueId = 7; publicationId = 3; issueName = "Spring"; publicationName = "Garden" }
        val publicationInfo = PublicationInfo(IssueDto3().apply { id = 7 },
            Publication().apply { subscriptionDtos = emptyList() })
        // Each getIssueStatus call takes the next queued state; a call with an empty queue throws.
        val interactor = fake<MagazineProfileInteractor> {
            when (it) {
                "getLastRecentIssueDetailsFromPublication" -> Observable.just(publicationInfo)
                "mapIssueDetailView" -> issue
                "getIssueStatus" -> Observable.just(Pair(states.removeAt(0), SubscriptionPriceState.LoadingPriceState()))
                "checkOutIssue" -> Observable.just(true)
                "openReader" -> openAnswer
                else -> null
            }
        }
        val orders = fake<PurchaseOrderService>()
        // The same order service is given to the presenter and to its purchase controller.
        return IssueDetailPresenter(fake(viewCalls), interactor, fake<ZenithPurchaseRepository>(), fake<PriceRepository>(),
            orders, PurchaseController(orders, 1), fake<UserPreferences>(), fake<AppConfiguration>(),
            Schedulers.immediate(), Schedulers.immediate(), fake<Navigator>(), fake<AnalyticsTracker>(),
            fake<CalnovoSdkFacade>())
    }

    private fun buttonsFor(state: PurchaseState): List<String> {
        states.add(state)
        viewCalls.clear()
        presenter().getIssueDetail(7, "")
        // Keeps only the purchase buttons: the loading indicator and the issue data calls are left
        // out.
        return viewCalls.filter { it.startsWith("show") && it != "showLoading" && !it.startsWith("showIssueData") }
    }

    @Test
    fun accessStateDecidesReadAddOrBuy() {
        assertEquals(listOf("showReadButton"), buttonsFor(PurchaseState.Access(AccessMode.ENTITLEMENT)))
        assertEquals(listOf("showAddToLibraryAndReadButton"), buttonsFor(PurchaseState.Unavailable()))
        // The price text "3,99 EUR" is shown as given, and the VAT line gets true.
        assertEquals(listOf("showSinglePurchaseInfo(3,99 EUR)", "showSinglePurchaseInfoVat(true)"),
            buttonsFor(PurchaseState.Priced("3,99 EUR", false, true)))
    }

    @Test
    fun checkoutConfirmsAndReadsTheAccessStateAgain() {
        states.add(PurchaseState.Unavailable())
        val presenter = presenter()
        presenter.getIssueDetail(7, "")
        // Queued before the checkout because the presenter reads the access state again after it.
        states.add(PurchaseState.Access(AccessMode.CHECKOUT))
        viewCalls.clear()
        presenter.onClickCheckOut()
        assertEquals(listOf("showLoading", "trackClickCheckout(3,7,Garden)", "hideLoading", "confirmMagazineCheckout",
            "showReadButton", "hideSubscriptionButton"), viewCalls)
    }

    @Test
    fun eachOpenFailureShowsItsOwnMessage() {
        states.add(PurchaseState.Access(AccessMode.ENTITLEMENT))
        val presenter = presenter()
        presenter.getIssueDetail(7, "")
        // One failure of each kind: the SDK refusing a mobile-data download, a transport error,
        // and any other exception.
        val failures = listOf(CalnovoErrorType.MobileDataDownloadNotAllowed(),
            RetrofitException.networkError(IOException("no route")), IllegalStateException("broken"))
        val shown = failures.map { failure ->
            openAnswer = Observable.error(failure)
            viewCalls.clear()
            presenter.openIssue()
            // Only the last view call, the message shown for that failure, is compared.
            viewCalls.last()
        }
        assertEquals(listOf("showForbiddenDownloadError", "onNetworkError", "onUnexpectedError"), shown)
    }
}
