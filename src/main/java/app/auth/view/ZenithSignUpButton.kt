/*
 * Renders the sign-up label of the auth option list and routes its click. Inside an
 * AuthenticationView activity the click switches to the sign-up form fragment. Elsewhere the
 * injected presenter's signUpZenith runs with the source screen. It shares ZenithAuthComponentImpl
 * and ZenithAuthModule with ZenithSignInButton and differs in label text, target and tracked event
 * key.
 */
package app.auth.view

import android.app.Activity
import android.content.Context
import android.util.Log
import app.auth.list.BUTTON_ZENITH_SIGNUP
import app.di.component.ZenithAuthComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.ZenithAuthModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

/**
 * ZenithSignUpButton is used to control Zenith button interaction with its signup option.
 */
class ZenithSignUpButton constructor(context: Context, paramSourceScreen: String) :
    AuthLabelView(context, paramSourceScreen),
    AuthLabelListener {

    private val TAG: String = ZenithAuthView::class.java.name

    @Inject
    lateinit var presenter: ZenithAuthPresenter

    /**
     * Injection comes first since presenter is lateinit; the label resources are set before
     * customize receives this view as its listener.
     */
    init {
        initializeInjector()
        this.labelTitleResId = R.string.calnovo_have_account
        this.labelActionResId = R.string.sign_up_button
        customize(context, this)
    }

    override fun onAuthActionLabelClicked() {
        val activity = context as Activity
        // inside the authentication screen, switch to the sign-up form fragment.
        if (activity is AuthenticationView) {
            activity.goToSignUpFormFragment()
        } else {
            presenter.signUpZenith(paramSourceScreen)
        }
    }

    override val viewType: Int get() = BUTTON_ZENITH_SIGNUP

    /**
     * A non-Activity context only logs an error and builds the component without the activity
     * module.
     */
    override fun initializeInjector() {
        val componentBuilder = ZenithAuthComponentImpl.builder()
            .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
            .zenithAuthModule(ZenithAuthModule())
        if (context is Activity) {
            componentBuilder.activityModule(ActivityModule(context as Activity))
        } else {
            Log.e(TAG, "Non appropiate context to inject module")
        }
        componentBuilder.build().inject(this)
    }

    /**
     * Tracked under the sign-up click key, unlike the sign-in label.
     */
    override fun trackEvent(paramSourceScreen: String) =
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
}
