/*
 * Hosts the sign-in and sign-up screens as fragments in one container and returns the outcome to
 * the caller as the activity result. onCreate injects the presenter, sets the layout, and on a
 * fresh start picks the first fragment from intent extras. Each goTo method creates its fragment
 * once, keeps it in a field and passes it to replaceFragment, which returns to an existing back
 * stack entry named after the fragment class when there is one. Login results from fragment
 * callbacks or from onActivityResult end in authenticationSuccess, which sets RESULT_OK and
 * finishes; errors appear as snackbars.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.resource.ids.ViewIds
import app.auth.view2.ForgotPasswordFragment
import app.auth.view2.PartialSignUpFragment
import app.auth.view2.SignInFormFragment
import app.auth.view2.SignInFormFragment2
import app.auth.view2.SignInFragment
import app.auth.view2.SignUpFormFragment
import app.auth.view2.newInstanceOfFHSignInFormFragment
import app.auth.view2.newInstanceOfPartialSignUpFragment
import app.auth.view2.newInstanceOfSignInFormFragment
import app.auth.view2.newInstanceOfSignInFragment
import app.auth.view2.newInstanceOfSignUpFormFragment
import app.ui.callbacks.LoginListener
import app.navigation.injection.Initializer
import app.presenter.Destroyable
import app.di.component.AuthenticationActivityComponent
import app.di.factory.ActivityModule
import app.di.factory.AuthenticationPresenterModule
import app.core.shared.base.modules.common.navigation.replace
import app.rx.UiUtils
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class AuthenticationActivity : BaseErrorActivity(), AuthenticationView, LoginListener, Initializer {

    /**
     * Cached fragment instances: each is built on the first matching goTo call and reused
     * afterwards, so arguments given on later calls, such as another email, do not reach an
     * existing instance.
     */
    var signInFormFragment: SignInFormFragment? = null
    var signUpFormFragment: SignUpFormFragment? = null
    var fhSignInFormFragment: SignInFormFragment2? = null
    var partialSignUpFragment: PartialSignUpFragment? = null
    var signInFragment: SignInFragment? = null
    var forgotPasswordFragment: ForgotPasswordFragment? = null

    /**
     * Screen that started the flow, read from the intent in checkRestoringState and passed to each
     * new fragment; it stays empty when the extra is absent.
     */
    var sourceScreen = ""
    /**
     * -1 means no provider-specific result has been recorded; onActivityResult sets it so
     * authenticationSuccess can return it to the caller.
     */
    var loginRequestCode = -1

    @Inject
    lateinit var presenter: AuthenticationPresenter2

    /**
     * The layout must be set before checkRestoringState, because that method places the first
     * fragment into the container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        getViews()
        checkRestoringState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so a cancelled provider screen leaves the
        // activity as it is.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                7777 -> {
                    // If signInFragment is null the data is dropped, but the request code is still
                    // recorded.
                    signInFragment?.onGoogleAuthorizationResult(data)
                    loginRequestCode = requestCode
                }

                // Finishes straight away without recording 1001, so the caller gets whatever
                // loginRequestCode already holds.
                1001 -> authenticationSuccess()

                64206 -> {
                    signInFragment?.onFacebookSignInActivityResult(requestCode, resultCode, data)
                    loginRequestCode = requestCode
                }
            }
        }
    }

    override fun getPresenter(): Destroyable = presenter

    override fun initializeInjector() {
        AuthenticationActivityComponent
            .builder()
            .applicationComponent((application as CalnovoApplication).applicationComponent)
            .activityModule(ActivityModule(this))
            .authenticationActivityModule(AuthenticationPresenterModule())
            .build()
            .inject(this)
    }

    public override fun onBackPressed() {
        // Back pops a fragment only while more than one entry is on the back stack; otherwise it
        // closes the whole screen with the fade transition.
        if (supportFragmentManager.backStackEntryCount > 1) {
            closeCurrentFragment()
        } else {
            closeAuthenticationScreen()
        }
    }

    override fun goToPartialSignUpFragment() {
        partialSignUpFragment ?: run {
            partialSignUpFragment = newInstanceOfPartialSignUpFragment(sourceScreen)
        }
        replaceFragment(partialSignUpFragment)
    }

    override fun goToSignInFormFragment() {
        signInFormFragment ?: run {
            signInFormFragment = newInstanceOfSignInFormFragment(sourceScreen)
        }
        replaceFragment(signInFormFragment)
    }

    /**
     * The email is used only if the form does not exist yet; an already cached form is shown
     * unchanged.
     */
    override fun goToSignInFormFragment(email: String) {
        signInFormFragment ?: run {
            signInFormFragment = newInstanceOfSignInFormFragment(sourceScreen, email)
        }
        replaceFragment(signInFormFragment)
    }

    override fun goToFHSignInFormFragment() {
        fhSignInFormFragment ?: run {
            fhSignInFormFragment =
                newInstanceOfFHSignInFormFragment(sourceScreen)
        }
        replaceFragment(fhSignInFormFragment)
    }

    /**
     * The title only takes effect when signInFragment is first created.
     */
    override fun goToSignInFragment(title: String) {
        signInFragment ?: run {
            signInFragment = newInstanceOfSignInFragment(title, sourceScreen)
        }
        replaceFragment(signInFragment)
    }

    override fun goToForgotPasswordFragment() {
        // When the presenter reports an external forgot-password flow, it handles navigation and
        // no fragment is shown here.
        if (presenter.isExternalForgotPasswordAvailable()) {
            presenter.goToExternalForgotPasswordView()
        } else {
            forgotPasswordFragment ?: run {
                forgotPasswordFragment = ForgotPasswordFragment.newInstance()
            }
            replaceFragment(forgotPasswordFragment)
        }
    }

    override fun goToSignUpFormFragment() {
        signUpFormFragment ?: run {
            signUpFormFragment = newInstanceOfSignUpFormFragment(sourceScreen) }
        replaceFragment(signUpFormFragment)
    }

    /**
     * The sourceScreen parameter shadows the field, so the value passed in, not the activity's,
     * goes to a new form.
     */
    override fun goToSignUpFormFragment(email: String, sourceScreen: String) {
        signUpFormFragment ?: run {
            signUpFormFragment = newInstanceOfSignUpFormFragment(sourceScreen, email)
        }
        replaceFragment(signUpFormFragment)
    }

    override fun goToSignUpFormFragmentWithEmail(email: String?, sourceScreen: String) {
        signUpFormFragment ?: run {
            signUpFormFragment = newInstanceOfSignUpFormFragment(sourceScreen, email)
        }
        replaceFragment(signUpFormFragment)
    }

    override fun goToSignUpFormFragmentWithAccountId(accountId: String, sourceScreen: String) {
        signUpFormFragment ?: run {
            // Only accountId is passed by name, so email keeps the factory's default.
            signUpFormFragment = newInstanceOfSignUpFormFragment(sourceScreen, accountId = accountId)
        }
        replaceFragment(signUpFormFragment)
    }

    override fun authenticationError(message: String?) {
        showSnackBar(message)
    }

    override fun authenticationSuccess() {
        // Hand the recorded login request code back to the caller when there is one.
        if (loginRequestCode > -1) {
            val intent = Intent()
            intent.putExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE", loginRequestCode)
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_OK)
        }
        closeAuthenticationScreen()
    }

    override fun closeAuthenticationScreen() {
        finish()
        // Called right after finish so the fade animations apply to this closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun goToSignUpFormFragment(email: String?, accountId: String?, sourceScreen: String) {
        signUpFormFragment ?: run {
            signUpFormFragment = newInstanceOfSignUpFormFragment(sourceScreen, email, accountId)
        }
        replaceFragment(signUpFormFragment)
    }

    override fun closeCurrentFragment() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Fragments that report a finished login through LoginListener go down the same success path
     * as the activity results.
     */
    override fun onLoginDone() = authenticationSuccess()

    override fun showMessage(message: String?) = showSnackBar(message)

    override fun networkError(retry: View.OnClickListener?) {
        // An indefinite snackbar stays on screen until it is dismissed or its action is used; the
        // retry action is attached only when retry is non-null.
        showSnackBar(getString(R.string.network_error), retry, Snackbar.LENGTH_INDEFINITE)
    }

    override fun unexpectedError(retry: View.OnClickListener?) {
        showSnackBar(getString(R.string.unexpected_error), retry, Snackbar.LENGTH_INDEFINITE)
    }

    private fun checkRestoringState(savedInstanceState: Bundle?) {
        // Runs only when savedInstanceState is null, so a recreated activity does not choose a
        // start fragment again.
        savedInstanceState ?: run {
            if (intent.hasExtra("sign_in_process_source_screen")) {
                sourceScreen = intent.getStringExtra("sign_in_process_source_screen")
            }

            // Extras are checked in the order sign_up, sign_in, partial_sign_up, fh_sign_in, and
            // the first one present wins; with none, the sign-in form is shown.
            if (intent.hasExtra("sign_up")) {
                if (intent.hasExtra("email")) {
                    goToSignUpFormFragmentWithEmail(
                        intent.getStringExtra("email"),
                        sourceScreen
                    )
                }
                // When the email branch above has already created the form, this call reuses that
                // cached instance.
                goToSignUpFormFragment()
            } else if (intent.hasExtra("sign_in")) {
                // The title defaults to the start_reading string unless sign_in_title is supplied.
                var titleSignIn = getString(R.string.start_reading)
                if (intent.hasExtra("sign_in_title")) {
                    titleSignIn = intent.getStringExtra("sign_in_title")
                }
                goToSignInFragment(titleSignIn)
            } else if (intent.hasExtra("partial_sign_up")) {
                goToPartialSignUpFragment()
            } else if (intent.hasExtra("fh_sign_in")) {
                goToFHSignInFormFragment()
            } else {
                goToSignInFormFragment()
            }
        }
    }

    private fun getViews() {
        setContentView(R.layout.activity_authentication)
        (findViewById<RelativeLayout>(ViewIds.authentication_container)).setOnClickListener {
            closeAuthenticationScreen()
        }
    }

    private fun replaceFragment(fragment: Fragment?) {
        // The tag is the fragment's simple class name, so every instance of one class shares a
        // tag.
        val fragmentTag = fragment?.javaClass?.simpleName

        // popBackStackImmediate with flag 0 pops the entries above the newest entry with that
        // name, keeps that entry and returns true; a replace happens only when no such entry
        // exists.
        if (!supportFragmentManager.popBackStackImmediate(fragmentTag, 0)) {

            supportFragmentManager.replace(
                    R.id.fragment_container,
                    fragment,
                    fragmentTag
            )
        }
    }

    /**
     * Without an action the snackbar has no button; the default duration is LENGTH_LONG.
     */
    private fun showSnackBar(
        message: String?,
        action: View.OnClickListener? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) {
        UiUtils.getSnackBar(findViewById(android.R.id.content), message, duration).also {
            action?.let { clickListener ->
                it.setAction(getString(R.string.retry), clickListener)
            }
        }.show()
    }
}
