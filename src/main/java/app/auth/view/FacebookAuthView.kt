/*
 * Facebook sign-in button that passes its click to a Facebook LoginButton and reports the outcome
 * to an AuthenticationListener. Injection builds a FacebookSignInPresenter through a
 * SocialLoginModule that is handed this view. customize then registers that presenter as the
 * LoginButton's callback on facebookCallbackManager. The host must pass activity results to
 * onFacebookSignInResult so the SDK can deliver the login result. The AuthResultView methods turn
 * each outcome into a listener call, and every error text goes through showMessage.
 */
package app.auth.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.di.component.DaggerFacebookAuthComponent
import app.di.factory.ActivityModule
import app.di.factory.SocialLoginModule
import app.rx.UiUtils
import app.resource.ids.ViewIds
import com.audiencemedia.app483.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class FacebookAuthView(context: Context, private val authButtonActionsListener: AuthenticationListener, paramSourceScreen: String) :
		AuthButtonView(context, paramSourceScreen), AuthButtonListener, AuthResultView {

	@Inject lateinit var presenter: FacebookSignInPresenter
	/**
	 * Created once per view and declared above init, so it already exists when customize registers
	 * the callback on it.
	 */
	private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
	private val TAG = FacebookAuthView::class.java.name

	override fun trackEvent(paramSourceScreen: String) {
		presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
	}

	init {
		initializeInjector()
		buttonLayoutResId = R.layout.view_facebook_button
		buttonTextResId = R.string.sign_in_fb_button
		customize(context, this)
	}

	/**
	 * All errors leave the view here, as text for the listener's onAuthenticationError. The view
	 * itself displays nothing.
	 */
	private fun showMessage(message: String) {
		authButtonActionsListener.onAuthenticationError(message)
	}

	override val viewType: Int get() {
		return 1
	}

	override fun customize(context: Context, listener: AuthButtonListener?) {
		super.customize(context, listener)
		// If the layout has no LoginButton with this id, the let block is skipped and no
		// permission or callback is set.
		val loginButton = findViewById<LoginButton>(ViewIds.fb_login_button_from_fb_framework)
		loginButton?.let {
			it.setReadPermissions("email")
			// the injected presenter also handles the Facebook login result
			it.registerCallback(facebookCallbackManager, presenter as FacebookCallback<LoginResult>)
		}
	}

	override fun hideLoading() {
		authButtonActionsListener.hideLoading()
	}

	override fun initializeInjector() {
		val builder =
				DaggerFacebookAuthComponent.builder()
						.applicationComponent(
								(context.applicationContext as CalnovoApplication).applicationComponent)
						.facebookAuthModule(SocialLoginModule(this))
		if (context is Activity) builder.activityModule(ActivityModule(context as Activity))
		else {
			Log.e(TAG, "Non appropiate context to inject module")
		}
		builder.build().inject(this)
	}

	/**
	 * Clicks the SDK's own button in code, so the Facebook login flow starts from this view's
	 * button. Nothing happens when that LoginButton is absent.
	 */
	override fun onAuthLoginClicked() {
		val loginButton = findViewById<LoginButton>(ViewIds.fb_login_button_from_fb_framework)
		loginButton?.let {
			it.performClick()
		}
	}

	override fun onError(code: String, errorMessage: String) {
		val errorFromResource = UiUtils.getErrorFromResource(context, code, errorMessage)
		showMessage(errorFromResource)
	}

	override fun onFacebookLoginCancel() {
		showMessage(context.getString(R.string.authentication_facebook_cancelled))
	}

	override fun onFacebookLoginError(errorMessage: String) {
		// Any message containing CONNECTION_FAILURE is shown as the generic network error text.
		// Every other message is shown as received.
		if (errorMessage.contains("CONNECTION_FAILURE")) {
			showMessage(context.getString(R.string.network_error))
		} else {
			showMessage(errorMessage)
		}
	}

	override fun onFacebookLoginMissingEmail() {
		showMessage(context.getString(R.string.authentication_facebook_missing_email))
	}

	override fun onFacebookLoginSuccess(token: String) {
		presenter.socialLogin(token)
	}

	fun onFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
		facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
	}

	override fun onNetworkError() {
		showMessage(context.getString(R.string.network_error))
	}

	override fun onUnexpectedError() {
		showMessage(context.getString(R.string.unexpected_error))
	}

	override fun showLoading() {
		authButtonActionsListener.showLoading()
	}

	override fun socialLoginDone() {
		authButtonActionsListener.onAuthenticationSuccess()
	}

}
