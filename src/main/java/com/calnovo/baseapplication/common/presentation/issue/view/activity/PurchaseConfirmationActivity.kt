package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.di.component.PurchaseConfirmationComponent
import app.di.factory.PurchaseConfirmationModule
import app.issues.view.PaymentBundleView
import app.issues.view.ToolbarView
import app.data.models.UserPaymentProfile
import app.presenter.Destroyable
import app.purchase.model.Issue
import app.purchase.model.ProductPrice
import app.rx.UiUtils
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar
import com.calnovo.baseapplication.common.presentation.common.view.dialog.MessageProgressDialog
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.issue.view.custom.CouponCodeDialogFragment
import java.util.Locale
import javax.inject.Inject

/**
 * Purchase summary shown before an order is placed: what is bought (a single issue, a publication
 * subscription or an access bundle), its price with taxes and coupon, and the payment profile
 * that pays for it. The screen is opened with the issue ("EXTRA_ISSUE_DETAIL") or the bundle price
 * ("EXTRA_PRODUCT_PRICE"), the flag "EXTRA_WITH_CAMPAIGN" (a single issue for an issue, a free
 * trial for a bundle) and an optional "EXTRA_CAMPAIGN_CODE"; the presenter places the order.
 */
class PurchaseConfirmationActivity : BaseErrorActivity(), ToolbarView,
    CouponCodeDialogFragment.CouponCodeActionsListener {

    @Inject
    lateinit var presenter: PaymentBundleView

    /**
     * The flag the screen was opened with, set while a coupon is applied; it is handed to every
     * purchase and payment-profile call as the one that says to use the price's coupon.
     */
    var isFreeTrial = false

    /**
     * One dialog for the life of the screen, and isAdded tells whether it is on screen.
     */
    val couponCodeDialogFragment: CouponCodeDialogFragment by lazy { CouponCodeDialogFragment.newInstance() }

    /**
     * Built on first use, so no dialog is made for a screen that never loads.
     */
    private val progressDialog: ProgressDialog by lazy(PurchaseProgressDialogFactory(this))
    private val processingDialog: MessageProgressDialog by lazy(PurchaseProcessingDialogFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_confirmation)
        // Injected before the click listeners and showProduct below, both of which use presenter.
        initializeInjector()
        findViewById<CalnovoToolbar>(R.id.toolbar).initialize(this)
            .setHomeIconVisibility(true)
            .setTitleVisibility(true)
            .setTitle(getString(R.string.purchase_confirmation_title))
        findViewById<View>(R.id.purchase_edit_payment_tv).setOnClickListener(EditPaymentClickListener(this))
        findViewById<View>(R.id.purchase_coupon_tv).setOnClickListener(CouponCodeClickListener(this))
        findViewById<View>(R.id.purchase_coupon_delete_b).setOnClickListener(DeleteCouponClickListener(this))
        findViewById<View>(R.id.purchase_button).setOnClickListener(PurchaseButtonClickListener(this))
        // showProduct sets isFreeTrial from the intent, so it must run before the payment profile
        // is requested.
        showProduct()
        presenter.getPaymentProfile(isFreeTrial)
    }

    private fun initializeInjector() {
        PurchaseConfirmationComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .purchaseConfirmationModule(PurchaseConfirmationModule(this))
            .build()
            .inject(this)
    }

    /**
     * A bundle price wins over an issue; without either there is nothing to buy and the screen
     * closes.
     */
    private fun showProduct() {
        // Read first, because the branches below and later coupon removal both start from this
        // flag.
        isFreeTrial = intent.getBooleanExtra("EXTRA_WITH_CAMPAIGN", false)
        val productPrice = intent.getParcelableExtra<ProductPrice>("EXTRA_PRODUCT_PRICE")
        val issue = intent.getParcelableExtra<Issue>("EXTRA_ISSUE_DETAIL")
        when {
            // The bundle's own coupon is passed with it.
            productPrice != null -> presenter.setBundleInfo(productPrice, productPrice.coupon, isFreeTrial)
            // With the flag set, an issue is bought as a single issue; without it, it is bought as
            // a publication subscription with the campaign code ("" if none).
            issue != null && isFreeTrial -> presenter.setSingleIssueInfo(issue)
            issue != null -> presenter.setMagazineSubscriptionInfo(issue, intent.getStringExtra("EXTRA_CAMPAIGN_CODE") ?: "")
            else -> finish()
        }
    }

    override fun getPresenter(): Destroyable = presenter

    /**
     * A payment method saved on the payment screen is fetched again, with the price for its country.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK refreshes, whatever the request code; a cancelled return leaves the price
        // as it was.
        if (resultCode == Activity.RESULT_OK) presenter.getUpdatedPrice(isFreeTrial)
    }

    fun deleteCouponApplied() {
        findViewById<View>(R.id.purchase_coupon_applied_container).setGone()
        findViewById<View>(R.id.purchase_coupon_tv).setVisible()
        // Returns to the flag the screen opened with, undoing the true set by onCouponApplied.
        isFreeTrial = intent.getBooleanExtra("EXTRA_WITH_CAMPAIGN", false)
        presenter.checkPriceAfterRemovingCouponCode()
    }

    override fun onCouponCodeSubmitted(coupon: String) {
        presenter.checkPriceWithCouponCode(coupon)
    }

    override fun onCouponApplied(couponCode: String, amount: String, currency: String) {
        // The dialog may already be closed, so only an added one is dismissed.
        if (couponCodeDialogFragment.isAdded) {
            couponCodeDialogFragment.dismissAfterCouponApplied()
        }
        // From here on, purchase and profile calls are told to use the price's coupon.
        isFreeTrial = true
        findViewById<TextView>(R.id.purchase_coupon_applied_tv).text =
            getString(R.string.purchase_confirmation_coupon_applied, couponCode, amount, currency)
        findViewById<View>(R.id.purchase_coupon_tv).setGone()
        findViewById<View>(R.id.purchase_coupon_applied_container).setVisible()
    }

    override fun onCouponNotApplied() {
        if (couponCodeDialogFragment.isAdded) {
            couponCodeDialogFragment.onCouponCodeError()
        }
    }

    override fun showPriceInfo(totalPrice: Double, taxRate: Double, currency: String, miniSubDuration: Double) {
        findViewById<TextView>(R.id.purchase_price_tv).text = formatPrice(totalPrice, currency)
    }

    override fun showTaxRate(taxRate: Double, vatEnabled: Boolean) {
        val taxView = findViewById<TextView>(R.id.purchase_tax_tv)
        if (vatEnabled) {
            // Two decimals in the default locale, so 24.0 shows as "24.00".
            taxView.text = getString(R.string.purchase_confirmation_tax, String.format(Locale.getDefault(), "%.2f", taxRate))
            taxView.setVisible()
        } else {
            taxView.setGone()
        }
    }

    override fun showPriceError() {
        findViewById<TextView>(R.id.purchase_price_tv).setText(R.string.unexpected_error)
        // The purchase stays disabled until a payment profile is shown again.
        findViewById<View>(R.id.purchase_button).isEnabled = false
    }

    override fun showBillingInfo(
        billingEmail: String,
        creditCardIdentifier: String,
        creditCardExpirationYear: String,
        creditCardExpirationMonth: String
    ) {
        findViewById<TextView>(R.id.purchase_billing_email_tv).text = billingEmail
        // Shown as the identifier, a space, then month/year.
        findViewById<TextView>(R.id.purchase_billing_card_tv).text =
            "$creditCardIdentifier $creditCardExpirationMonth/$creditCardExpirationYear"
        findViewById<View>(R.id.purchase_billing_container).setVisible()
    }

    /**
     * The summary shows no state or province row, so there is nothing to hide.
     */
    override fun hideState(isCompleted: Boolean) = Unit

    override fun showPaypalPaymentProfile(email: String) {
        findViewById<TextView>(R.id.purchase_payment_profile_tv).text =
            getString(R.string.purchase_confirmation_paypal, email)
        showPaymentProfileReady()
    }

    override fun showCreditCardPaymentProfile(paymentProfile: UserPaymentProfile) {
        findViewById<TextView>(R.id.purchase_payment_profile_tv).text =
            getString(R.string.payment_summary_credit_card_mask, paymentProfile.last4)
        showPaymentProfileReady()
    }

    private fun showPaymentProfileReady() {
        findViewById<View>(R.id.purchase_payment_container).setVisible()
        // Loading a payment profile is what enables the purchase button.
        findViewById<View>(R.id.purchase_button).isEnabled = true
    }

    override fun getSourceScreen(): String = getString(R.string.an_payment_info)

    override fun getPaymentUpdateSourceScreen(): String = getString(R.string.an_edit_payment_method)

    override fun getSignInTitle(): String = getString(R.string.start_reading)

    override fun onPurchaseUnexpectedError() =
        showRetry(getString(R.string.unexpected_error), DoPurchaseClickListener(this))

    override fun onPurchaseNetworkError() =
        showRetry(getString(R.string.network_error), DoPurchaseClickListener(this))

    override fun onPaymentProfileUnexpectedError() =
        showRetry(getString(R.string.unexpected_error), PaymentProfileClickListener(this))

    override fun onPaymentProfileNetworkError() =
        showRetry(getString(R.string.network_error), PaymentProfileClickListener(this))

    /**
     * The dialog is told first, so it shows its own error as well.
     */
    override fun onCouponUnexpectedError() {
        onCouponNotApplied()
        // With a null retry the snackbar shows only the message.
        showRetry(getString(R.string.unexpected_error), null)
    }

    override fun onVerificationUnexpectedError() = showRetry(getString(R.string.unexpected_error), null)

    override fun showPurchaseError(exception: Throwable?, title: String, message: String?) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_google_iap_title)
            .setMessage(UiUtils.getErrorFromResource(this, title, message))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showLoading() = progressDialog.show()

    override fun hideLoading() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showBlockingLoadingNonDismissable() {
        // The isAdded check keeps a second call from adding the dialog twice.
        if (!processingDialog.isAdded) {
            processingDialog.show(fragmentManager, MessageProgressDialog.TAG)
        }
    }

    override fun hideBlockingLoadingNonDismissable() {
        if (processingDialog.isAdded) {
            // State loss is allowed so the dismissal still goes through after state is saved.
            processingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * The orientation is held while an order is placed, so the screen is not recreated mid-order.
     */
    override fun blockRotationUI() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    override fun allowRotationUI() {
        // Must follow every blockRotationUI, or the screen stays locked.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun showToolbarIssue() = setProductType(R.string.purchase_confirmation_single_issue)

    override fun showToolbarPublication() = setProductType(R.string.purchase_confirmation_subscription)

    override fun showToolbarBundle() = setProductType(R.string.purchase_confirmation_bundle)

    override fun showSingleIssueInfo(publicationName: String, issueName: String, currencySymbol: String) {
        showToolbarIssue()
        setProductNames(publicationName, issueName)
    }

    override fun showMagazineSubscriptionInfo(publicationName: String, currencySymbol: String, subscriptionPrice: Int) {
        showToolbarPublication()
        setProductNames(publicationName, null)
    }

    override fun showBundleInfo() = showToolbarBundle()

    override fun showFreeTrial(trialDays: String) {
        findViewById<TextView>(R.id.purchase_disclaimer_tv).apply {
            text = getString(R.string.purchase_confirmation_free_trial, trialDays)
            setVisible()
        }
    }

    override fun showDisclaimerPublicationRestricted() {
        // It can't be cancelled, so the reader has to press OK.
        AlertDialog.Builder(this)
            .setMessage(R.string.purchase_confirmation_publication_restricted)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, DismissAndFinishListener(this))
            .show()
    }

    /**
     * Only sets the result; the screen stays open.
     */
    override fun notifyIssuePurchaseDone(issueId: Int, publicationId: Int) = setResult(Activity.RESULT_OK)

    override fun notifyMagazineSubscriptionPurchaseDone(issueId: Int, publicationId: Int) = setResult(Activity.RESULT_OK)

    private fun setProductType(type: Int) {
        findViewById<TextView>(R.id.purchase_product_type_tv).setText(type)
    }

    private fun setProductNames(title: String, subtitle: String?) {
        findViewById<TextView>(R.id.purchase_title_tv).text = title
        findViewById<TextView>(R.id.purchase_subtitle_tv).apply {
            text = subtitle ?: ""
            // An empty or null subtitle hides the row, as happens for a subscription.
            if (subtitle.isNullOrEmpty()) setGone() else setVisible()
        }
    }

    /**
     * Two decimals in the default locale, then the currency: 12.5 and "EUR" give "12.50 EUR", with
     * a comma in some locales.
     */
    private fun formatPrice(price: Double, currency: String) =
        String.format(Locale.getDefault(), "%.2f %s", price, currency)

    private fun showRetry(message: String, retry: View.OnClickListener?) {
        UiUtils.getSnackBar(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).also {
            // The retry action is added only when a listener is given.
            retry?.let { listener -> it.setAction(getString(R.string.retry), listener) }
        }.show()
    }
}
