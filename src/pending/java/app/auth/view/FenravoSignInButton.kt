/*
 * Button in the auth option list that starts the Fenravo sign-in flow through an injected
 * FenravoAuthPresenter, the same presenter call FenravoSignUpButton makes for sign-up.
 */
package app.auth.view

import android.app.Activity
import android.content.Context
import android.util.Log
import app.auth.list.BUTTON_FENRAVO
import app.di.component.PartnerAuthComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.PartnerAuthModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

/**
 * Fenravo button for interaction with its authentication
 */
class FenravoSignInButton constructor(context: Context, paramSourceScreen: String) :
    AuthButtonView(context, paramSourceScreen), AuthButtonListener {

    private val TAG: String = FenravoSignInButton::class.java.name

    @Inject
    lateinit var presenter: FenravoAuthPresenter

    /**
     * Injection precedes customize so the lateinit presenter is set before clicks or trackEvent
     * can reach it.
     */
    init {
        initializeInjector()
        customize(context, this)
    }

    override fun onAuthLoginClicked() {
        presenter.signInFenravo()
    }

    override val viewType: Int get() = BUTTON_FENRAVO

    /**
     * Builds the partner component with PartnerAuthModule; without an Activity context it logs an
     * error and omits the activity module.
     */
    override fun initializeInjector() {
        val componentBuilder =
            PartnerAuthComponentImpl.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
                .fenravoAuthModule(PartnerAuthModule())
        if (context is Activity) {
            componentBuilder.activityModule(ActivityModule(context as Activity))
        } else {
            Log.e(TAG, "Non appropiate context to inject module")
        }
        componentBuilder.build().inject(this)
    }

    override fun trackEvent(paramSourceScreen: String) =
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
}
