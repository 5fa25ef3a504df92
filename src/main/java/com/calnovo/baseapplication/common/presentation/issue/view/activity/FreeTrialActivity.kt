/*
 * Presents the free trial offer for one product, whose id arrives as a Long intent extra. After
 * the layout, toolbar and injection are set up, onCreate asks the presenter to validate the trial.
 * The view callbacks then fill one shared card: either the offer with its price, or a shop alert.
 * Loading and error callbacks toggle a spinner or show snack bars. A successful result for request
 * 1001 makes the presenter re-check active subscriptions for the same product.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.presenter.Destroyable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics.Analytics
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.di.component.FreeTrialComponent
import app.di.factory.FreeTrialModule
import app.rx.UiUtils
import app.issues.view.FreeTrialView
import app.issues.view.SubscriptionAlertView
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import kotlinx.android.synthetic.main.activity_free_trial.*
import javax.inject.Inject

/**
 * File-private, so code elsewhere cannot reference this key by name.
 */
private const val EXTRA_TARGET_KEY = "EXTRA_TARGET_KEY"

/**
 * Activity that shows the free trial offer of a product
 */
class FreeTrialActivity : BaseErrorActivity(), SubscriptionAlertView, Initializer, ScreenTracker {

    @Inject lateinit var presenter: FreeTrialView

    override fun getPresenter(): Destroyable = presenter

    override fun getSourceScreen(): String = getString(R.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun initializeInjector() {
        FreeTrialComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .freeTrialModule(FreeTrialModule(this))
            .build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_trial)
        setupToolbar()
        // Injection runs here, after setContentView, but before the next line first reads the
        // lateinit presenter.
        initializeInjector()
        presenter.validateFreeTrialAction(getAppProductId())
        trackScreen()
    }

    private fun setupToolbar() {
        toolbar?.setTitle(getString(R.string.free_trial_activity_title))
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so an absent id is passed on as product 0.
     */
    private fun getAppProductId() = intent.extras.getLong(EXTRA_TARGET_KEY)

    override fun getSignInTitle(): String = getString(R.string.start_reading)

    override fun onNetworkError() {
        UiUtils.getSnackBar(findViewById(android.R.id.content),
                getString(R.string.network_error), 0).show()
    }

    override fun onUnexpectedError() {
        UiUtils.getSnackBar(findViewById(android.R.id.content),
                getString(R.string.unexpected_error), 0).show()
    }

    /**
     * The message embeds the app name and the disclaimer embeds the price formatted with the
     * display currency. The button is rebound to FreeTrialActionClickListener, which replaces any
     * shop listener left by showSubscriptionAlert.
     */
    override fun showFreeTrialInformationAlert(price: Double, displayCurrency: String) {
        activity_free_trial_container_cv?.setVisible()
        activity_free_trial_message_tv?.text =
                String.format(getString(R.string.free_trial_description),
                        getString(R.string.app_name))
        activity_free_trial_cta_b?.text = getString(R.string.free_trial_activity_button)
        activity_free_trial_cta_b?.setOnClickListener(FreeTrialActionClickListener(this))
        val formattedPrice = UiUtils.formatPrice(displayCurrency, price)
        activity_free_trial_disclaimer_tv?.text =
                String.format(getString(R.string.aycr_free_trial_text), formattedPrice)
        activity_free_trial_disclaimer_tv?.setVisible()
    }

    override fun showLoading() {
        activity_free_trial_loading_container_ll?.setVisible()
    }

    override fun hideLoading() {
        activity_free_trial_loading_container_ll?.setGone()
    }

    /**
     * Uses the same card and button as the offer, so whichever alert ran last sets the button's
     * text and target. The disclaimer is hidden, and the message text is left as it was.
     */
    override fun showSubscriptionAlert() {
        activity_free_trial_container_cv?.setVisible()
        activity_free_trial_cta_b?.text = getString(R.string.back_to_shop)
        activity_free_trial_cta_b?.setOnClickListener(NavigateToShopClickListener(this))
        activity_free_trial_disclaimer_tv?.setGone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1001 triggers the re-check. A cancel, or any other request
        // code, is ignored.
        if (Activity.RESULT_OK == resultCode &&
                1001 == requestCode) {
            presenter.checkUserActiveSubscriptionsForTrialAction(getAppProductId())
        }
    }

    override fun trackScreen(vararg params: String) {
        val properties = HashMap<String, String>()
        properties[getString(R.string.an_param_product_id)] = getAppProductId().toString()
        Analytics.INSTANCE.trackScreen(getString(R.string.an_shop), getString(R.string.an_screen_product_page), properties)
    }
}
