/*
 * Collects a card or PayPal payment method plus a billing address, gets a Braintree nonce for it,
 * and hands nonce, form data and the requested action to the injected presenter. onCreate injects
 * the presenter, builds the views, then asks the presenter which methods are supported; the
 * presenter answers through the show/hide and on... callbacks, which fill spinners, prefill an
 * existing profile and supply the Braintree client token. Saving validates the visible fields,
 * then either tokenizes the card, with the nonce arriving in onPaymentMethodNonceCreated or errors
 * in onError, or submits the PayPal nonce stored earlier by updatePaypalInfo. Success ends in
 * onPaymentMethodUpdated, which returns the profile to the caller and finishes.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.Toast

import app.analytics.Analytics
import app.presenter.Destroyable
import app.issue.model.Region
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.navigation.injection.ScreenTracker
import app.di.component.PaymentInfoComponentImpl
import app.di.factory.PaymentModule
import app.rx.UiUtils
import app.data.models.BraintreeErrorView
import app.data.models.PaymentInfoFormView
import app.data.models.UserPaymentProfile
import app.cydenex.contract.PaymentInfoPresenter
import app.cydenex.contract.PaymentInfoView
import app.settings.view.adapter.RegionAdapter

import com.audiencemedia.app483.R
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.Card
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

import kotlinx.android.synthetic.main.activity_payment_info.*

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * Acts as the presenter's view, the radio-button listener and the Braintree nonce, error and
 * cancel listener, so every async result comes back into this one instance.
 */
