package app.authentication.presenter

import app.account.interactor.ChangePasswordInteractor
import app.account.interactor.ChangePasswordUseCase
import app.navigation.Navigator
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The new password is checked locally (length, then spaces, then confirmation) before any request;
 * only an accepted change closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordPresenterTest {

    private val viewCalls = mutableListOf<String>()
    private val navigatorCalls = mutableListOf<String>()
    private var requests = 0

    /**
     * This proxy records each method name and returns null. A method with a primitive return type
     * would fail on that null, so only void or nullable calls can be recorded here.
     */
    private inline fun <reified T> recorder(calls: MutableList<String>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls.add(method.name); null
        } as T

    /**
     * The real interactor supplies the local checks through delegation. Its collaborators only
     * record, and the request itself is overridden below.
     */
    private val rules = ChangePasswordInteractor(recorder(mutableListOf()), recorder(mutableListOf()), recorder(mutableListOf()))

    private fun presenter(answer: Observable<Boolean>) = ChangePasswordPresenter(
        recorder<ChangePasswordView>(viewCalls),
        object : ChangePasswordUseCase by rules {
            override fun execute(oldPassword: String, newPassword: String): Observable<Boolean> {
                // This counts requests that get past the local checks. It stays at 0 when any
                // check rejects the input first.
                requests++
                return answer
            }
        },
        Schedulers.immediate(), Schedulers.immediate(), recorder<Navigator>(navigatorCalls))

    @Test
    fun invalidNewPasswordGetsOneMessageAndSendsNothing() {
        val presenter = presenter(Observable.just(true))

        // Each input fails exactly one rule. "short" fails on length, and "has a space" passes
        // length but fails on spaces, so the checks run length first, then spaces, then
        // confirmation.
        presenter.changePasswordProcess("current1", "short", "short")
        presenter.changePasswordProcess("current1", "has a space", "has a space")
        presenter.changePasswordProcess("current1", "password1", "password2")

        assertEquals(listOf(
            "showLoading", "incorrectNewPasswordLength", "hideLoading",
            "showLoading", "incorrectNewPasswordWhiteSpaces", "hideLoading",
            "showLoading", "passwordsMismatch", "hideLoading"), viewCalls)
        assertEquals(0, requests)
    }

    @Test
    fun onlyAnAcceptedChangeClosesTheScreen() {
        // A network failure and any other error each reach their own callback, and neither one
        // closes the screen.
        presenter(Observable.error(RetrofitException.networkError(IOException("offline"))))
            .changePasswordProcess("current1", "password1", "password1")
        presenter(Observable.error(IllegalStateException("broken")))
            .changePasswordProcess("current1", "password1", "password1")
        assertEquals(emptyList<String>(), navigatorCalls)

        presenter(Observable.just(true)).changePasswordProcess("current1", "password1", "password1")

        // In every outcome hideLoading comes before the result callback.
        assertEquals(listOf(
            "showLoading", "hideLoading", "onNetworkError",
            "showLoading", "hideLoading", "onUnexpectedError",
            "showLoading", "hideLoading", "notifySuccess"), viewCalls)
        // This is a single call, made by the only accepted attempt.
        assertEquals(listOf("closeScreen"), navigatorCalls)
    }
}
