/*
 * Label view whose action starts the same Auth0 sign-in as the button view, but records the
 * sign-up event name instead. In init, injection runs first, then the title and action strings are
 * assigned, then customize registers this view as the label listener.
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

class Auth0SignUpLabelView(context: Context, paramSourceScreen: String) :
	AuthLabelView(context, paramSourceScreen), AuthLabelListener {

	@Inject lateinit var presenter: Auth0SignInPresenter
	private val TAG = Auth0SignUpLabelView::class.java.name

	override fun trackEvent(paramSourceScreen: String) {
		presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
	}

	init {
		initializeInjector()
		// These are assigned before customize runs, so anything customize reads from these fields
		// sees the sign-up texts.
		labelTitleResId = R.string.calnovo_have_account
		labelActionResId = R.string.sign_up_button
		customize(context, this)
	}

	override fun onAuthActionLabelClicked() {
		presenter.signInAuth0()
	}

	override val viewType: Int get() {
		return 5
	}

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
