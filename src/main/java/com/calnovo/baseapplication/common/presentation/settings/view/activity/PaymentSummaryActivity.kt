/*
 * Shows the signed-in user's stored payment method on a screen that switches between a loading
 * spinner, a summary, an add-payment prompt and an error view. After injection, onCreate asks the
 * presenter for the profile; the presenter answers through the CheckoutView callbacks, which fill
 * the summary for either PayPal or a card and swap the visible containers. Deleting a method and
 * the dialogs it needs are also driven by presenter callbacks. A successful edit, reported through
 * onActivityResult, makes the screen return RESULT_OK to its caller on back or home.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import app.analytics.Analytics
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.navigation.injection.ScreenTracker
import app.di.component.PaymentSummaryComponentImpl
import app.di.factory.PaymentPresenterModule
import app.presenter.Destroyable
import app.rx.UiUtils
import app.cydenex.contract.CheckoutView
import app.cydenex.contract.FreePurchasePresenter
import app.data.models.UserPaymentProfile

import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_payment_summary.*

class PaymentSummaryActivity : BaseErrorActivity(), CheckoutView, ScreenTracker {
    // Built on first show and then reused, so repeated alerts show the same dialog object.
    private val renewableSubscriptionsDialog by lazy {
        AutoRenewableDialogFactory(this)()
    }
    private val deletionDialog by lazy {
        DeletePaymentDialogFactory(this)()
    }

    // Set only in onActivityResult and read by returnIfPaymentUpdated to pick the result code.
    private var isPaymentUpdated = false
    @Inject
    lateinit var freePurchasePresenter: FreePurchasePresenter

    private var rootView: View? = null
    internal var sourceScreen: String = ""
    // -1L and the empty type mean no method is loaded; onPaymentMethodDeleted puts both back to
    // these values.
    internal var userPaymentProfileId = -1L
    internal var userPaymentProfileType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept as the anchor view for the delete-error snackbar; if it is null, no snackbar is
        // shown.
        rootView = findViewById(android.R.id.content)

        setupComponent()
        setContentView(R.layout.activity_payment_summary)

        setToolbar()
        setListeners()
        freePurchasePresenter.fetchUserPaymentProfile()

        trackScreen()

        if (intent.hasExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")) {
            sourceScreen = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")
        }
    }

    // Hides every other container, so only the spinner shows while a request runs.
    override fun showLoading() {
        progress_bar?.setVisible()
        payment_method_call_to_action_root?.setGone()
        payment_summary_root?.setGone()
        error_view?.setGone()
    }

    // Shows the summary without hiding the add-payment prompt or error view;
    // onPaymentProfileReceived hides those two itself.
    override fun hideLoading() {
        progress_bar?.setGone()
        payment_summary_root?.setVisible()
    }

    override fun showPaymentMethodCallToAction() {
        progress_bar?.setGone()
        payment_summary_root?.setGone()
        payment_method_call_to_action_root?.setVisible()
    }

    override fun showAutoRenewableSubscriptionAlert() {
        renewableSubscriptionsDialog.show()
    }

    override fun showDeleteConfirmationDialog() {
        deletionDialog.show()
    }

    override fun getPresenter(): Destroyable {
        return freePurchasePresenter
    }

    override fun onNetworkError() = showErrorView()

    override fun onUnexpectedError() = showErrorView()

    // Resets the stored id and type to their empty values so the screen matches the add-payment
    // prompt now shown.
    override fun onPaymentMethodDeleted() {
        userPaymentProfileId = -1L
        userPaymentProfileType = ""
        payment_summary_root?.setGone()
        payment_method_call_to_action_root?.setVisible()
    }

    override fun onDeletePaymentMethodNetworkError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.network_error))
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.unexpected_error))
    }

    // A null profile only hides the prompt and error view; the summary fields keep whatever text
    // they had.
    override fun onPaymentProfileReceived(userPaymentProfile: UserPaymentProfile?) {
        payment_method_call_to_action_root?.setGone()
        error_view?.setGone()
        if (userPaymentProfile != null) {
            userPaymentProfileId = userPaymentProfile.id.toLong()
            // The provider name is compared ignoring case, so "paypal" takes this branch and any
            // other provider, such as "Visa", is shown as a card.
            if (userPaymentProfile.provider.equals("PayPal", ignoreCase = true)) {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                setupPaypalFields(userPaymentProfile)
            } else {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                setupCreditCardFields(userPaymentProfile)
            }

            setupBillingInfoFields(userPaymentProfile)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1003 is the only result that triggers a refetch; any other result,
        // including a cancelled one, leaves the updated flag as it was, so an earlier update is
        // still reported on a later back press.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            freePurchasePresenter.fetchUserPaymentProfile()
            isPaymentUpdated = true
        }
    }

    // The result is set before super.onBackPressed finishes the activity, so the caller receives
    // it.
    override fun onBackPressed() {
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item gives a null id, which falls through to the superclass.
        return when (item?.itemId) {
            android.R.id.home -> {
                returnIfPaymentUpdated()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    // Sets the result before the activity finishes, so callers see RESULT_OK only when a payment
    // update succeeded on this screen.
    private fun returnIfPaymentUpdated() {
        if (isPaymentUpdated)
            setResult(Activity.RESULT_OK)
        else
            setResult(Activity.RESULT_CANCELED)
    }

    // Each listener gets this activity; all four calls are null-safe, so a button missing from the
    // layout is skipped.
    private fun setListeners() {
        add_payment_button?.setOnClickListener(AddPaymentMethodClickListener(this))
        btn_update?.setOnClickListener(EditPaymentMethodClickListener(this))
        btn_delete?.setOnClickListener(FetchSubscriptionsClickListener(this))
        empty_state_view_cta_b?.setOnClickListener(FetchPaymentProfileClickListener(this))
    }

    private fun setToolbar() {
        toolbar.initialize(this)
            .setHomeIconVisibility(true)
            .setTitleVisibility(true).setTitle(getString(R.string.payment_info_title))
    }

    private fun setupBillingInfoFields(userPaymentProfile: UserPaymentProfile) {
        tv_address?.text = userPaymentProfile.address
        tv_city?.text = userPaymentProfile.city
        tv_state?.text = userPaymentProfile.provinceCode
        tv_country?.text = userPaymentProfile.countryCode
    }

    private fun setupComponent() {
        PaymentSummaryComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .paymentSummaryModule(PaymentPresenterModule(this))
            .build()
            .inject(this)
    }

    // The same row views serve both layouts, so each setup sets every label and the visibility of
    // the second row itself; this one shows the row that the PayPal layout hides.
    private fun setupCreditCardFields(userPaymentProfile: UserPaymentProfile) {
        second_row?.setVisible()
        tv_payment_method?.text = String.format(getString(R.string.payment_summary_credit_card), userPaymentProfile.provider)
        tv_first_row_label?.text = getString(R.string.payment_summary_card_holder)
        // The holder name is the first and last name joined by one space.
        tv_first_row_item.text = "${userPaymentProfile.firstname} ${userPaymentProfile.lastname}"
        tv_second_row_label.text = getString(R.string.payment_summary_card_number)
        // All-zero last digits get the fully masked card number
        if ("0000" == userPaymentProfile.last4) {
            tv_second_row_item?.text = getString(R.string.payment_summary_credit_all_card_mask)
        } else {
            tv_second_row_item?.text = String.format(getString(R.string.payment_summary_credit_card_mask), userPaymentProfile.last4)
        }
    }

    // PayPal has no card number, so the second row is hidden and the first row shows the masked
    // PayPal email.
    private fun setupPaypalFields(userPaymentProfile: UserPaymentProfile) {
        second_row?.setGone()
        tv_payment_method?.text = getString(R.string.payment_info_paypal)
        tv_first_row_label?.text = getString(R.string.payment_summary_email_address)
        tv_first_row_item?.text = UiUtils.maskEmail(userPaymentProfile.emailPaypal)
    }

    // The snackbar stays until dismissed, and its retry action receives the same message that is
    // shown.
    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        rootView?.let {
            val snackbar = UiUtils.getSnackBar(it, message, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(getString(R.string.retry), DeletePaymentClickListener(this, message))
            snackbar.show()
        }
    }

    // Hides both content containers so the error view is the only one left visible next to the
    // spinner state that showLoading set.
    private fun showErrorView() {
        payment_method_call_to_action_root?.setGone()
        payment_summary_root?.setGone()
        error_view?.setVisible()
    }

    // The vararg params are ignored; the same two analytics names are sent on every call.
    override fun trackScreen(vararg params: String) {
        Analytics.INSTANCE.trackScreen(getString(R.string.an_more), getString(R.string.an_payment_info))
    }
}