class PaymentInfoActivity : BaseErrorActivity(), PaymentInfoView, CompoundButton.OnCheckedChangeListener,
    PaymentMethodNonceCreatedListener, BraintreeErrorListener, BraintreeCancelListener, ScreenTracker {

    @Inject
    lateinit var presenter: PaymentInfoPresenter
    /**
     * Starts empty and is replaced as a whole, not merged, when the presenter delivers the codes.
     */
    override var alphaThreeCountryCodes: MutableMap<String, Int> = mutableMapOf()
    /**
     * Stays null until a client token arrives and the fragment is built; card tokenizing and
     * PayPal authorization both need it.
     */
    private var braintreeFragment: BraintreeFragment? = null
    private val progressDialog: ProgressDialog by lazy(PaymentInfoViewFactory(this))
    private var provinceAdapter: RegionAdapter? = null
    internal var countryAdapter: RegionAdapter? = null
    internal var monthAdapter: ArrayAdapter<String>? = null
    internal var yearAdapter: ArrayAdapter<String>? = null
    /**
     * Filled only on the PayPal save path, so sourceScreen reads "" before that.
     */
    private var sourceScreenFromIntent: String? = null
    /**
     * Set by updatePaypalInfo after PayPal authorization; the PayPal save path sends it as is.
     */
    private var paypalNonce: String? = null

    override fun getPresenter(): Destroyable = presenter

    /**
     * The fragment cannot be created before the presenter delivers this token, so both payment
     * paths depend on this callback.
     */
    override fun onBrainTreeTokenReceived(clientToken: String) {
        initBraintreeFragment(clientToken)
    }

    /**
     * The two radio buttons are kept mutually exclusive by hand: checking one unchecks the other,
     * which calls back here with isChecked false and is ignored by the outer check.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            val viewId = buttonView?.id
            when {
                viewId == R.id.radio_paypal -> {
                    radio_cards?.isChecked = false
                    card_form_container?.let { ViewUtils.setGone(it) }
                    paypal_form_container?.let { ViewUtils.setVisible(it) }
                }
                viewId == R.id.radio_cards -> {
                    radio_paypal?.isChecked = false
                    card_form_container?.let { ViewUtils.setVisible(it) }
                    paypal_form_container?.let { ViewUtils.setGone(it) }
                    // Only the card branch re-enables the billing fields.
                    enableBillingAddressInfo()
                }
            }
        }
    }

    override fun onCountryAlphaThreeCodesReceived(alphaThreeCountriesCodes: MutableMap<String, Int>) {
        alphaThreeCountryCodes = alphaThreeCountriesCodes
    }

    /**
     * The order matters: injection must come before any presenter use, and setContentView before
     * the init calls, which reach views from the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponent()
        setContentView(R.layout.activity_payment_info)
        setToolbar(getString(R.string.payment_info_title))
        initListeners()
        initTextWatchers()
        initRadioButtons()
        // The presenter's replies drive the rest of the setup, for example
        // showPaymentMethodBraintree, which then fetches the profile and expiration years.
        checkPaymentMethodsAvailable()
    }

    override fun onError(errorCode: String, errorMessage: String) {
        val errorMsg = UiUtils.getErrorFromResource(this@PaymentInfoActivity, errorCode, errorMessage)
        // A blank resolved message shows nothing rather than an empty snackbar.
        if (!errorMsg.isNullOrEmpty()) {
            showError(errorMsg)
        }
    }

    override fun onNetworkError() {
        showError(getString(R.string.network_error))
    }

    /**
     * Reached asynchronously after Card.tokenize succeeds; when the action extra is absent, -1 is
     * passed. Unlike the PayPal path, no source screen is passed here.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
        val action = if (intent.hasExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION")) {
            intent.getIntExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION", -1)
        } else {
            -1
        }
        presenter.addPaymentMethod(paymentMethodNonce, getPaymentInfoFormView(false), action)
    }

    /**
     * The whole updated profile is returned to the caller under "PAYMENT_INFO_RESULT" with
     * RESULT_OK.
     */
    override fun onPaymentMethodUpdated(userPaymentProfileView: UserPaymentProfile) {
        Toast.makeText(this, R.string.payment_info_updated, Toast.LENGTH_SHORT).show()
        val result = Intent()
        result.putExtra("PAYMENT_INFO_RESULT", userPaymentProfileView)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * A non-null profile that passes isValid counts as an edit and prefills the form; anything
     * else counts as an add and only requests regions.
     */
    override fun onPaymentProfileReceived(userPaymentProfile: UserPaymentProfile?) {
        if (userPaymentProfile != null && userPaymentProfile.isValid()) {
            trackScreen("TRACK_ANALYTICS_EDIT")
            card_first_name_field.setText(userPaymentProfile.firstname)
            card_last_name_field.setText(userPaymentProfile.lastname)
            address_field.setText(userPaymentProfile.address)
            zip_post_code_field.setText(userPaymentProfile.postalCode)
            city_field.setText(userPaymentProfile.city)
            // Switches to the PayPal radio only for a case-insensitive "PayPal" provider;
            // otherwise the default card selection from initRadioButtons stays.
            checkProvider(userPaymentProfile)
        } else {
            trackScreen("TRACK_ANALYTICS_ADD")
            presenter.fetchRegions()
        }
    }

    override fun onUnexpectedError() {
        showError(getString(R.string.unexpected_error))
    }

    override fun setCountrySelectorAtPosition(position: Int) {
        sp_country?.setSelection(position)
    }

    override fun setProvinceSelectorAtPosition(position: Int) {
        sp_province?.setSelection(position)
    }

    /**
     * INVISIBLE keeps the spinner's space in the layout; getPaymentInfoFormView skips the state
     * unless it is VISIBLE, so a hidden province is never sent.
     */
    override fun setProvinceSelectorVisibility(visible: Boolean) {
        sp_province.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showCountrySelector(countries: Array<Region>) {
        countryAdapter = RegionAdapter(this@PaymentInfoActivity, R.layout.simple_payment_info_item, countries.toMutableList())
        sp_country.adapter = countryAdapter
        sp_country.onItemSelectedListener = CountrySelectionListener(this@PaymentInfoActivity)
    }

    override fun showDifferentCountryOfIssuanceDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.different_country_dialog_title)
            .setMessage(R.string.different_country_dialog_description)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Unlike the year spinner, the month spinner gets a preselected position and no selection
     * listener.
     */
    override fun showExpirationMonthSelector(
        months: Array<String>,
        selectedPosition: Int
    ) {
        monthAdapter = ArrayAdapter(this, R.layout.simple_payment_info_item, months)
        spinner_expires_on_month?.adapter = monthAdapter
        spinner_expires_on_month.setSelection(selectedPosition)
    }

    override fun showExpirationYearSelector(years: Array<String>) {
        yearAdapter = ArrayAdapter(this, R.layout.simple_payment_info_item, years)
        spinner_expires_on_year.adapter = yearAdapter
        spinner_expires_on_year.onItemSelectedListener = ExpirationSelectionListener(this)
    }

    override fun showLoading() {
        main_content?.let { ViewUtils.setGone(it) }
        progress_bar?.let { ViewUtils.setVisible(it) }
    }

    override fun showPaymentMethodBraintree() {
        credit_card_rl?.let { ViewUtils.setVisible(it) }
        presenter.fetchUserPaymentProfile()
        presenter.fetchExpirationYears()
    }

    override fun showPaymentMethodPaypal() {
        paypal_rl?.let { ViewUtils.setVisible(it) }
    }

    override fun showProvincesSelector(provinces: Array<Region>) {
        provinceAdapter = RegionAdapter(this@PaymentInfoActivity, R.layout.simple_payment_info_item, provinces.toMutableList())
        sp_province.adapter = provinceAdapter
    }

    override val countrySpinnerPositionSelected: Int?
        get() = sp_country?.selectedItemPosition

    /**
     * Billing address and country are always read; the province code only when its spinner is
     * shown and has an adapter. isPayPal then chooses between the PayPal email and the card
     * fields.
     */
    override fun getPaymentInfoFormView(isPayPal: Boolean): PaymentInfoFormView {
        val model = PaymentInfoFormView().apply {
            this.address = address_field.text.toString()
            this.zipCode = zip_post_code_field.text.toString()
            this.city = city_field.text.toString()
            if (provinceAdapter != null && sp_province.visibility == View.VISIBLE) {
                provinceAdapter?.getItem(sp_province.selectedItemPosition)?.let {
                    this.state = it.code
                }
            }
            countryAdapter?.getItem(sp_country.selectedItemPosition)?.let {
                this.countryCode = it.code
            }
            if (isPayPal) {
                addPaypalDataTo(this)
            } else {
                addCardDataTo(this)
            }
        }
        return model
    }

    /**
     * Needs showCountrySelector to have run; with no adapter the cast of null to Region throws.
     */
    override fun getRegionByPosition(position: Int): Region = countryAdapter?.getItem(position) as Region

    override val sourceScreen: String
        get() = sourceScreenFromIntent ?: ""

    override fun hideLoading() {
        main_content?.let { ViewUtils.setVisible(it) }
        progress_bar?.let { ViewUtils.setGone(it) }
    }

    override fun hidePaymentMethodBraintree() {
        credit_card_rl?.let { ViewUtils.setGone(it) }
    }

    override fun hidePaymentMethodPaypal() {
        paypal_rl?.let { ViewUtils.setGone(it) }
    }

    /**
     * At least one argument is required because params[0] is read unconditionally; values other
     * than the two keys track nothing.
     */
    override fun trackScreen(vararg params: String) {
        when (params[0]) {
            "TRACK_ANALYTICS_EDIT" ->
                Analytics.INSTANCE.trackScreen(getString(R.string.an_more), getString(R.string.an_edit_payment_method))
            "TRACK_ANALYTICS_ADD" ->
                Analytics.INSTANCE.trackScreen(getString(R.string.an_more), getString(R.string.an_add_payment_method))
        }
    }

    /**
     * Braintree failures first restore the PayPal button, then show either a parsed response error
     * or the generic message.
     */
    override fun onError(error: Exception?) {
        Log.e(PaymentInfoConstants.TAG, "Braintree error", error)
        resetPaypalUi()
        when (error) {
            is ErrorWithResponse -> handleBraintreeError(error)
            else -> showError(getString(R.string.unexpected_error))
        }
    }

    override fun onCancel(requestId: Int) {
        resetPaypalUi()
    }

    /**
     * Hides the spinner and the PayPal button and shows the account email, whose presence
     * paypalFieldsAreOk later uses as proof of authorization.
     */
    override fun updatePaypalInfo(payPalAccountNonce: PayPalAccountNonce) {
        ViewUtils.setGone(paypal_progress)
        paypalNonce = payPalAccountNonce.nonce
        tv_email_paypal.text = payPalAccountNonce.email
        ViewUtils.setVisible(tv_email_paypal)
        ViewUtils.setGone(btn_paypal)
    }

    /**
     * The CVV is not copied into the form model; it goes only into the CardBuilder sent to
     * Braintree.
     */
    private fun addCardDataTo(paymentInfoFormView: PaymentInfoFormView) {
        paymentInfoFormView.firstName = card_first_name_field.text.toString()
        paymentInfoFormView.lastName = card_last_name_field.text.toString()
        paymentInfoFormView.cardNumber = card_number_field.text.toString()
        // Each month and year string is parsed with toInt, so the adapters must hold numeric
        // strings, e.g. "07" becomes 7.
        monthAdapter?.let {
            paymentInfoFormView.expirationMonth = it.getItem(spinner_expires_on_month.selectedItemPosition).toInt()
        }
        yearAdapter?.let {
            paymentInfoFormView.expirationYear = it.getItem(spinner_expires_on_year.selectedItemPosition).toInt()
        }
    }

    private fun addDefaultTextWatcher(field: TextInputLayout?) {
        field?.editText?.addTextChangedListener(ErrorClearingTextWatcher(field))
    }

    private fun addPaypalDataTo(paymentInfoFormView: PaymentInfoFormView) {
        paymentInfoFormView.paypalEmail = tv_email_paypal?.text.toString()
    }

    /**
     * Each call only starts a request; the results arrive later through the view callbacks.
     */
    private fun checkPaymentMethodsAvailable() {
        presenter.isPaymentMethodBraintreeSupported()
        presenter.isPaymentMethodPaypalSupported()
        presenter.fetchRegionsAlphaThree()
    }

    private fun checkProvider(userPaymentProfile: UserPaymentProfile) {
        val provider = userPaymentProfile.provider
        if (!provider.isNullOrEmpty() && provider.equals("PayPal", ignoreCase = true)) {
            radio_paypal?.isChecked = true
        }
    }

    private fun enableBillingAddressInfo() {
        sp_country.isEnabled = true
        zip_post_code_field.isEnabled = true
        address_field.isEnabled = true
        city_field.isEnabled = true
    }

    /**
     * Posting defers the scroll until the queued layout work has run, so the field's position is
     * current.
     */
    private fun focusOn(nextEmptyField: TextInputLayout) {
        scroll_view.post(ScrollToFieldRunnable(scroll_view, nextEmptyField))
    }

    /**
     * Reads the same spinner positions as addCardDataTo but passes month and year as strings, not
     * integers.
     */
    private fun getCardBuilder(): CardBuilder {
        return CardBuilder().apply {
            cardNumber(card_number_field?.text.toString())
            cvv(card_cvv_field?.text.toString())
            firstName(card_first_name_field?.text.toString())
            lastName(card_last_name_field?.text.toString())
            val expirationMonth = monthAdapter?.getItem(spinner_expires_on_month.selectedItemPosition)
            this.expirationMonth(expirationMonth)
            val expirationYear = yearAdapter?.getItem(spinner_expires_on_year.selectedItemPosition)
            this.expirationYear(expirationYear)
        }
    }

    private fun getCreditCardNonceFromBraintree() {
        val cardBuilder = getCardBuilder()
        // With no fragment this silently does nothing; otherwise the outcome arrives in
        // onPaymentMethodNonceCreated or onError.
        braintreeFragment?.let { Card.tokenize(it, cardBuilder) }
    }

    private fun getFirstBillingInfoFieldEmpty(): TextInputLayout? = obtainFirstEmptyFieldFrom(
        listOf(
            InputFieldHolder(zip_post_code_tip, zip_post_code_field),
            InputFieldHolder(address_tip, address_field),
            InputFieldHolder(city_tip, city_field)
        )
    )

    /**
     * The order sets which field gets focus: names, card number, CVV, then billing address fields.
     */
    private fun getFirstCardFieldEmpty(): TextInputLayout? = obtainFirstEmptyFieldFrom(
        listOf(
            InputFieldHolder(card_first_name_tip, card_first_name_field),
            InputFieldHolder(last_name_tip, card_last_name_field),
            InputFieldHolder(last_name_tip, card_last_name_field),
            InputFieldHolder(card_number_tip, card_number_field),
            InputFieldHolder(card_cvv_tip, card_cvv_field),
            InputFieldHolder(address_tip, address_field),
            InputFieldHolder(city_tip, city_field),
            InputFieldHolder(zip_post_code_tip, zip_post_code_field)
        )
    )

    /**
     * Any parse failure, a null body or an empty errors list throws inside the try and falls back
     * to the generic message.
     */
    private fun handleBraintreeError(error: ErrorWithResponse) {
        try {
            val braintreeError = Gson().fromJson(error.errorResponse, BraintreeErrorView::class.java)

            // Only this one legacy code is shown inline on the CVV field; every other code shows
            // the response message in a snackbar.
            if (braintreeError.errors[0].extensions.legacyCode == 81707) {
                card_cvv_tip.error = getString(R.string.incorrect_cvv)
            } else {
                showError(error.message)
            }
        } catch (e: Exception) {
            showError(getString(R.string.unexpected_error))
        }
    }

    /**
     * If the token is rejected, the fragment stays null: PayPal then shows the unexpected error
     * and card saving does nothing.
     */
    private fun initBraintreeFragment(clientToken: String?) {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, clientToken)
        } catch (e: InvalidArgumentException) {
            Log.d(PaymentInfoConstants.TAG, "InvalidArgumentException: $e")
            e.printStackTrace()
        }
    }

    private fun initCardNumberTextWatcher() {
        card_number_field?.addTextChangedListener(CardNumberTextWatcher())
    }

    private fun initListeners() {
        btn_cancel?.setOnClickListener(CancelClickListener(this))
        btn_save?.setOnClickListener(SavePaymentClickListener(this))
        btn_paypal?.setOnClickListener(PayPalClickListener(this))
    }

    private fun initRadioButtons() {
        radio_cards?.setOnCheckedChangeListener(this)
        radio_paypal?.setOnCheckedChangeListener(this)
        // Checking cards here goes through onCheckedChanged, so the card form starts visible and
        // the PayPal form hidden.
        radio_cards?.isChecked = true
    }

    private fun initTextWatchers() {
        addDefaultTextWatcher(address_tip)
        addDefaultTextWatcher(city_tip)
        addDefaultTextWatcher(card_cvv_tip)
        addDefaultTextWatcher(card_first_name_tip)
        addDefaultTextWatcher(last_name_tip)
        addDefaultTextWatcher(zip_post_code_tip)
        initCardNumberTextWatcher()
    }

    private fun InputFieldHolder.isEmptyField(): Boolean = textInputEditText.text.toString().isEmpty()

    /**
     * focusOn returns Unit, so run yields non-null and tokenizing happens only when no checked
     * field is empty.
     */
    private fun manageCreditCardProcess() {
        getFirstCardFieldEmpty()?.run {
            focusOn(this)
        } ?: run {
            getCreditCardNonceFromBraintree()
        }
    }

    /**
     * Only billing fields are checked here; the PayPal account itself is checked by
     * paypalFieldsAreOk.
     */
    private fun managePaypalProcess() {
        getFirstBillingInfoFieldEmpty()?.run {
            focusOn(this)
        } ?: run {
            if (paypalFieldsAreOk()) {
                val action = if (intent.hasExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION")) {
                    intent.getIntExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION", -1)
                } else {
                    -1
                }
                // The source screen is read from the intent only at this point and stored so the
                // sourceScreen getter returns it afterwards.
                sourceScreenFromIntent = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")
                presenter.addPaymentMethod(paypalNonce, getPaymentInfoFormView(true), action, sourceScreenFromIntent ?: "")
            }
        }
    }

    // Marks every empty field with an error and returns the first one.
    private fun obtainFirstEmptyFieldFrom(fields: List<InputFieldHolder>): TextInputLayout? {
        // The fold visits every field instead of stopping at the first empty one; for fields [A
        // empty, B filled, C empty], A and C both get the error and A is returned.
        return fields.asSequence()
            .fold(null) { textInputLayout: TextInputLayout?, obtainedField: InputFieldHolder ->
                if (obtainedField.isEmptyField()) {
                    obtainedField.textInputLayout.error = getString(R.string.obligatory_field_cannot_be_empty)
                    return@fold textInputLayout ?: obtainedField.textInputLayout
                }
                return@fold textInputLayout
            }
    }

    /**
     * An empty email means PayPal authorization has not completed, so nothing is submitted and a
     * toast is shown.
     */
    private fun paypalFieldsAreOk(): Boolean {
        val isEmpty = tv_email_paypal.text.toString().isEmpty()
        if (isEmpty) {
            Toast.makeText(this, R.string.payment_info_paypal_fields_empty, Toast.LENGTH_SHORT).show()
        }
        return !isEmpty
    }

    /**
     * Clears every error before validation, so only fields still empty or newly failing show
     * errors after this save attempt.
     */
    private fun resetFormErrors() {
        card_first_name_tip?.error = null
        last_name_tip?.error = null
        card_number_tip?.error = null
        card_cvv_tip?.error = null
        address_tip?.error = null
        city_tip?.error = null
        zip_post_code_tip?.error = null
    }

    /**
     * Undoes what showPayPalConfiguration changed so the user can try PayPal again after an error
     * or cancel.
     */
    private fun resetPaypalUi() {
        paypal_progress?.let { ViewUtils.setGone(it) }
        btn_paypal?.let { ViewUtils.setVisible(it) }
    }

    internal fun savePaymentConfiguration() {
        resetFormErrors()
        // The card path is chosen only when radio_cards is checked; any other state uses the
        // PayPal path.
        if (radio_cards.isChecked) {
            manageCreditCardProcess()
        } else {
            managePaypalProcess()
        }
    }

    private fun setToolbar(title: String) {
        toolbar.initialize(this)
            .setHomeIconVisibility(true)
            .setTitleVisibility(true)
            .setTitle(title)
    }

    private fun setupComponent() =
        PaymentInfoComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .paymentInfoModule(PaymentModule(this))
            .build().inject(this)

    /**
     * A null message is dropped without showing anything.
     */
    private fun showError(errorMessage: String?) =
        errorMessage?.let { UiUtils.getSnackBar(findViewById(android.R.id.content), it, Snackbar.LENGTH_LONG).show() }

    /**
     * Shows progress and hides the button while the PayPal flow runs; updatePaypalInfo or
     * resetPaypalUi restores the UI when it ends.
     */
    internal fun showPayPalConfiguration() {
        braintreeFragment?.let {
            paypal_progress?.let { progress -> ViewUtils.setVisible(progress) }
            btn_paypal?.let { button -> ViewUtils.setGone(button) }
            PayPal.authorizeAccount(it)
        } ?: onUnexpectedError()
    }

    /**
     * Holds both views weakly so a queued runnable does not keep the views alive, and does nothing
     * if either has been collected.
     */
    private class ScrollToFieldRunnable(scrollView: ScrollView, textInputLayout: TextInputLayout) : Runnable {

        private var textInputLayout: WeakReference<TextInputLayout> = WeakReference(textInputLayout)
        private var scrollView: WeakReference<ScrollView> = WeakReference(scrollView)

        override fun run() {
            val scrollViewRef = scrollView.get()
            val textInputLayoutRef = textInputLayout.get()

            if (scrollViewRef != null && textInputLayoutRef != null) {
                // bottom is relative to the field's parent, so the scroll targets that offset and
                // the field then takes focus.
                scrollViewRef.scrollTo(0, textInputLayoutRef.bottom)
                textInputLayoutRef.requestFocus()
            }
        }
    }

    /**
     * Pairs the layout that shows the error with the edit text whose content is checked for
     * emptiness.
     */
    private class InputFieldHolder(val textInputLayout: TextInputLayout, val textInputEditText: TextInputEditText)
}
