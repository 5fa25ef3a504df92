/*
 * Shows the summary screen for a completed order, using the OrderResultView and optional campaign
 * code taken from the launching intent's extras. onCreate injects the presenter first, then
 * inflates the layout, wires both buttons and fills in the cover, name and price. It then gives
 * the order to the presenter and records a purchase analytics event. The overridden view callbacks
 * fill in what the order contains, show or hide a progress dialog and show snackbars whose retry
 * repeats the read action. Between onStart and onStop the activity is registered on the default
 * EventBus, so download errors reach the presenter only while it is visible.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.presenter.Destroyable

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import app.analytics.Analytics
import app.resource.ids.ViewIds
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.di.component.ThankYouComponent
import app.di.factory.ThankYouModule
import app.rx.UiUtils
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import app.purchase.model.OrderResultView
import app.issues.view.ReaderOrderView
import app.issues.view.SdkEventsView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThankYouActivity : BaseErrorActivity(), Initializer, SdkEventsView,
  View.OnClickListener, ScreenTracker {

  /**
   * Assigned by initializeInjector; any use before that throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var presenter: ReaderOrderView

  override fun getPresenter(): Destroyable = presenter

  private val progressDialog by lazy { ProgressDialog(this) }
  /**
   * Built on the first showForbiddenDownloadError call and reused on every later call.
   */
  private val forbiddenDownloadDialog: AlertDialog by lazy { AlertDialog.Builder(this).create() }

  /**
   * Null when the intent has no extras or no such key; it is only passed on for subscription
   * purchase tracking.
   */
  private fun getAppliedCampaignCode() =
    intent.extras?.getString("EXTRA_APPLIED_CAMPAIGN_CODE", null)

  /**
   * Reads the extra again on every call; the !! throws NullPointerException if the extras or the
   * parcel are missing, so this screen needs that extra to start.
   */
  private fun getOrderResultView() = intent.extras?.getParcelable<OrderResultView>(
    "EXTRA_ORDER_RESULT_VIEW")!!

  /**
   * setContentView must run before any findViewById; the safe calls on the toolbar chain skip
   * setup if the layout has no toolbar.
   */
  private fun getViews() {
    setContentView(R.layout.activity_thank_you)
    findViewById<CalnovoToolbar>(ViewIds.toolbar)?.initialize(this)
      ?.setHomeIconVisibility(true)
      ?.setTitleVisibility(true)
      ?.setTitle(getString(R.string.title_thank_you_page))
  }

  /**
   * The static fields are filled in first, and only then is the order handed to the presenter.
   */
  private fun setInitialData() {
    UiUtils.glideLoadScaledImage(
      this, findViewById<ImageView>(ViewIds.iv_publication_cover),
      getOrderResultView().coverImage)
    findViewById<TextView>(ViewIds.tv_publication_name).text = getOrderResultView().publicationName
    findViewById<TextView>(ViewIds.tv_total_price).text =
      UiUtils.formatPrice(getOrderResultView().currencyCode, getOrderResultView().orderAmount)
    presenter.setOrderDetailData(getOrderResultView())
  }

  /**
   * Both buttons share this activity as their listener, and onClick tells them apart by view id.
   */
  private fun setViewsListener() {
    findViewById<CalnovoConversionButton>(ViewIds.read_button).setOnClickListener(this)
    findViewById<TextView>(ViewIds.back_button).setOnClickListener(this)
  }

  private fun trackBackToShop() {
    val analyticsEvent = getString(R.string.an_action_click_thank_you_go_to_shop)
    Analytics.INSTANCE.trackAction(analyticsEvent, trackingThankYouButtonsParams())
  }

  private fun trackClickOpenIssue() {
    val analyticsEvent = getString(R.string.an_action_click_thank_you_open_issue)
    Analytics.INSTANCE.trackAction(analyticsEvent, trackingThankYouButtonsParams())
  }

  /**
   * The issue count picks the purchase type: for example, 12 issues counts as a subscription and
   * carries the campaign code, while 1 (or 0) counts as a single issue.
   */
  private fun trackPurchase() {
    if (getOrderResultView().numberOfIssues > 1) {
      val itemType = getString(R.string.an_param_item_type_subscription)
      presenter.trackSubscriptionPurchase(itemType, getAppliedCampaignCode())
    } else {
      val itemType = getString(R.string.an_param_item_type_single_issue)
      presenter.trackSingleIssuePurchase(itemType)
    }
  }

  /**
   * Keys are localized resource strings and values are the ids as text, the same shape that
   * trackScreen builds.
   */
  private fun trackingThankYouButtonsParams(): Map<String, String> {
    val trackingParams = hashMapOf<String, String>()
    trackingParams[getString(R.string.an_param_issue_id)] = getOrderResultView().issueId.toString()
    trackingParams[getString(R.string.an_param_publication_id)] =
      getOrderResultView().publicationId.toString()
    return trackingParams
  }

  override fun hideLoading() = progressDialog.dismiss()

  /**
   * Must run before anything reads presenter, which is why onCreate calls it straight after super.
   */
  override fun initializeInjector() {
    ThankYouComponent
      .builder()
      .applicationComponent(applicationComponent)
      .activityModule(activityModule)
      .thankYouModule(ThankYouModule(this))
      .build()
      .inject(this)
  }

  /**
   * Clicks from views whose id matches neither case do nothing.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.back_button -> {
        trackBackToShop()
        presenter.clickOnBackToShopButton()
      }
      R.id.read_button -> {
        trackClickOpenIssue()
        presenter.clickOnReadButton()
      }
    }
  }

  /**
   * The order matters: setInitialData needs both the injected presenter and the inflated views,
   * and the purchase is tracked once the data is in place.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initializeInjector()
    getViews()
    setViewsListener()
    setInitialData()
    trackPurchase()
  }

  /**
   * With POSTING the handler runs on whichever thread posted the event, so the presenter may be
   * called off the main thread.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  fun onDowloadErrorEvent(downloadErrorEvent: DownloadErrorEvent) {
    val publicationId = downloadErrorEvent.publicationId
    val issueId = downloadErrorEvent.issueId
    val exception = downloadErrorEvent.exception
    presenter.onReaderOpenError(publicationId, issueId, exception)
  }

  /**
   * An indefinite snackbar stays until it is dismissed or its action is used; retry calls
   * clickOnReadButton directly, without the open-issue analytics event.
   */
  override fun onNetworkError() {
    UiUtils.getSnackBar(findViewById(android.R.id.content),
      getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE).apply {
      setAction(getString(R.string.retry)) { presenter.clickOnReadButton() }
      show()
    }
  }

  /**
   * Closes the dialog when the activity leaves the foreground, so it is not left showing.
   */
  override fun onPause() {
    super.onPause()
    if (progressDialog.isShowing()) progressDialog.dismiss()
  }

  /**
   * Runs on every resume, so returning to this screen records it again.
   */
  override fun onResume() {
    super.onResume()
    trackScreen()
  }

  override fun onStart() {
    super.onStart()
    registerToSdkEvents()
  }

  override fun onStop() {
    super.onStop()
    unRegisterFromSdkEvents()
  }

  override fun onUnexpectedError() {
    UiUtils.getSnackBar(findViewById(android.R.id.content),
      getString(R.string.unexpected_error), Snackbar.LENGTH_INDEFINITE).apply {
      setAction(getString(R.string.retry)) { presenter.clickOnReadButton() }
      show()
    }
  }

  /**
   * The isRegistered check stops EventBus from rejecting a second registration of the same
   * subscriber.
   */
  override fun registerToSdkEvents() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun showForbiddenDownloadError(exception: Throwable) = forbiddenDownloadDialog.show()

  override fun showLoading() = progressDialog.show()

  override fun showSingleIssueData() {
    findViewById<TextView>(ViewIds.tv_order_contains_title).setText(R.string.issue_title)
    findViewById<TextView>(ViewIds.tv_order_contains_content).text = getOrderResultView().issueName
    findViewById<CalnovoConversionButton>(ViewIds.read_button).text = getString(R.string.read_issue)
  }

  /**
   * The issue count is put into the description format string; for example, 12 is substituted into
   * R.string.subscribe_description.
   */
  override fun showSubscriptionData() {
    findViewById<TextView>(ViewIds.tv_order_contains_title).setText(R.string.package_title)
    findViewById<TextView>(ViewIds.tv_order_contains_content).text =
      String.format(
        getString(R.string.subscribe_description),
        getOrderResultView().numberOfIssues)
    findViewById<CalnovoConversionButton>(ViewIds.read_button).text =
      getString(R.string.read_latest_issue)
  }

  /**
   * The screen name is chosen by isSinglePurchase, whereas trackPurchase decides by
   * numberOfIssues.
   */
  override fun trackScreen(vararg params: String) {
    val trackingParams = hashMapOf<String, String>()
    trackingParams[getString(R.string.an_param_issue_id)] = getOrderResultView().issueId.toString()
    trackingParams[getString(R.string.an_param_publication_id)] =
      getOrderResultView().publicationId.toString()

    if (getOrderResultView().isSinglePurchase) {
      Analytics.INSTANCE.trackScreen(getString(R.string.an_shop), getString(R.string.an_issue_thanks), trackingParams)
    } else {
      Analytics.INSTANCE.trackScreen(getString(R.string.an_shop), getString(R.string.an_subs_thanks), trackingParams)
    }
  }

  /**
   * The guard makes this a no-op if the activity was never registered.
   */
  override fun unRegisterFromSdkEvents() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
  }

}
