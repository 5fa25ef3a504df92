/*
 * Signs the user in with an access token taken from the launch Intent and reports the result to
 * the caller. onCreate reads the token, injects the presenter, then calls login, which sends the
 * project id, application id and token to the presenter. The presenter answers through the
 * AuthenticationCallbacks overrides. Each failure shows a dialog whose positive button retries and
 * whose negative button cancels, and success returns RESULT_OK. progressDialog and alertDialog are
 * replaced each time a dialog is shown.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import app.di.component.Auth0AuthenticationComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.Auth0AuthenticationModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import javax.inject.Inject

class Auth0AuthenticationActivity : BaseActivity2(), AuthenticationCallbacks {

    override fun getSourceScreen(): String {
        return getString(R.string.an_value_auth0_sign_in_source_screen)
    }

    @Inject
    lateinit var auth0AuthenticationPresenter: SignInProcessView
    private lateinit var alertDialog: AlertDialog
    private lateinit var progressDialog: ProgressDialog
    /**
     * Stays empty when the extra is absent, and login still runs with the empty value.
     */
    private var accessToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Intent must carry some extras bundle, or the non-null assertion throws.
        if (intent.extras!!.containsKey("AUTH0_AUTHENTICATION_KEY")) {
            accessToken = intent.extras!!
                .getString("AUTH0_AUTHENTICATION_KEY")!!
        }
        // Must run before login because the presenter is lateinit and is set only by inject.
        initializeInjector()
        login()
    }

    override fun showLoading() {
        // Not cancelable, so the user cannot dismiss it while the sign-in request is running.
        progressDialog = ProgressDialog(this, null).apply {
            setCancelable(false)
        }
        progressDialog.show()
    }

    override fun hideLoading() {
        // Needs showLoading to have run first, or reading the lateinit progressDialog throws.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    fun initializeInjector() {
        Auth0AuthenticationComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .auth0AuthenticationModule(Auth0AuthenticationModule(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    /**
     * Each error path wires its own pair of listener classes, and each listener receives this
     * activity.
     */
    override fun onNetworkError() {
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.title_error_dialog_authentication)
            .setMessage(R.string.network_error)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.retry), RetryLoginDialogClickListener(this))
            .setNegativeButton(getString(R.string.cancel), CancelExitDialogClickListener(this)).create()
        alertDialog.show()
    }

    override fun onUnexpectedError() {
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.title_error_dialog_authentication)
            .setMessage(R.string.unexpected_error)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.retry), RetryLoginPromptClickListener(this))
            .setNegativeButton(getString(R.string.cancel), CancelExitPromptClickListener(this)).create()
        alertDialog.show()
    }

    /**
     * The message from the failure is shown exactly as received.
     */
    override fun onAuthenticationFailure(errorType: String, message: String) {
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.title_error_dialog_authentication)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.retry), RetryLoginClickListener(this))
            .setNegativeButton(getString(R.string.cancel), ExitDialogClickListener(this)).create()
        alertDialog.show()
    }
    fun login() {
        // Both ids are read from integer resources on every attempt, including retries.
        auth0AuthenticationPresenter.signInProcess(
            resources.getInteger(R.integer.zenith_project_id),
            resources.getInteger(R.integer.zenith_application_id),
            accessToken
        )
    }

    override fun onAuthenticationSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
        // Passing zero for both animations closes the screen without a transition.
        overridePendingTransition(0, 0)
    }
}
