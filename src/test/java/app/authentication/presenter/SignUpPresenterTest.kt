package app.authentication.presenter

import android.app.Application
import app.account.interactor.AuthConfiguration
import app.account.interactor.AuthTracker
import app.account.interactor.SignUpInteractor
import app.account.interactor.SignUpSource
import app.auth.view2.SignUpView
import app.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable
import rx.schedulers.Schedulers
import java.lang.reflect.Proxy

/**
 * The sign-up form is checked locally (e-mail, password length, spaces, confirmation), one message
 * per attempt, and only a valid form is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpPresenterTest {

    private val viewCalls = mutableListOf<String>()
    private val sent = mutableListOf<String>()

    private inline fun <reified T> recorder(calls: MutableList<String>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls.add(method.name); null
        } as T

    /**
     * This interactor is used only for its local rules. The send method is overridden below, and
     * the null collaborators are never reached by the checks.
     */
    private val rules = SignUpInteractor(null, null, null, null, null, null, null, null, "email")

    private val presenter = SignUpPresenter(
        recorder<SignUpView>(viewCalls),
        object : SignUpSource by rules {
            // The first argument recorded here is the e-mail address, as the valid-form test
            // expects.
            override fun doSignUp(firstnameLastname: String, password: String, optInSelected: Boolean,
                                  countryCode: String): Observable<Void> {
                sent.add(firstnameLastname)
                // An empty observable completes without emitting, and that completion alone is
                // reported as success.
                return Observable.empty()
            }
        },
        recorder<AuthTracker>(mutableListOf()), recorder<AuthConfiguration>(mutableListOf()),
        Schedulers.immediate(), Schedulers.immediate(), recorder<Navigator>(mutableListOf()))

    @Test
    fun eachInvalidFormGetsItsFirstFailingRuleAndIsNotSent() {
        // An address without "@" fails first, even though the passwords are valid and match.
        presenter.signUpProcess("reader.example.com", "password1", "password1", true, "home")
        presenter.signUpProcess("reader@example.com", "short", "short", true, "home")
        presenter.signUpProcess("reader@example.com", "has a space", "has a space", true, "home")
        presenter.signUpProcess("reader@example.com", "password1", "password2", true, "home")

        assertEquals(listOf(
            "showLoading", "incorrectEmail", "hideLoading",
            "showLoading", "incorrectPasswordLength", "hideLoading",
            "showLoading", "incorrectPasswordWhiteSpaces", "hideLoading",
            "showLoading", "passwordsMismatch", "hideLoading"), viewCalls)
        // None of the invalid forms reached the send call.
        assertEquals(emptyList<String>(), sent)
    }

    @Test
    fun validFormIsSentAndItsSuccessReported() {
        presenter.signUpProcess("reader@example.com", "password1", "password1", true, "home")

        assertEquals(listOf("reader@example.com"), sent)
        // The source screen is read before onSuccess, and hideLoading comes last.
        assertEquals(listOf("showLoading", "getSourceScreen", "onSuccess", "hideLoading"), viewCalls)
    }
}
