package app.auth.view

import android.app.Activity
import android.content.Context
import android.util.Log
import app.auth.list.BUTTON_FENRAVO_SIGNUP
import app.di.component.PartnerAuthComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.PartnerAuthModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

/**
 * PartnerSignUpButton is used to control Fenravo button for interaction with its signup option.
 */
class PartnerSignUpButton constructor(context: Context, paramSourceScreen: String) :
    AuthLabelView(context, paramSourceScreen), AuthLabelListener {

    /**
     * Injected in init before customize; used for both the click and tracking.
     */
    @Inject
    lateinit var presenter: FenravoAuthPresenter

    private val TAG: String = PartnerSignUpButton::class.java.name

    init {
        initializeInjector()
        this.labelTitleResId = R.string.calnovo_have_account
        this.labelActionResId = R.string.sign_up_button
        customize(context, this)
    }

    /**
     * Sign-up starts the same Fenravo sign-in flow as PartnerSignInButton; only the label and the
     * tracked event differ.
     */
    override fun onAuthActionLabelClicked() {
        presenter.signInFenravo()
    }

    override val viewType: Int get() = BUTTON_FENRAVO_SIGNUP

    /**
     * Reuses the Fenravo sign-in component and module; a non-Activity context skips the activity
     * module with only a logged error.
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
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
}
