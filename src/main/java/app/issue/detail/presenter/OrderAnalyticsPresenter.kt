/*
 * Bundle purchase view that reports completed bundle purchases to analytics and sends the user to
 * the home shop tab. The base presenter gets immediate schedulers on both sides, so no thread
 * switch is made for it.
 */
package app.issue.detail.presenter

import android.util.SparseArray
import app.analytics.purchase.AnalyticsPurchaseBundle
import app.analytics3.AnalyticsTracker
import app.purchase.model.BundleOrderResultView
import app.issues.view.BundlePurchaseView
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.rx.UiUtils
import com.audiencemedia.app483.R
import rx.schedulers.Schedulers

class OrderAnalyticsPresenter(private val navigator: Navigator,
                              private val calnovoAnalyticsRepository: AnalyticsTracker) :
    BasePresenter(Schedulers.immediate(), Schedulers.immediate()), BundlePurchaseView {

  /**
   * Builds the parameters keyed by string resource ids: the price formatted with the order
   * currency, and the current time in epoch milliseconds as text, taken when the method runs.
   */
  private fun getTrackSubscriptionParams(response: BundleOrderResultView): SparseArray<String> {
    val formatCurrency = UiUtils.formatPrice(response.currency, response.price)
    val params = SparseArray<String>()
    params.put(R.string.an_param_price, formatCurrency)
    params.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
    return params
  }

  override fun goToHome() {
    navigator.navigateToHomeAndSelectShopTab()
  }

  /**
   * Records each purchase twice under the same action id: once as an action with the price and
   * timestamp parameters, then as a purchase bundle with the quantity widened to Long.
   */
  override fun trackBundlePurchase(order: BundleOrderResultView) {
    calnovoAnalyticsRepository.trackAction(
        R.string.an_action_purchase_access_bundle, getTrackSubscriptionParams(order))
    calnovoAnalyticsRepository.trackPurchase(R.string.an_action_purchase_access_bundle,
        AnalyticsPurchaseBundle(order.productId,
            order.productName,
            order.currency,
            order.price,
            order.quantity.toLong()))
  }
}
