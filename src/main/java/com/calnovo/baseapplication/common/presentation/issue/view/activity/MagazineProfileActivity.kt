/*
 * Shows the profile screen of a single magazine issue: the cover, name, category, description,
 * table of contents, lists of recent and special issues, and the purchase, subscription,
 * add-to-library and read buttons. The injected presenter drives the screen. On every resume the
 * activity asks the presenter for issue details, using either the parcelable issue or the
 * publication id from the intent. The presenter then calls back the view methods here, which fill
 * in views, pick which buttons show and hide the shimmer "ghost mode" placeholders started in
 * onCreate. When the presenter allows it, a Google Play BillingClient is created in onCreate.
 * handleGooglePurchase launches purchases on it, and the results return through onPurchasesUpdated
 * to the presenter. Download events from the SDK arrive over EventBus and are matched against the
 * intent's issue, which then either opens the issue or shows an error.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.presenter.Destroyable

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import app.analytics.Analytics
import app.account.request.GooglePurchaseDto
import app.issue.model.IssueList
import app.issue.model.IssueTocInformation2 as IssueTocInformation
import app.issue.model.IssueTocList
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.di.component.IssueListComponent
import app.di.factory.PresenterModule
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setInvisible
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import com.calnovo.baseapplication.common.presentation.common.extensions.startAlphaAnimation
import app.rx.getCategoryIcon
import app.rx.UiUtils
import app.purchase.model.Issue
import app.purchase.model.Issue2 as IssueView
import app.issue.detail.presenter.PurchaseModeFactory
import app.issues.view.MagazineCheckoutView
import app.issues.view.PurchaseFlowView
import app.issue.toc.list.TypedTocStoryAdapter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.issue.view.custom.FreePurchaseDialog
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionModesDialogListener
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOptionsDialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueConfirmationDialog
import com.calnovo.sdk.presentation.common.util.UIUtils
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent

import io.supercharge.shimmerlayout.ShimmerLayout

import kotlinx.android.synthetic.main.activity_issue_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.error

import javax.inject.Inject

class MagazineProfileActivity : BaseErrorActivity(),
        MagazineCheckoutView,
        Initializer,
        ScreenTracker,
        SubscriptionModesDialogListener,
        PurchasesUpdatedListener,
        BillingClientStateListener,
        TypedTocStoryAdapter.TypedTocIssueClickListener {
    /**
     * Set by initializeInjector inside onCreate. Every presenter call must come after that, which
     * is why onCreate injects before initializePaymentMethods and why getIssueDetail only runs
     * from onResume.
     */
    @Inject lateinit var presenter: PurchaseFlowView

    override fun getPresenter(): Destroyable = presenter

    /**
     * Assigned only in initializePaymentMethods, and only when
     * presenter.shouldHandleGooglePurchase() is true. handleGooglePurchase reads it, so that
     * method relies on the same condition having held at creation.
     */
    private lateinit var purchaseBillingClient: BillingClient
    /**
     * Built once in showMagazineSubscriptionWarningDialog and reused on later calls. onPause
     * dismisses it.
     */
    private var subscriptionWarningDialog: IssueConfirmationDialog? = null
    /**
     * Created on the first showLoading or hideLoading call through the factory, which receives
     * this activity.
     */
    private val progressDialog: ProgressDialog by lazy(MagazineProgressDialogFactory(this))
    /**
     * Built lazily the first time showForbiddenDownloadError runs.
     */
    private val forbiddenDownloadDialog: AlertDialog by lazy(
            MagazineForbiddenDownloadDialogFactory(this))
    /**
     * Remembers whether the issue name and cover are currently faded in. handleImageVisibility
     * uses it so that a fade runs only when the state flips, not on every offset callback.
     */
    private var isImageAndNameVisible = true
    /**
     * Duration passed to startAlphaAnimation for both the fade-out and the fade-in of the name and
     * cover.
     */
    private val ALPHA_ANIMATION_DURATION = 200L

    /**
     * A checkout failure gets the short snackbar variant, with a retry action that reloads the
     * issue detail.
     */
    override fun onCheckoutError() = showUnexpectedError(Snackbar.LENGTH_SHORT)

    override fun initializeInjector() = IssueListComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .issueModule(PresenterModule(this))
            .build()
            .inject(this)

    /**
     * The order matters. The layout must be set before any synthetic view reference is touched,
     * and injection must happen before initializePaymentMethods, which queries the presenter.
     * Ghost mode starts here and is hidden piece by piece as presenter callbacks arrive after
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_issue_detail)
        // The safe call skips layouts that lack this container. Taps on it go to
        // MagazineCloseClickListener.
        magazine_profile_container?.setOnClickListener(MagazineCloseClickListener(this))
        initializeInjector()
        initializePaymentMethods()
        setInitialData()
        showInfoGhostMode()
        trackEventOpenIssueProfile()
        trackScreen()
    }

    override fun onStop() {
        // Drops the SDK event subscription whenever the screen stops. The presenter re-registers
        // it through subscribeToSDKEvents when needed.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Issue details are requested again on each resume, not just at creation, so buttons and
        // prices are refreshed every time the screen comes back to the front.
        getIssueDetail()
    }

    override fun onPause() {
        super.onPause()
        // Closes the subscription warning so it is not left showing while the activity is paused.
        subscriptionWarningDialog?.dismiss()
    }

    override fun requestGoogleAccountDialog(requestCode: Int) {
        // Limits the chooser to "com.google" accounts. From M onward the newer overload is used;
        // older versions use the deprecated overload, where the extra false is the
        // alwaysPromptForAccount flag.
        val mAccountPicker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"),
                    null, null, null, null)
        } else {
            AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"),
                    false, null, null, null, null)
        }
        // The account picker result is always delivered with the fixed request code 7777
        startActivityForResult(mAccountPicker, 7777)
    }

    override fun showSubscriptionMultipleButton(minPrice: String) {
        // Puts the lowest price into the "from" option string. The button click then runs
        // MagazineSubscriptionFunction.
        val formattedOption = getString(R.string.multisubscription_option_from, minPrice)
        showSubscribe(formattedOption, MagazineSubscriptionFunction(this))
    }

    override fun showGoogleInAppError() {
        // Skips the dialog when the activity is already finishing.
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.error_google_iap_title)
                setMessage(R.string.error_google_iap_description)
                setPositiveButton(android.R.string.ok, null)
            }.create().show()
        }
    }

    /**
     * An indefinite snackbar stays on screen until dismissed. Its retry action goes to
     * MagazineSubscriptionClickListener.
     */
    override fun showMagazineSubscriptionError() =
            UiUtils.getSnackBar(findViewById(android.R.id.content), getString(R.string.unexpected_error),
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.retry), MagazineSubscriptionClickListener(this)).show()

    override fun showMagazineSubscriptionInfo(subscriptionPriceText: String, period: Int) {
        // showSubscriptionInfo first resets the subscription area to its baseline, then
        // setupSubscriptionDescription fills in the price and an optional period suffix.
        showSubscriptionInfo()
        setupSubscriptionDescription(period, subscriptionPriceText)
    }

    override fun showMagazineSubscriptionInfoWithDiscountVat() {
        // Marks the discounted price with an asterisk and reveals the VAT explanation box.
        subscribe_disc_price_asterisk.setVisible()
        vat_box_container.setVisible()
    }

    /**
     * Uses the generic disclaimer for several free-trial plans; the click runs
     * MagazineSubscriptionClickFunction.
     */
    override fun showSubscriptionMultipleFreeTrialButton() =
            showFreeTrial(getString(R.string.subscription_multiple_free_trial_disclaimer),
                    MagazineSubscriptionClickFunction(this))

    /**
     * Same as showMagazineSubscriptionInfo, but it also reveals the original-price row.
     * subscribe_price is not given new text here, so it shows whatever text it already holds.
     */
    override fun showMagazineSubscriptionInfoWithVoucher(subscriptionPriceText: String, period: Int) {
        showSubscriptionInfo()
        subscribe_price.setVisible()
        subscribe_price_asterisk.setVisible()
        subscribe_price_container.setVisible()
        setupSubscriptionDescription(period, subscriptionPriceText)
    }

    override fun showSubscriptionSingleFreeTrialButton(id: Int, sku: String, formattedPrice: String,
                                                       freeTrialPeriod: String) {
        // The disclaimer combines the formatted price and the trial length. Clicks go to
        // SubscriptionClickHandler.
        val disclaimer = getString(R.string.subscription_single_free_trial_disclaimer, formattedPrice,
                freeTrialPeriod)
        showFreeTrial(disclaimer, SubscriptionClickHandler(this))

    }

    override fun showMagazineMultiSubscriptionInfo(currencyCode: String, price: Double) {
        showSubscriptionInfo()
        // The description line is hidden, and the price becomes a "from" text built with the
        // formatted currency amount.
        setupMultiSubscriptionDescription(currencyCode, price)
    }

    override fun showMiniSubscriptionInfo(miniSubscriptionPrice: String, period: Int) {
        showSubscriptionInfo()
        // The period is put into the subscribe_description string, and the price goes in front of
        // it with " / " between them. For a period of 3, the text reads price, " / ", then the
        // description formatted with 3.
        val subscriptionDescription = getString(R.string.subscribe_description).format(period)
        val price = "$miniSubscriptionPrice / $subscriptionDescription"
        subscribe_disc_price.text = price
    }

    /**
     * Long-duration snackbar without an action, used for the billing error messages below.
     */
    private fun showError(message: String) =
            UiUtils.getSnackBar(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()

    /**
     * Opens the options dialog with the given choices and pre-checked plan types. Choices come
     * back through this activity's listener callbacks, which forward them to the presenter.
     */
    override fun showMagazineSubscriptionOptions(subscriptionOptions: List<SubscriptionOption>,
                                                 monthlyChecked: Boolean, yearlyChecked: Boolean, miniChecked: Boolean) =
            SubscriptionOptionsDialogFragment.newInstance(subscriptionOptions,
                    monthlyChecked, yearlyChecked, miniChecked).show(supportFragmentManager, SubscriptionOptionsDialogFragment.TAG)

    override fun onSubscriptionOptionSelected(index: Int) =
            presenter.onClickMagazineSubscriptionOption(index)

    override fun onClickPolicy() = presenter.onClickPrivacyPolicy()

    override fun onClickTerms() = presenter.onClickTermsConditions()

    override fun onNetworkError() {
        // Indefinite snackbar whose retry action reloads the detail through
        // MagazineIssueDetailClickListener.
        UiUtils.getSnackBar(findViewById(android.R.id.content), getString(R.string.network_error),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry), MagazineIssueDetailClickListener(this))
                .show()
    }

    override fun showIssueData(issueDetailView: Issue, resizeDescription: Boolean) {
        // The cover is loaded only when the view has no drawable yet, so an image already shown is
        // kept when onResume triggers this method again.
        if (issue_image.drawable == null) {
            UiUtils.glideLoadScaledImage(this, issue_image, issueDetailView.coverImage)
        }
        // Tablets show the publication name in their own toolbar views; phones put it in the
        // support action bar title.
        if (UIUtils.isTablet(this)) {
            toolbar_title.text = issueDetailView.publicationName
            issue_publication_name?.text = issueDetailView.publicationName
        } else {
            supportActionBar?.title = issueDetailView.publicationName
        }
        issue_name.text = issueDetailView.issueName

        // Only the first category is shown. Its icon is hidden when getCategoryIcon returns null,
        // and tapping the category row is handled by IssueCategoryClickListener.
        if (issueDetailView.categories.isNotEmpty()) {
            val category = issueDetailView.categories.first()
            val iconResource = getCategoryIcon(category.id)
            if (iconResource != null) {
                issue_category_icon.setImageResource(iconResource)
                issue_category_icon.setVisible()
            } else {
                issue_category_icon.setGone()
            }

            issue_category.text = category.title
            issue_category.setVisible()

            issue_category_container.setOnClickListener(IssueCategoryClickListener(issueDetailView, category,
                    this, resizeDescription))
        } else {
            issue_category_icon.setGone()
            issue_category.setGone()
        }

        // The description is written only while the view is empty. Later calls therefore keep the
        // existing text, including any "more info" truncation applied earlier.
        if (issue_description.text.isNullOrEmpty()) {
            issue_description.text = issueDetailView.issueDescription

            // When requested, the text is shortened to the integer resource's line count and the
            // more-info label is appended.
            if (resizeDescription) {
                val maxLines = resources.getInteger(R.integer.max_lines_description)
                val addLabel = getString(R.string.more_info_text)
                makeTextViewResizable(issue_description, maxLines, addLabel)
            }
        }
        hideMagazineInfoGhostMode()
    }

    override fun hideSubscriptionButton() {
        subscribe_container.setGone()
        subscribe_button.setGone()
        subscribe_price_container.setGone()
        subscribe_disc_price_container.setGone()
        subscribe_description.setGone()
    }

    /**
     * isFree decides three things together. A free issue hides the price, uses the free-purchase
     * label and routes clicks to FreePurchaseClickListener; a paid issue shows the price, the buy
     * label and SinglePurchaseClickListener.
     */
    override fun setSinglePurchaseAction(isFree : Boolean) {
        if (isFree) {
            buy_price.setGone()
        } else {
            buy_price.setVisible()
        }

        if (isFree) {
            buy_button.text = getString(R.string.free_purchase_button)
        } else {
            buy_button.text = getString(R.string.buy_button)
        }

        if (isFree) {
            buy_button.setOnClickListener(FreePurchaseClickListener(this))
        } else {
            buy_button.setOnClickListener(SinglePurchaseClickListener(this))
        }

        //show buy buttons and hide ghost mode
        hideMagazineButtonsGhostMode()
        // Has an effect only on tablets; phones have no separate left container.
        setLeftButtonsContainerVisibility(true)
    }

    override fun hideButtonsGhostMode() {
        hideMagazineButtonsGhostMode()
    }

    override fun hideReadButton() {
        // Hides every purchase and read control, plus the left container on tablets, for issues
        // that offer no action here.
        buy_container.setGone()
        buy_button.setGone()
        buy_price.setGone()
        add_library_button.setGone()
        add_read_button.setGone()
        read_button.setGone()
        read_container?.setGone()
        setLeftButtonsContainerVisibility(false)
        hideMagazineButtonsGhostMode()
    }

    override fun showAddToLibraryAndReadButton() {
        // Hides the buy controls and offers two checkout paths: add to library only, or add and
        // then read.
        buy_container.setGone()
        buy_button.setGone()
        buy_price.setGone()
        add_library_button.setVisible()
        add_read_button.setVisible()
        read_button.setGone()
        read_container?.setVisible()
        setLeftButtonsContainerVisibility(true)
        setRightButtonsContainerVisibility(true)
        hideMagazineButtonsGhostMode()

        add_library_button.setOnClickListener(CheckOutClickListener(this))
        add_read_button.setOnClickListener(CheckOutAndReadClickListener(this))
    }

    override fun showReadButton() {
        // For an issue that is already available: only the read button is shown, and tapping it
        // opens the issue through OpenIssueClickListener.
        buy_container.setGone()
        buy_button.setGone()
        buy_price.setGone()
        add_library_button.setGone()
        add_read_button.setGone()
        read_button.setVisible()
        read_container?.setVisible()
        setLeftButtonsContainerVisibility(true)
        setRightButtonsContainerVisibility(false)
        hideMagazineButtonsGhostMode()

        read_button.setOnClickListener(OpenIssueClickListener(this))
    }

    override fun showUnexpectedError() = showUnexpectedError(Snackbar.LENGTH_SHORT)

    /**
     * The old price is struck through by OR-ing the flag into paintFlags, which keeps the other
     * paint flags. Nothing in this activity clears that flag later.
     */
    override fun showSubscriptionInfoWithDiscount(oldSubscriptionPriceText: String, discSubscriptionPriceText: String,
                                                  period: Int) {
        showSubscriptionInfo()
        subscribe_price.apply {
            text = oldSubscriptionPriceText
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setVisible()
        }

        subscribe_price_asterisk.setVisible()
        subscribe_price_container.setVisible()
        setupSubscriptionDescription(period, discSubscriptionPriceText)
    }

    override fun showFreeIapButton(priceText: String, trialPeriod: String) {
        // Free-trial label on the subscribe button. The price is placed into the free-trial text,
        // and the discounted-price row is hidden.
        subscribe_button.text = getString(R.string.free_aycr_button)
        subscribe_container.setVisible()
        subscribe_button.setVisible()
        subscribe_price_container.setVisible()
        subscribe_price.text = getString(R.string.aycr_free_trial_text).format(priceText)
        subscribe_price.setVisible()
        subscribe_disc_price_container.setGone()
        subscribe_button.setOnClickListener(MagazineSubscriptionClickListener(this))
        hideMagazineButtonsGhostMode()
    }

    override fun showRecentIssuesList(recentIssueList: IssueList) {
        // Fills and shows the recent-issues carousel. "View all" goes to
        // PublicationViewAllListener, and item taps go to IssueItemClickListener.
        recent_issues_recyclerview.setTitle(getString(R.string.recent_issues_text))
        recent_issues_recyclerview.updateDataset(recentIssueList, getString(R.string.an_list_recent_issues))
        recent_issues_recyclerview.setVisible()
        recent_issues_recyclerview.setOnViewAllClickedListener(PublicationViewAllListener(this))
        recent_issues_recyclerview.setOnIssueClickListener(IssueItemClickListener(this))
    }

    override fun showSpecialIssuesList(specialIssueList: IssueList) {
        // Same setup for special issues, but with their own view-all and item listeners.
        special_issues_recyclerview.setTitle(getString(R.string.special_issues_text))
        special_issues_recyclerview.updateDataset(specialIssueList, getString(R.string.an_list_special_issues))
        special_issues_recyclerview.setVisible()
        special_issues_recyclerview.setOnViewAllClickedListener(IssueListViewAllListener(this))
        special_issues_recyclerview.setOnIssueClickListener(IssueItemSelectListener(this))
    }

    override fun showTocList(issueTocInformationList: IssueTocList) {
        // Taps on table-of-contents entries come back to this activity's onTocIssueClicked.
        toc_list.setTitle(getString(R.string.in_this_issue_title))
        toc_list.updateDataset(issueTocInformationList, getString(R.string.an_list_in_this_issue))
        toc_list.setOnViewAllClickedListener(ViewAllClickListener(this))
        toc_list.setOnTocIssueClickListener(this)
        toc_list.setVisible()
    }

    override fun showSinglePurchaseInfo(singlePurchasePriceText: String) {
        // Shows the buy controls with the given price text and reveals the left container on
        // tablets.
        buy_container.setVisible()
        buy_button.setVisible()
        buy_price.setVisible()
        buy_price.text = singlePurchasePriceText
        hideMagazineButtonsGhostMode()
        setLeftButtonsContainerVisibility(true)
    }

    override fun showSinglePurchaseInfoVat(hasVat : Boolean) {
        // The asterisk and the VAT box are shown or hidden together, so the price marker never
        // appears without its explanation.
        if (hasVat) {
            // show vat box
            buy_price_asterisk.setVisible()
            vat_box_container.setVisible()
        } else {
            // hide box
            buy_price_asterisk.setGone()
            vat_box_container.setGone()
        }
        hideMagazineButtonsGhostMode()
    }

    /**
     * The price is put into the free-trial text; clicks run FreeTrialClickAction.
     */
    override fun showSingleFreeTrialButton(formattedPrice: String) =
            showFreeTrial(getString(R.string.aycr_free_trial_text).format(formattedPrice),
                    FreeTrialClickAction(this))

    override fun showFetchZenithIdError() {
        // Logs through Anko under the activity's logger tag before showing the short retry
        // snackbar.
        error("Error retrieving the zenith id")
        showUnexpectedError()
    }

    override fun showForbiddenDownloadError() = forbiddenDownloadDialog.show()

    override fun unsubscribeToSDKEvents() {
        // The isRegistered checks make both calls safe to repeat. Registering a subscriber twice
        // would make EventBus throw.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun subscribeToSDKEvents() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread. An event counts only when both the publication id and the
     * issue id match the intent's issue. On a match, the activity unregisters before opening, so a
     * later event for the same download is not handled again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadIssueStartedEvent(downloadIssueStartedEvent: DownloadIssueStartedEvent) {
        val issue = getIssueViewFromIntent()
        if (issue != null) {
            if (issue.publicationId == downloadIssueStartedEvent.publicationId
                    && issue.id == downloadIssueStartedEvent.issueId) {
                EventBus.getDefault().unregister(this)
                presenter.openIssue()
            }
        }
    }

    /**
     * Matches the error event the same way as the start event, then unregisters and shows the
     * exception as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadErrorEvent(downloadErrorEvent: DownloadErrorEvent) {
        val issue = getIssueViewFromIntent()
        if (issue != null) {
            if (issue.publicationId == downloadErrorEvent.publicationId
                    && issue.id == downloadErrorEvent.issueId) {
                EventBus.getDefault().unregister(this)
                showDownloadError(downloadErrorEvent.exception)
            }
        }
    }

    override fun showDownloadError(e: Exception) {
        // Logs the exception, then shows only the generic message to the user.
        error("Error downloading issue", e)
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT)
                .show()
    }

    private fun addCollapsableToolbarAnimation() {
        // Registered only during phone toolbar setup; on tablets nothing is collapsed.
        app_bar_layout?.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    /**
     * The offset is a fraction of the collapse. From 0.75 upward the name and cover fade out and
     * the toolbar turns white; below it they fade back in over a transparent toolbar. For example,
     * 0.8 while visible starts the fade-out and clears the flag, a following 0.9 does nothing, and
     * a later 0.5 fades them back in.
     */
    internal fun handleImageVisibility(offset: Float) {
        if (offset >= 0.75f) {
            if (isImageAndNameVisible) {
                startAlphaAnimation(issue_name, ALPHA_ANIMATION_DURATION, View.INVISIBLE)
                startAlphaAnimation(issue_image, ALPHA_ANIMATION_DURATION, View.INVISIBLE)
                isImageAndNameVisible = false
                mobile_toolbar?.setBackgroundColor(Color.WHITE)
            }
        } else {
            if (!isImageAndNameVisible) {
                startAlphaAnimation(issue_name, ALPHA_ANIMATION_DURATION, View.VISIBLE)
                startAlphaAnimation(issue_image, ALPHA_ANIMATION_DURATION, View.VISIBLE)
                isImageAndNameVisible = true
                mobile_toolbar?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * The expand suffix is "... " plus the label, so a label of "More" gives "... More". The full
     * text is saved in the view's tag only if the tag is still empty. The actual truncation waits
     * for a global layout pass, because line counts are unknown before layout.
     */
    private fun makeTextViewResizable(tv: TextView, maxLine: Int, addLabel: String) = tv.apply {
        val expandText = "... $addLabel"
        if (tag == null) {
            tag = text
        }
        val vto = viewTreeObserver
        vto.addOnGlobalLayoutListener(MoreButtonLayoutListener(this@MagazineProfileActivity, tv, maxLine, expandText))
    }

    private fun setupSubscriptionDescription(period: Int, priceText: String) {
        // A period of 0 or below leaves the description hidden, as showSubscriptionInfo left it.
        // The price text is always set.
        if (period > 0) {
            val description = getString(R.string.subscribe_description).format(period)
            subscribe_description.text = " / $description"
            subscribe_description.setVisible()
        }
        subscribe_disc_price.text = priceText
    }

    private fun setupMultiSubscriptionDescription(currencyCode: String, price: Double) {
        subscribe_description.setGone()
        subscribe_disc_price.text = getString(R.string.multisubscription_option_from).format(
                UiUtils.formatPrice(currencyCode, price))
    }

    /**
     * Unlike showSubscriptionInfo, this shows the plain price row and hides the discounted row,
     * and it wraps the given lambda in a click listener.
     */
    private fun showSubscribe(priceText: String, onClick: () -> Unit) {
        subscribe_button.text = getString(R.string.subscribe_button)
        subscribe_container.setVisible()
        subscribe_button.setVisible()
        subscribe_price_container.setVisible()
        subscribe_price.text = priceText
        subscribe_price.setVisible()
        subscribe_disc_price_container.setGone()
        subscribe_button.setOnClickListener(FunctionClickListener(onClick))
        setRightButtonsContainerVisibility(true)
        hideMagazineButtonsGhostMode()
    }

    private fun setLeftButtonsContainerVisibility(visibility: Boolean) {
        // Only tablet layouts have separate button containers. The safe call also covers layouts
        // where the view is missing.
        if (UIUtils.isTablet(this)) {
            if (visibility) left_buttons_container?.setVisible() else left_buttons_container?.setGone()
        }
    }

    private fun setRightButtonsContainerVisibility(visibility: Boolean) {
        if (UIUtils.isTablet(this)) {
            if (visibility) right_buttons_container?.setVisible() else right_buttons_container?.setGone()
        }
    }

    /**
     * Resets the subscription area to a baseline: the discounted price and the button are shown,
     * and the price row and description are hidden. Callers then reveal what they need, so they
     * must call this first.
     */
    private fun showSubscriptionInfo() {
        subscribe_container.setVisible()
        subscribe_price_container.setGone()
        subscribe_disc_price.setVisible()
        subscribe_description.setGone()
        subscribe_button.setVisible()
        subscribe_button.setOnClickListener(MagazineSubscriptionClickListener(this))
        setRightButtonsContainerVisibility(true)
    }

    private fun setInitialData() {
        // Uses the intent's issue, when present, for the toolbar title and a rounded cover shown
        // before the presenter answers. Without it, the toolbar gets no title.
        val issueProfile = getIssueViewFromIntent()
        if (issueProfile != null) {
            setupToolbar(issueProfile.publicationName)
            issueProfile.coverImage?.let {
                UiUtils.glideLoadScaledImageWithRoundedCorners(this, issue_image,
                        it)
            }
        } else {
            setupToolbar(null)
        }
        issue_image.setOnClickListener(IssueImageClickListener(this))
        more_button.setOnClickListener(IssueMoreInfoClickListener(this))
    }

    /**
     * Also hides the discount asterisk so a marker left from an earlier VAT state does not remain
     * next to the trial text.
     */
    private fun showFreeTrial(priceText: String, onClick: () -> Unit) {
        subscribe_button.text = getString(R.string.free_aycr_button)
        subscribe_container.setVisible()
        subscribe_button.setVisible()
        subscribe_price_container.setVisible()
        subscribe_price.apply {
            text = priceText
            setVisible()
        }
        subscribe_disc_price_asterisk.setGone()
        subscribe_disc_price_container.setGone()
        subscribe_button.setOnClickListener(KotlinFunctionClickListener(onClick))
        hideMagazineButtonsGhostMode()
    }

    private fun setupToolbar(title: String?) {
        // Tablets get the custom toolbar with a close icon. Phones get a support action bar with
        // an up arrow and the collapsing animation.
        if (UIUtils.isTablet(this)) {
            setupToolbarForTablet(title)
        } else {
            setupToolbarForMobile(title)
        }
    }

    private fun setupToolbarForTablet(title: String?) {
        tablet_toolbar.initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setIcon(R.drawable.ic_close)
                .setTitle(title as CharSequence?)
    }

    private fun setupToolbarForMobile(title: String?) {
        // The navigation click is handled by BackClickListener. The collapse listener is added
        // only on this path.
        setSupportActionBar(mobile_toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        mobile_toolbar?.setNavigationOnClickListener(BackClickListener(this))
        addCollapsableToolbarAnimation()
    }

    private fun initializePaymentMethods() {
        // Connects only when the presenter wants Google purchases. Connection results arrive
        // asynchronously in onBillingSetupFinished or onBillingServiceDisconnected, and purchase
        // results in onPurchasesUpdated.
        if (presenter.shouldHandleGooglePurchase()) {
            purchaseBillingClient = BillingClient.newBuilder(applicationContext)
                    .setListener(this)
                    .build()

            purchaseBillingClient.startConnection(this)
        }
    }

    /**
     * With a parcelable issue, both the issue detail and its table of contents are requested.
     * Otherwise the request falls back to the publication id extra, which is -1 when absent.
     */
    internal fun getIssueDetail() {
        val campaignCode = intent.getStringExtra("EXTRA_CAMPAIGN_CODE")
        val issuePurchase = getIssueViewFromIntent()
        if (issuePurchase != null) {
            getIssueDetail(campaignCode, issuePurchase)
        } else {
            getIssueDetail(campaignCode, intent.getIntExtra(
                    "EXTRA_PUBLICATION_IDENTIFIER", -1))
        }
    }

    private fun getIssueDetail(campaignCode: String?, publicationId: Int) {
        // A missing campaign code picks the presenter overload that takes no code.
        if (campaignCode == null) {
            presenter.getIssueDetail(publicationId)
        } else {
            presenter.getIssueDetail(publicationId, campaignCode)
        }
    }

    private fun getIssueDetail(campaignCode: String?, issueView: IssueView) {
        // A null campaign code is sent as an empty string. Only this path requests the table of
        // contents.
        presenter.getIssueDetail(issueView.publicationId, issueView.id, campaignCode ?: "")
        presenter.getIssueTocInformationList(issueView.id)
    }

    internal fun openIssue() {
        presenter.openIssue()
    }

    internal fun openIssueMoreInfo() {
        // The publication and issue ids are added to the click event only when the intent carries
        // an issue.
        presenter.openIssueMoreInfo()
        val map = HashMap<String, String>()
        getIssueViewFromIntent()?.let {
            map[getString(R.string.an_param_publication_id)] = it.publicationId.toString()
            map[getString(R.string.an_param_issue_id)] = it.id.toString()
        }
        Analytics.INSTANCE.trackClick(getString(R.string.an_click_issue_detail_more), map)
    }

    private fun hideMagazineButtonsGhostMode() {
        buttons_container_ghost_mode?.setGone()
    }

    private fun hideMagazineInfoGhostMode() {
        (magazine_info_ghost_mode as ShimmerLayout).stopShimmerAnimation()
        magazine_info_ghost_mode?.setInvisible()
    }

    private fun showInfoGhostMode() {
        // Placeholders for both the issue info and the buttons start together. They are hidden
        // separately as the different presenter callbacks arrive.
        magazine_info_ghost_mode?.startShimmerAnimation()
        magazine_info_ghost_mode?.setVisible()

        buttons_container_ghost_mode?.startShimmerAnimation()
        buttons_container_ghost_mode?.setVisible()
    }

    override fun hideLoading() = progressDialog.dismiss()

    override fun showLoading() = progressDialog.show()

    override fun hideIssuesListGhostModeView() {
        issues_list_ghost_mode?.setGone()
    }

    override fun hideTocListGhostModeView() {
        toc_list_ghost_mode?.setGone()
    }

    private fun trackEventOpenIssueProfile() {
        // The event is sent only when both the source-screen extra and the intent's issue are
        // present. A missing publication name is sent as an empty string.
        val sourceScreen = intent.getStringExtra("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE")

        sourceScreen?.let { screen ->
            val map = HashMap<String, String>()
            getIssueViewFromIntent()?.let {
                map[getString(R.string.an_param_publication_id)] = it.publicationId.toString()
                map[getString(R.string.an_param_publication_name)] = it.publicationName ?: ""
                map[getString(R.string.an_param_issue_id)] = it.id.toString()
                map[getString(R.string.an_param_source_screen)] = screen
                Analytics.INSTANCE.trackClick(getString(R.string.an_event_open_issue_profile), map)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google account picker
            7777 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val accountName = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    if (accountName != null) {
                        presenter.handlePurchaseFlow(accountName)
                    }
                }
            }
            // For request 10001, a RESULT_OK is passed on to this activity's caller and the screen
            // closes. Any other result leaves the screen open.
            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * A null list gives an empty result. Each Purchase becomes one DTO, with its purchase time in
     * milliseconds turned into a decimal string.
     */
    private fun mapGooglePurchase(googlePurchases: List<Purchase>?): List<GooglePurchaseDto> {
        val result = mutableListOf<GooglePurchaseDto>()
        googlePurchases?.forEach { googlePurchase: Purchase ->
            val googleSku = googlePurchase.sku
            val googlePurchaseToken = googlePurchase.purchaseToken
            val googlePurchaseTime = googlePurchase.purchaseTime.toString()
            val googlePackageName = googlePurchase.packageName
            val googleOrderId = googlePurchase.orderId
            val map = GooglePurchaseDto(googleSku, googlePurchaseToken, googlePurchaseTime,
                    googlePackageName, googleOrderId)
            result.add(map)
        }
        return result
    }

    /**
     * Single purchases map to Play's "inapp" type. Subscription and free purchases both map to
     * "subs". Any other mode returns null, which makes handleGooglePurchase do nothing.
     */
    private fun getSkuType(purchaseMode: Int): String? =
            when (purchaseMode) {
                PurchaseModeFactory.PurchaseMode.SINGLE_PURCHASE.mode -> {
                    "inapp"
                }
                PurchaseModeFactory.PurchaseMode.SUBSCRIPTION_PURCHASE.mode,
                PurchaseModeFactory.PurchaseMode.FREE_PURCHASE.mode -> {
                    "subs"
                }
                else -> null
            }

    override fun showBillingUnavailableError() = showError(getString(R.string.google_iap_error_billing_unavailable))

    override fun showItemUnavailableError() = showError(getString(R.string.google_iap_error_item_unavailable))

    override fun showItemAlreadyOwnedError() = showError(getString(R.string.google_iap_error_item_already_owned))

    /**
     * Defaults to an indefinite snackbar. Its retry action goes to CoverIssueDetailClickListener.
     */
    private fun showUnexpectedError(snackBarLength: Int = Snackbar.LENGTH_INDEFINITE) =
            UiUtils.getSnackBar(findViewById(android.R.id.content), getString(R.string.unexpected_error),
                    snackBarLength)
                    .setAction(getString(R.string.retry), CoverIssueDetailClickListener(this))
                    .show()

    override fun handleGooglePurchase(purchaseMode: Int, sku: String) {
        // An unknown purchase mode is silently skipped. Otherwise the Play purchase screen is
        // launched for the sku, and its outcome arrives in onPurchasesUpdated.
        getSkuType(purchaseMode)?.let { skuType ->
            val params = BillingFlowParams.newBuilder().apply {
                setSku(sku)
                setType(skuType)
            }.build()

            purchaseBillingClient.launchBillingFlow(this, params)
        }
    }

    override fun onBillingSetupFinished(billingResponseCode: Int) {
        // Writes the log line only when INFO is loggable for the activity's logger tag.
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "Billing client ready to be used")
        }
    }

    override fun onBillingServiceDisconnected() {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "Billing client disconnected")
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, googlePurchases: List<Purchase>?) {
        // On OK, the purchases are converted to DTOs for the presenter's success flow. Every other
        // response code goes to the error flow, where the presenter picks the message, such as the
        // billing, item or already-owned errors above.
        if (responseCode == BillingClient.BillingResponse.OK) {
            presenter.processBillingSuccessFlow(mapGooglePurchase(googlePurchases))
        } else {
            presenter.processBillingErrorFlow(responseCode)
        }
    }

    /**
     * Returns null when the intent has no issue extra. Many methods here then fall back or skip
     * their work.
     */
    private fun getIssueViewFromIntent(): IssueView? =
            intent.getParcelableExtra("EXTRA_ISSUE_VIEW")

    override fun trackClickAycrAccessBundle(issueId: Int, publicationId: Int, freeTrial: Boolean) {
        // Builds the analytics parameters as strings, including the free-trial flag as "true" or
        // "false".
        val map = HashMap<String, String>().apply {
            put(getString(R.string.an_param_publication_id), publicationId.toString())
            put(getString(R.string.an_param_issue_id), issueId.toString())
            put(getString(R.string.an_param_free_trial), freeTrial.toString())
        }
        Analytics.INSTANCE.trackAction(getString(R.string.an_click_issue_purchase_access_bundle), map)
    }

    override fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        val map = HashMap<String, String>().apply {
            put(getString(R.string.an_param_publication_id), publicationId.toString())
            put(getString(R.string.an_param_issue_id), issueId.toString())
            put(getString(R.string.an_param_publication_name), publicationName)
        }
        Analytics.INSTANCE.trackAction(getString(R.string.an_click_issue_add_library), map)
    }

    /**
     * The dialog is created only on the first call and then reused. Its message keeps the
     * publication name of the issue passed that first time. Its buttons are handled by
     * SubscriptionDialogListener.
     */
    override fun showMagazineSubscriptionWarningDialog(issueDetailView: Issue) {
        val tag = IssueConfirmationDialog.TAG

        shouldRemovePrevFragmentInstance(tag)
        if (subscriptionWarningDialog == null) {
            val warningMessage = getString(R.string.subscriptions_warning_not_latest_issue, issueDetailView.publicationName)
            subscriptionWarningDialog = IssueConfirmationDialog.newInstance(
                    issueDetailView, R.layout.dialog_add_issue, getString(R.string.subscription_doesnt_include_back_issues),
                    warningMessage, getString(R.string.subscribe_button), getString(R.string.cancel))

            subscriptionWarningDialog?.setSubscriptionWarningDialogListener(SubscriptionDialogListener(this))
        }
        subscriptionWarningDialog?.show(supportFragmentManager, IssueConfirmationDialog.TAG)
    }

    // Removes a previously shown fragment with the same tag before showing a new one
    private fun shouldRemovePrevFragmentInstance(tag: String) {
        val ft = supportFragmentManager.beginTransaction()
        val prev: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
    }

    override fun confirmMagazineCheckout() =
            Toast.makeText(this, R.string.add_library_success, Toast.LENGTH_SHORT).show()

    /**
     * Finds the first case-sensitive occurrence of the more-info label and makes it a clickable
     * span. If the label is missing, the text is set without a span. LinkMovementMethod is what
     * lets a ClickableSpan receive taps. For example, with the label "More" found at index 40, the
     * span covers 40 to 44.
     */
    internal fun addMoreInformationAction(text: String) {
        val spannable = SpannableString(text)
        val moreInfo = getString(R.string.more_info_text)
        val index = text.indexOf(moreInfo, 0, false)
        val clickableSpan = MoreInfoClickableSpan(this)
        if (index >= 0) {
            spannable.setSpan(clickableSpan, index, index + moreInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        issue_description.movementMethod = LinkMovementMethod.getInstance()
        issue_description.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Forwards the chosen plan, its purchase mode and its sku to the presenter, which can lead to
     * handleGooglePurchase.
     */
    override fun onGoogleIapSubscriptionOptionSelected(subscriptionIndex: Int,
                                                       purchaseMode: PurchaseModeFactory.PurchaseMode, sku: String) =
            presenter.onClickGoogleIapMagazineSubscriptionOption(subscriptionIndex, purchaseMode, sku)

    override fun onTocIssueClicked(view: View, issueToc: IssueTocInformation, position: Int, type: String) {
        // Taps are ignored when the intent carries no issue. Otherwise the story opens with this
        // screen recorded as its source.
        getIssueViewFromIntent()?.let { issue ->
            val sourceScreen = getString(R.string.an_screen_issue_profile)
            presenter.openTocStory(issue.id, issueToc.id, position, type, sourceScreen)
        }
    }

    override fun showFreePurchaseDialog(issueDetailView: Issue) {
        // Runs the same old-fragment lookup as the warning dialog, then shows a new free-purchase
        // dialog each time.
        val tag = FreePurchaseDialog.TAG
        shouldRemovePrevFragmentInstance(tag)

        FreePurchaseDialog
                .newInstance(issueDetailView)
                .show(supportFragmentManager, FreePurchaseDialog.TAG)
    }

    override fun trackScreen(vararg params: String) {
        // The ids are included only when the intent carries an issue; the vararg params are not
        // read.
        val map = HashMap<String, String>()
        val issue = getIssueViewFromIntent()
        if (issue != null) {
            map[getString(R.string.an_param_publication_id)] = issue.publicationId.toString()
            map[getString(R.string.an_param_issue_id)] = issue.id.toString()
        }
        Analytics.INSTANCE.trackScreen(getString(R.string.an_shop), getString(R.string.an_issue_profile), map)
    }

    override fun showMagazineSubscriptionButton() = showSubscriptionInfo()

    /**
     * Shows the subscribe button with the formatted price in the discounted slot and routes clicks
     * to AycrSubscriptionClickListener.
     */
    override fun showSubscribeToAycrButton(currencyCode: String, price: Double) {
        subscribe_button.text = getString(R.string.subscribe_aycr_button)
        subscribe_container.setVisible()
        subscribe_button.setVisible()
        subscribe_price_container.setGone()
        subscribe_description.setGone()
        subscribe_disc_price.setVisible()
        subscribe_disc_price.text = UiUtils.formatPrice(currencyCode, price)
        subscribe_button.setOnClickListener(AycrSubscriptionClickListener(this))
        setRightButtonsContainerVisibility(true)
        hideMagazineButtonsGhostMode()
    }

    override fun onUnexpectedError() = showUnexpectedError()

    /**
     * Reads the source-screen value from the SDK's resources rather than the app's.
     */
    override fun getSourceScreen(): String =
            getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun getSignInTitle(): String = getString(R.string.sign_in_button)

    override fun showMagazineSubscriptionInfoVat() {
        // Same asterisk and VAT box reveal as the discount variant above.
        subscribe_disc_price_asterisk.setVisible()
        vat_box_container.setVisible()
    }

    override fun showPromoBox(promoText: String) {
        // Shows the promo box with the given text. Nothing in this activity hides it again.
        promo_box_container.setVisible()
        promo_text.text = promoText
    }

}
