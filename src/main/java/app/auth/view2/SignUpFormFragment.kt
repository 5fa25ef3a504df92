/*
 * Runs the sign-up form screen. In onCreateView it injects the presenter through a Dagger
 * component, tracks the screen and starts the consent check. Once the view exists, it starts the
 * publisher and extra-option requests, reads the arguments that prefill the form, and attaches
 * listeners. The presenter answers through the SignUpView methods, which set legal texts, field
 * errors, the consent checkbox and the extra auth options list. Success, errors and closing are
 * passed to onAuthenticationFragmentInteraction or loginDoneListener, and Facebook activity
 * results go through facebookCallbackManager.
 */
package app.auth.view2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.auth.list.AuthOptionsAdapter
import app.auth.view.AuthenticationListener
import app.auth.view.FacebookAuthView
import app.authentication.presenter.SignUpPresenter
import app.navigation.injection.Initializer
import app.di.component.DaggerAuthenticationComponent
import app.di.factory.SignInModule
import app.di.factory.FragmentModule
import app.auth.view.addClickableSpan
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.resource.ids.ViewIds
import app.rx.UiUtils
import app.ui.callbacks.LoginListener
import com.audiencemedia.app483.R
import com.facebook.CallbackManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import android.app.ProgressDialog
import com.calnovo.baseapplication.common.presentation.common.view.custom.PasswordTextInputEditText
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.utils.StringUtils
import javax.inject.Inject

/**
 * Displays the form for sign up.
 */
class SignUpFormFragment : BaseFragment(), SignUpView, Initializer, AuthenticationListener  {

    /**
     * Set only by initializeInjector, so any presenter call made before injection throws.
     */
    @Inject
    lateinit var presenter: SignUpPresenter

    /**
     * Set in onAttach only when the host context implements LoginListener; otherwise it stays null
     * and onAuthenticationSuccess does nothing.
     */
    var loginDoneListener: LoginListener? = null
    /**
     * Created along with the fragment; onActivityResult passes every result to it so the Facebook
     * login flow can complete.
     */
    val facebookCallbackManager = CallbackManager.Factory.create()

    private var authOptionsAdapter: AuthOptionsAdapter? = null
    private var facebookAuthButton : FacebookAuthView? = null

    /**
     * Built the first time showLoading or hideLoading touches it, so a context must be attached at
     * that point; it shows an indeterminate spinner with the please-wait message.
     */
    private val progressDialog: ProgressDialog? by lazy {
        ProgressDialog(requireContext())
            .apply {
                isIndeterminate = true
                setMessage(getString(R.string.please_wait))
            }
    }

    /**
     * Filled from the SIGN_UP_SOURCESCREEN argument; getSourceScreen returns it and the
     * extra-options adapter receives it.
     */
    var sourceScreenString = ""
    /**
     * Prefill taken from the "email" argument; setTexts writes it into the email field only when
     * it is neither empty nor null.
     */
    var email = ""

    /**
     * Builds the component from the application's applicationComponent and injects this fragment;
     * with no activity attached it does nothing and presenter stays unset.
     */
    override fun initializeInjector() {
        activity?.apply {
            val applicationComponent = (application as CalnovoApplication).applicationComponent
            DaggerAuthenticationComponent.builder()
                .applicationComponent(applicationComponent)
                .fragmentModule(FragmentModule(this@SignUpFormFragment))
                .authenticationModule(SignInModule(this@SignUpFormFragment))
                .build()
                .inject(this@SignUpFormFragment)
        }
    }

    override fun trackScreen() {
        val category = getString(R.string.an_authentication)
        val event = getString(R.string.an_sign_up)
        Analytics.INSTANCE.trackScreen(category, event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_signup, container, false)
        // Injection has to come before the presenter call two lines below; trackScreen logs the
        // sign-up screen each time the view is created.
        initializeInjector()
        trackScreen()
        presenter.checkCurrentCydenexRequiresExplicitConsent()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These presenter requests start only once the view exists, because the view callbacks
        // they can lead to look up widgets through requireView.
        presenter.checkExistsPublisherName()
        presenter.getSignUpExtraOptions()
        arguments?.apply {
            // Using getString with !! throws if a key is present but mapped to null.
            if (containsKey("SIGN_UP_SOURCESCREEN")) {
                sourceScreenString = getString("SIGN_UP_SOURCESCREEN")!!
            }
            if (containsKey("email")) {
                email = getString("email")!!
            }
            // An account id argument reveals the field, prefills it and locks it.
            if (containsKey("account_id")) {
                showAccountIdField(getString("account_id")!!)
            }
        }

        setTexts()
        setViewListeners()
    }

