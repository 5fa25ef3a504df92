/*
 * Partial sign-up button view. A click either opens the partial sign-up fragment in the hosting
 * AuthenticationView or passes the source screen to an injected FHPartialSignInPresenter. In init,
 * injection through FHAuthComponent comes first, then the button text is set, then customize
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

class FHPartialSignUpView(context: Context, paramSourceScreen: String) :
		AuthButtonView(context, paramSourceScreen), AuthButtonListener {

	@Inject lateinit var presenter: FHPartialSignInPresenter
	private val TAG = FHPartialSignUpView::class.java.name

	override fun trackEvent(paramSourceScreen: String) {
		presenter.trackEvent(R.string.an_click_fh_sign_up, paramSourceScreen)
	}

	init {
		initializeInjector()
		buttonTextResId = R.string.fh_sign_in_button
		customize(context, this)
	}

	/**
	 * The branch depends on the host. Inside an AuthenticationView the presenter is bypassed,
	 * while any other Activity host hands the source screen to the presenter.
	 */
	override fun onAuthLoginClicked() {
		if (context as Activity is AuthenticationView) {
			(context as AuthenticationView).goToPartialSignUpFragment()
		} else {
			presenter.partialSignInFH(paramSourceScreen)
		}
	}

	override val viewType: Int get() {
		return 7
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
