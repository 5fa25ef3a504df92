/*
 * Restore-purchases entry of the auth option list. A click asks the host listener for Google
 * account interaction. An Intent carrying an account name then shows loading and starts a
 * presenter restore. The presenter reports back through the RestorePurchasesCallback methods,
 * which forward success or an error to the same listener.
 */
package app.auth.view

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.auth.list.BUTTON_RESTORE_PURCHASES
import app.di.component.RestorePurchasesComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.StoreModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

/**
 * Restore Purchases button for purchases restoration interaction
 */
class RestorePurchasesButton constructor(
    context: Context,
    private val authButtonActionsListener: RestorePurchasesListener,
    paramSourceScreen: String
) : AuthButtonView(context, paramSourceScreen), AuthButtonListener, RestorePurchasesCallback {

    private val TAG: String = RestorePurchasesButton::class.java.name

    @Inject
    lateinit var presenter: RestorePurchasesPresenter

    /**
     * Injection runs first because presenter is lateinit and is read by trackEvent and
     * onGoogleAuthorizationResult.
     */
    init {
        initializeInjector()
        this.buttonTextResId = R.string.auth_restore_purchases_button
        customize(context, this)
    }

    override fun onAuthLoginClicked() {
        authButtonActionsListener.requestUserInteractionGooglePurchases()
    }

    /**
     * Matches the adapter's BUTTON_RESTORE_PURCHASES type, which creates this view.
     */
    override val viewType: Int get() = BUTTON_RESTORE_PURCHASES

    override fun initializeInjector() {
        // StoreModule receives this button, which implements RestorePurchasesCallback; a
        // non-Activity context logs an error and builds without the activity module.
        val componentBuilder = RestorePurchasesComponentImpl.builder()
            .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
            .restorePurchasesAuthModule(StoreModule(this))
        if (context is Activity) {
            componentBuilder.activityModule(ActivityModule(context as Activity))
        } else {
            Log.e(TAG, "Non appropiate context to inject module")
        }
        componentBuilder.build().inject(this)
    }

    fun onGoogleAuthorizationResult(data: Intent?) {
        // A null Intent, or one without an account name, does nothing, so no loading is shown.
        data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let { accountName ->
            authButtonActionsListener.showLoading()
            presenter.restorePurchases(accountName)
        }
    }

    override fun onRestorePurchasesDone() {
        authButtonActionsListener.hideLoading()
        authButtonActionsListener.onRestorePurchasesSuccess()
    }

    /**
     * Both error callbacks report the same unexpected_error text; of the two, only this one hides
     * loading first.
     */
    override fun onErrorRestoringPurchases() {
        authButtonActionsListener.hideLoading()
        authButtonActionsListener.onAuthenticationError(context.getString(R.string.unexpected_error))
    }

    override fun onUnexpectedError() {
        authButtonActionsListener.onAuthenticationError(context.getString(R.string.unexpected_error))
    }

    override fun trackEvent(paramSourceScreen: String) =
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
}
