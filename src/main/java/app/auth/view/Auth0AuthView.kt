/*
 * Sign-in button view whose clicks go to an injected Auth0SignInPresenter, which also records the
 * sign-in click event for the source screen. The init block builds the injection component before
 * customize runs, so presenter is set before this view registers itself as its own click listener.
 */
package app.auth.view

import android.app.Activity
import android.content.Context
import android.util.Log
import app.di.component.Auth0SignInComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.Auth0Module
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class Auth0AuthView(context: Context, paramSourceScreen: String) :
	AuthButtonView(context, paramSourceScreen), AuthButtonListener {

	@Inject lateinit var presenter: Auth0SignInPresenter
	private val TAG = Auth0AuthView::class.java.name

	override fun trackEvent(paramSourceScreen: String) {
		presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
	}

	init {
		initializeInjector()
		customize(context, this)
	}

	override fun onAuthLoginClicked() {
		presenter.signInAuth0()
	}

	override val viewType: Int get() {
		return 2
	}

	/**
	 * Builds the component from the application's component and an Auth0Module, adds the activity
	 * module only when the context is an Activity, then injects this view to fill presenter.
	 */
	override fun initializeInjector() {
		val builder =
			Auth0SignInComponentImpl.builder()
				.applicationComponent(
					(context.applicationContext as CalnovoApplication).applicationComponent)
				.auth0AuthModule(Auth0Module())
		if (context is Activity) builder.activityModule(ActivityModule(context as Activity))
		else {
			Log.e(TAG, "Non appropiate context to inject module")
		}
		builder.build().inject(this)
	}

}
