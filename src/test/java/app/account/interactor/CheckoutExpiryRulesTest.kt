package app.account.interactor

import app.preferences.UserPreferences
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A checked-out issue may only be downloaded or opened while the library was seen online within
 * the last 30 days; an owned issue downloads whatever the time offline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutExpiryRulesTest {

    private val sdkCalls = mutableListOf<String>()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private fun interactor(online: Boolean, daysSinceLibraryRequest: Long): LibraryDownloadInteractor {
        val lastRequest = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysSinceLibraryRequest))
        val preferences = fake<UserPreferences> { if (it == "getLastTimeLibraryRequested") Observable.just(lastRequest) else null }
        val connectivity = fake<ConnectivityRepository> { if (it == "isConnected") online else null }
        val sdk = fake<CalnovoSdkFacade> { sdkCalls.add(it); Observable.just(true) }
        return LibraryDownloadInteractor(preferences, connectivity, sdk)
    }

    private fun errorOf(observable: Observable<Boolean>): Throwable? =
        observable.materialize().toBlocking().first().throwable

    @Test
    fun checkoutIsRefusedAfterThirtyDaysOffline() {
        val interactor = interactor(online = false, daysSinceLibraryRequest = 31)

        assertTrue(errorOf(interactor.downloadIssue(7, true)) is CheckoutExpiredException)
        assertTrue(errorOf(interactor.openAycrIssue(7)) is CheckoutExpiredException)
        assertEquals(emptyList<String>(), sdkCalls)
    }

    @Test
    fun ownedIssueDownloadsWhateverTheTimeOffline() {
        assertEquals(true, interactor(online = false, daysSinceLibraryRequest = 31).downloadIssue(7, false).toBlocking().first())
        assertEquals(listOf("downloadIssue"), sdkCalls)
    }

    @Test
    fun checkoutPassesWithinTheWindowOrWhenOnline() {
        assertEquals(true, interactor(online = false, daysSinceLibraryRequest = 29).downloadIssue(7, true).toBlocking().first())
        assertEquals(true, interactor(online = true, daysSinceLibraryRequest = 400).openAycrIssue(7).toBlocking().first())
        assertEquals(listOf("downloadIssue", "openReader"), sdkCalls)
    }
}
