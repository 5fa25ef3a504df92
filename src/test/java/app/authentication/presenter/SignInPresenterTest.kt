package app.authentication.presenter

import android.app.Application
import app.account.interactor.AuthTracker
import app.account.interactor.SignInInteractor2
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationFlowView
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The partner sign-in hands the partner identity to the backend: a success closes the flow and is
 * tracked, and each kind of failure reaches the view as its own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInPresenterTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            // Methods that return a String answer "partner_sign_in". That value comes from
            // getSourceScreen and reappears as the tracked action, so the test shows the tracker
            // gets what the view reports.
            if (method.returnType == String::class.java) "partner_sign_in" else null
        } as T

    private fun signIn(answer: Observable<Boolean>): List<String> {
        calls.clear()
        val presenter = SignInPresenter(recorder<AuthenticationFlowView>(),
            SignInInteractor2 { _, _, _, _, _, _ -> answer },
            recorder<AuthTracker>(), Schedulers.immediate(), Schedulers.immediate())
        presenter.signInProcess("uid-1", "1700000000", "signature", "Ada", "Reader", "reader@example.com")
        return calls.toList()
    }

    /**
     * This wraps a real Retrofit error response so the presenter has an actual body to read. The
     * Gson converter is there to parse it. Nothing is sent to the address.
     */
    private fun httpError(code: Int, body: String): RetrofitException {
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:8089/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val response = Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body))
        return RetrofitException.httpError("http://127.0.0.1:8089/identity/v2/external_authentication", response, retrofit)
    }

    @Test
    fun acceptedIdentityClosesTheFlowAndIsTracked() {
        // onAuthenticationSuccess comes before hideLoading. The source screen is read and tracked
        // only after that.
        assertEquals(listOf("showLoading", "onAuthenticationSuccess", "hideLoading", "getSourceScreen",
            "trackSignInAction(partner_sign_in)"), signIn(Observable.just(true)))
    }

    @Test
    fun eachFailureKindReachesItsOwnCallback() {
        // A 401 whose body carries error.message and internal_code reaches the view as the pair
        // (code, message).
        val refused = httpError(401, """{"status":false,"error":{"message":"Signature refused","internal_code":"002.001.004"}}""")
        assertEquals(listOf("showLoading", "hideLoading", "onAuthenticationFailed(002.001.004,Signature refused)"),
            signIn(Observable.error(refused)))

        // A 500 with no error object in its body falls through to the unexpected-error callback,
        // the same as a non-network exception.
        assertEquals(listOf("showLoading", "hideLoading", "onUnexpectedError"),
            signIn(Observable.error(httpError(500, """{"status":false}"""))))
        assertEquals(listOf("showLoading", "hideLoading", "onNetworkError"),
            signIn(Observable.error(RetrofitException.networkError(IOException("no route")))))
        assertEquals(listOf("showLoading", "hideLoading", "onUnexpectedError"),
            signIn(Observable.error(IllegalStateException("broken"))))
    }
}
