/*
 * Shows the thank-you screen after a bundle purchase and reports that purchase to the injected
 * presenter. onCreate runs in a fixed order. It injects, inflates the layout and wires the explore
 * button to ThankYouGoHomeClickListener. It then fills the two messages with the app name, reads
 * the order result from the intent extras and hands it to the presenter for tracking.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.presenter.Destroyable

import android.os.Bundle
import app.navigation.injection.Initializer
import app.di.component.BundleThankYouComponent
import app.di.factory.BundleModule
import app.purchase.model.BundleOrderResultView
import app.issues.view.BundlePurchaseView as BundlePurchasePresenter
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import kotlinx.android.synthetic.main.activity_bundle_thank_you.*
import javax.inject.Inject

class BundleThankYouActivity : BaseErrorActivity(), Initializer {

    @Inject
    lateinit var presenter: BundlePurchasePresenter

    override fun getPresenter(): Destroyable = presenter

    private fun getViews() {
        setContentView(R.layout.activity_bundle_thank_you)
    }

    private fun setViewsListener() {
        ty_explore_button.setOnClickListener(ThankYouGoHomeClickListener(this))
    }

    override fun initializeInjector() {
        BundleThankYouComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .bundleThankYouModule(BundleModule(this))
                .build().inject(this)
    }

    private fun setInitialData() {
        tv_welcome_message?.text = String.format(getString(R.string.yeah),
                getString(R.string.app_name))
        tv_ready_message?.text = String.format(getString(R.string.aycr_ready_message),
                getString(R.string.app_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the presenter call at the end, because a lateinit presenter
        // throws if read while unset. The layout must be set before the synthetic views are
        // touched, or the non-null explore button lookup fails.
        initializeInjector()
        getViews()
        setViewsListener()
        setInitialData()
        val bundleOrderResultView =
                intent.extras.getParcelable<BundleOrderResultView>("EXTRA_ORDER_BUNDLE_RESULT")
        presenter.trackBundlePurchase(bundleOrderResultView)
    }
}
