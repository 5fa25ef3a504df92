package app.di.factory

import app.analytics3.AnalyticsTracker
import app.issue.detail.presenter.OrderAnalyticsPresenter
import app.issues.view.BundlePurchaseView
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity
import app.navigation.Navigator

/**
 * Provides the presenter of the bundle thank-you screen, which tracks the bundle order and goes
 * back home. The screen itself is given but the presenter needs only the navigator and tracker.
 */
class BundleModule(view: BundleThankYouActivity) {

    /**
     * The return type is BundlePurchaseView, so callers see only that type and not
     * OrderAnalyticsPresenter.
     */
    internal fun provideBundlePresenter(navigator: Navigator, calnovoAnalyticsRepository: AnalyticsTracker): BundlePurchaseView =
            OrderAnalyticsPresenter(navigator, calnovoAnalyticsRepository)
}
