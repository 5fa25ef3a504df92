package app.authentication.presenter

import org.greenrobot.eventbus.EventBus
import android.app.Application
import app.account.interactor.ForgotPasswordInteractor
import app.analytics3.AnalyticsTracker
import app.auth.view2.ForgotPasswordContract2
import app.data.api.AuthenticationRepository
import app.network.retrofit.ApiClient
import backend.BackendServer
import com.audiencemedia.app483.R
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.schedulers.Schedulers
import java.lang.reflect.Proxy

/**
 * Password reset against the backend replacement: a registered email gets its reset, an unknown one
 * the server's refusal, and a malformed one is never sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordPresenterTest {

    private val calls = mutableListOf<String>()

    /**
     * Each call is logged with its arguments in parentheses, so the tracked action id and the
     * failure code and message can be compared as text.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            null
        } as T

    /**
     * The recorder is cleared and a fresh presenter is built for each attempt. A copy of the calls
     * is returned so later attempts cannot change an earlier result.
     */
    private fun reset(backend: BackendServer, email: String): List<String> {
        calls.clear()
        val interactor = ForgotPasswordInteractor(
            AuthenticationRepository(ApiClient(backend.baseUrl()), 1, 1, "tablet"), recorder<AnalyticsTracker>())
        ForgotPasswordPresenter2(recorder<ForgotPasswordContract2>(), interactor,
            Schedulers.immediate(), Schedulers.immediate()).forgotPasswordProcess(email)
        return calls.toList()
    }

    @Test
    fun onlyARegisteredWellFormedEmailGetsItsReset() {
        val backend = BackendServer.start(0)
        val application = RuntimeEnvironment.getApplication()
        // the SDK installs EventBus's process-wide default; Robolectric reuses the process
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // The SDK is initialised against the local server before the first reset.
        CalnovoPro.initialize(application, "", "",
            CalnovoApiConfiguration("reader-android", "reader-android-secret", 1, 1, 1, backend.baseUrl()),
            CalnovoConfiguration.Builder(application).build())
        // On success, onSuccess comes before hideLoading, and the action is tracked before both.
        assertEquals(listOf("showLoading", "trackAction(${R.string.an_action_reset_password})", "onSuccess", "hideLoading"),
            reset(backend, "reader@example.com"))
        // A refusal hides loading first, passes the server's code and message, and tracks nothing.
        assertEquals(listOf("showLoading", "hideLoading",
            "onAuthenticationFailed(002.002.012,No account is registered for this email)"),
            reset(backend, "nobody@example.com"))
        // A malformed address stops at the local check, with no tracking and no server answer.
        assertEquals(listOf("showLoading", "incorrectEmail", "hideLoading"), reset(backend, "reader-at-example"))
        backend.stop()
    }
}