    private fun showAccountIdField(accountId: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.accountId_tip).setVisible()
        requireView().findViewById<TextInputEditText>(ViewIds.accountId_field).setText(accountId)
        // Disabled so the prefilled id reaches signUpProcess unchanged.
        requireView().findViewById<TextInputEditText>(ViewIds.accountId_field).isEnabled = false
    }

    /**
     * Cleans all the text fields for input errors.
     */
    private fun clearInputFieldsError() {
        requireView().findViewById<TextInputLayout>(ViewIds.email_tip).error = null
        requireView().findViewById<TextInputLayout>(ViewIds.password_tip).error = null
        requireView().findViewById<TextInputLayout>(ViewIds.confirm_password_tip).error = null
    }

    /**
     * Formats both texts with the app name, then createLinks adds the link actions; it runs after
     * the text is replaced so it works on the formatted string.
     */
    override fun showLegalInformation() {
        requireView().findViewById<TextView>(ViewIds.checkbox_description)?.apply {
            text = String.format(
                getString(R.string.sign_up_opt_in),
                getString(com.zendesk.sdk.R.string.app_name)
            )
        }
        requireView().findViewById<TextView>(ViewIds.terms_of_service_button)?.apply {
            text = String.format(
                getString(R.string.sign_up_terms_and_conditions_and_cookies),
                getString(com.zendesk.sdk.R.string.app_name)
            )
        }
        createLinks()
    }

    /**
     * Publisher variant: both texts use presenter.getPublisherName(), the terms text comes from a
     * caller-chosen resource, and createPublisherLinks adds only terms and privacy actions, with
     * no cookies link.
     */
    override fun showPublisherLegalInformation(legalInforationResource: Int) {
        requireView().findViewById<TextView>(ViewIds.checkbox_description)?.apply {
            text = String.format(getString(R.string.sign_up_opt_in_publisher), presenter.getPublisherName())
        }
        requireView().findViewById<TextView>(ViewIds.terms_of_service_button)?.apply {
            text = String.format(getString(legalInforationResource), presenter.getPublisherName())
        }
        createPublisherLinks()
    }

    /**
     * Creates the links in the legal information.
     */
    private fun createLinks() {
        // All three actions attach to the same terms_of_service_button view, each one keyed by its
        // label string.
        addClickableSpan(
            requireView().findViewById(ViewIds.terms_of_service_button),
            getString(R.string.sign_up_terms_of_service), OpenTermsOfServiceAction(this)
        )

        addClickableSpan(
            requireView().findViewById(ViewIds.terms_of_service_button),
            getString(R.string.sign_up_privacy_policy), OpenSignUpPrivacyPolicyAction(this)
        )

        addClickableSpan(
            requireView().findViewById(ViewIds.terms_of_service_button),
            getString(R.string.sign_up_cookies), OpenCookiesAction(this)
        )
    }

    /**
     * Creates the publisher links in the legal information.
     */
    private fun createPublisherLinks() {
        addClickableSpan(
            requireView().findViewById<TextView>(ViewIds.terms_of_service_button),
            getString(R.string.sign_up_terms_and_conditions_publisher_label),
            OpenPublisherTermsAction(this)
        )

        addClickableSpan(
            requireView().findViewById(ViewIds.terms_of_service_button),
            getString(R.string.sign_up_privacy_policy), OpenSignUpPrivacyPolicyAltAction(this))
    }

    /**
     * The retry handler is SignUpClickListener here and SignUpButtonClickListener for an
     * unexpected error.
     */
    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError(SignUpClickListener(this))
    }

    override fun getSourceScreen(): String = sourceScreenString

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(SignUpButtonClickListener(this))
    }

    /**
     * Looks up the Facebook button among the extra auth options.
     */
    fun setupSpecificAuthButtons() {
        // -1 means "not found". It stays -1 when no adapter exists yet, and
        // getButtonPositionByType can also return it.
        var facebookAuthPosition = -1

        authOptionsAdapter?.let {
            facebookAuthPosition = it.getButtonPositionByType(presenter.toViewType("facebook"))
        }

        if (facebookAuthPosition != -1) {
            val authOptionsRecyclerView = (requireView().findViewById<RecyclerView>(ViewIds.fragment_signin_auth_options_rv))
            // findViewByPosition gives null for a position that is not laid out, and the safe cast
            // leaves facebookAuthButton null when the view is not a FacebookAuthView.
            val facebookAuthView = authOptionsRecyclerView?.layoutManager?.findViewByPosition(facebookAuthPosition)
            facebookAuthButton = facebookAuthView as? FacebookAuthView
        }
    }

    /**
     * Clears old field errors, then sends the raw text of the email, both password and account id
     * fields to the presenter, plus the opt-out checkbox state as shown.
     */
    fun signUpProcess() {
        clearInputFieldsError()
        presenter.signUpProcess(
            requireView().findViewById<TextInputEditText>(ViewIds.email_field).text.toString(),
            requireView().findViewById<PasswordTextInputEditText>(ViewIds.password_field).text.toString(),
            requireView().findViewById<PasswordTextInputEditText>(ViewIds.confirm_password_field).text.toString(),
            requireView().findViewById<CheckBox>(ViewIds.opt_out_marketing_checkbox).isChecked,
            requireView().findViewById<TextInputEditText>(ViewIds.accountId_field).text.toString()
        )
    }

    /**
     * The Elvis fallback keeps the expression body typed as Unit when no interaction is set.
     */
    override fun onSuccess() = onAuthenticationFragmentInteraction?.authenticationSuccess() ?: Unit

    override fun showLoading() {
        progressDialog?.show()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun incorrectEmail() {
        requireView().findViewById<TextInputLayout>(ViewIds.email_tip).error =
                getString(R.string.authentication_email_incorrect)
    }

    override fun incorrectPasswordLength() {
        requireView().findViewById<TextInputLayout>(ViewIds.password_tip).error =
                getString(R.string.authentication_password_incorrect_length)
    }

    override fun incorrectPasswordWhiteSpaces() {
        requireView().findViewById<TextInputLayout>(ViewIds.password_tip).error =
                getString(R.string.authentication_password_incorrect_whitespaces)
    }

    override fun passwordsMismatch() {
        requireView().findViewById<TextInputLayout>(ViewIds.confirm_password_tip).error =
                getString(R.string.authentication_password_mismatch)
    }

    /**
     * Only prefills the field; an empty or null email leaves it as it is.
     */
    private fun setTexts() {
        if (!StringUtils.isEmptyOrNull(email)) {
            requireView().findViewById<TextInputEditText>(ViewIds.email_field)?.apply {
                setText(email)
            }
        }
    }

    /**
     * The confirm-password editor action, the close icon and the create-account button each get a
     * listener that holds this fragment.
     */
    private fun setViewListeners() {
        requireView().findViewById<PasswordTextInputEditText>(ViewIds.confirm_password_field)
            ?.setOnEditorActionListener(CreateAccountEditorActionListener(this))
        requireView().findViewById<ImageView>(ViewIds.close_button)
            .setOnClickListener(CloseKeyboardAndScreenClickListener(this))
        requireView().findViewById<CalnovoConversionButton>(ViewIds.create_account_button)
            .setOnClickListener(SignUpClickListener2(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if( context is LoginListener )
            loginDoneListener = context
    }

    override fun onAuthenticationSuccess() {
        loginDoneListener?.onLoginDone()
    }

    /**
     * Results are forwarded after the super call so the Facebook CallbackManager receives login
     * responses.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAuthenticationError(errorMessage : String){
        // Skips the snackbar when the fragment is not added, where requireView could fail.
        if( isAdded )
            UiUtils.getSnackBar(requireView().findViewById<ScrollView>(ViewIds.content), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun onAuthenticationFailed(internalError : String, message: String){
        // UiUtils turns internalError and message into a display error before it is handed to the
        // host interaction.
        onAuthenticationFragmentInteraction?.authenticationError(UiUtils.getErrorFromResource(activity, internalError, message))
    }

    /**
     * Creates the adapter with the option ids, this fragment as listener and the source screen,
     * adds spacing, and uses a vertical LinearLayoutManager.
     */
    override fun addExtraSignUpOptions(extraAuthOptions: List<Int>) {
        requireView().findViewById<RecyclerView>(ViewIds.fragment_signup_form_extra_auth_options_rv)?.also { recyclerView ->
            authOptionsAdapter = AuthOptionsAdapter(
                recyclerView.context,
                extraAuthOptions,
                this,
                sourceScreenString
            )
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    recyclerView.context,
                    R.dimen.authentication_decoration_margin
                )
            )
            recyclerView.adapter = authOptionsAdapter
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // Global layout callbacks fire after layout, when item views exist and can be found by
            // their position.
            recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(ExtraAuthOptionsLayoutListener(this, extraAuthOptions))
        }
        //Ensure visibility
        requireView().findViewById<RecyclerView>(ViewIds.fragment_signup_form_extra_auth_options_rv)?.apply {
            // Shows the list again in case hideExtraSignUpOptions had set it gone.
            setVisible()
        }
    }

    override fun hideExtraSignUpOptions() {
        requireView().findViewById<RecyclerView>(ViewIds.fragment_signup_form_extra_auth_options_rv)?.apply {
            setGone()
        }
    }

    /**
     * The checkbox is an opt-out, so it shows the inverse: consent true leaves it unchecked and
     * false checks it.
     */
    override fun checkConsent(consent: Boolean) {
        requireView().findViewById<CheckBox>(ViewIds.opt_out_marketing_checkbox)?.apply {
            isChecked = !consent
        }
    }
}
