/*
 * Sign-in button view. A click either opens the sign-in form fragment in the hosting
 * AuthenticationView or passes the source screen to an injected ZenithAuthPresenter. In init,
 * injection through ZenithAuthComponentImpl comes first, then customize attaches this view as the
 * click listener and keeps the default button text.
 */
package app.auth.view

import android.app.Activity
import android.content.Context
import android.util.Log
import app.di.component.ZenithAuthComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.ZenithAuthModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class ZenithAuthView(context: Context, paramSourceScreen: String) :
		AuthButtonView(context, paramSourceScreen), AuthButtonListener {

	@Inject lateinit var presenter: ZenithAuthPresenter
	private val TAG = ZenithAuthView::class.java.name

	override fun trackEvent(paramSourceScreen: String) {
		presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
	}

	init {
		initializeInjector()
		customize(context, this)
	}

	/**
	 * Inside an AuthenticationView the form fragment opens and the presenter is skipped. Any other
	 * Activity host hands the source screen to signInZenith.
	 */
	override fun onAuthLoginClicked() {
		if (context as Activity is AuthenticationView) {
			(context as AuthenticationView).goToSignInFormFragment()
		} else {
			presenter.signInZenith(paramSourceScreen)
		}
	}

	override val viewType: Int get() {
		return 0
	}

	override fun initializeInjector() {
		val builder =
				ZenithAuthComponentImpl.builder()
						.applicationComponent(
								(context.applicationContext as CalnovoApplication).applicationComponent)
						.zenithAuthModule(ZenithAuthModule())
		if (context is Activity) builder.activityModule(ActivityModule(context as Activity))
		else {
			Log.e(TAG, "Non appropiate context to inject module")
		}
		builder.build().inject(this)
	}

}
