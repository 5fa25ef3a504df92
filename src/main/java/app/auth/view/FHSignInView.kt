/*
 * Sign-in button view. A click either opens the sign-in form fragment in the hosting
 * AuthenticationView or passes the source screen to an injected FHSignInPresenter. In init,
 * injection through FHAuthComponent comes first, then the sign-in text is set, then customize
 * attaches this view as the click listener.
 */
package app.auth.view

import android.app.Activity
import android.content.Context
import android.util.Log
import app.di.component.FHAuthComponent
import app.di.factory.FhAuthPresenterModule
import app.di.factory.ActivityModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class FHSignInView(context: Context, paramSourceScreen: String) :
		AuthButtonView(context, paramSourceScreen), AuthButtonListener {

	@Inject lateinit var presenter: FHSignInPresenter
	private val TAG = FHSignInView::class.java.name

	override fun trackEvent(paramSourceScreen: String) {
		presenter.trackEvent(R.string.an_click_fh_sign_in, paramSourceScreen)
	}

	init {
		initializeInjector()
		buttonTextResId = R.string.sign_in_button
		customize(context, this)
	}

	/**
	 * Inside an AuthenticationView the form fragment opens and the presenter is not called. Any
	 * other Activity host hands the source screen to signInFH instead.
	 */
	override fun onAuthLoginClicked() {
		if (context as Activity is AuthenticationView) {
			(context as AuthenticationView).goToFHSignInFormFragment()
		} else {
			presenter.signInFH(paramSourceScreen)
		}
	}

	override val viewType: Int get() {
		return 10
	}

	override fun initializeInjector() {
		val builder =
				FHAuthComponent.builder()
						.applicationComponent(
								(context.applicationContext as CalnovoApplication).applicationComponent)
						.fHAuthActionsModule(FhAuthPresenterModule())
		if (context is Activity) builder.activityModule(ActivityModule(context as Activity))
		else {
			Log.e(TAG, "Non appropiate context to inject module")
		}
		builder.build().inject(this)
	}

}
