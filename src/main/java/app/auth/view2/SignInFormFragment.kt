/*
 * Shows the email and password sign-in form, sends the entered credentials to an injected
 * presenter and passes the results on to the host through onAuthenticationFragmentInteraction. The
 * Dagger injection in onCreate has to run before onViewCreated, where the presenter is first used.
 * onViewCreated wires the click and IME listeners, reads the source screen and an optional email
 * from the arguments, then asks the presenter whether the extra sign-up option list should be
 * shown. Clicks, the keyboard Done action and the retry actions of network and unexpected errors
 * all lead to signInProcess, which reads the current field values each time.
 */
package app.auth.view2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.auth.list.AuthOptionsAdapter
import app.auth.view.LoadingListener
import app.authentication.presenter.SignInPresenter2
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.di.component.DaggerAuthenticationComponent
import app.di.factory.SignInModule
import app.di.factory.FragmentModule
import app.resource.ids.ViewIds
import app.rx.UiUtils
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import com.audiencemedia.app483.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.calnovo.baseapplication.common.presentation.common.view.custom.PasswordTextInputEditText
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import java.util.HashMap
import javax.inject.Inject

/**
 * Sign in form fragment view.
 */
class SignInFormFragment : BaseFragment(), ZenithSignUpView, Initializer,
    View.OnClickListener, ScreenTracker,
    LoadingListener {

    /**
     * Empty until the arguments supply SIGN_IN_SOURCESCREEN, and also passed to the options
     * adapter and to sign-up analytics.
     */
    private var sourceScreen = ""

    override fun getSourceScreen(): String = sourceScreen

    /**
     * Created on first showLoading or hideLoading; if the fragment has no activity then, lazy
     * keeps null and both calls do nothing from then on.
     */
    private val progressDialog: ProgressDialog? by lazy {
        activity?.let {
            ProgressDialog(it)
        }
    }

    /**
     * Assigned only by initializeInjector, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SignInPresenter2

    private var authOptionsAdapter: AuthOptionsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which calls the presenter.
        initializeInjector()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_signin_form, container, false)
        // The screen is tracked each time the view is inflated, so a recreated view is tracked
        // again.
        trackScreen()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here rather than in onCreateView because requireView only works
        // once the view has been returned.
        setViewsListeners()
        val bundle = arguments
        bundle?.let {
            if (it.containsKey(SIGN_IN_SOURCESCREEN)) {
                // A key holding null still gives an empty string, so sourceScreen never becomes
                // null.
                sourceScreen = it.getString(SIGN_IN_SOURCESCREEN) ?: ""
            }
            if (it.containsKey(EXTRA_SIGN_IN_PARAM_EMAIL)) {
                // The email is filled in only when the factory was given one.
                val email: TextInputEditText = requireView().findViewById(ViewIds.email_field)
                email.setText(it.getString(EXTRA_SIGN_IN_PARAM_EMAIL))
            }
        }
        // Called last, so any callback it triggers sees the listeners and sourceScreen already
        // set.
        presenter.checkIsAllowedZenithSignUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initializeInjector() {
        // Without an activity there is no application component, so injection is skipped and
        // presenter stays unset.
        activity ?: return
        val appComponent = (activity!!.application as CalnovoApplication).applicationComponent
        DaggerAuthenticationComponent.builder()
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .authenticationModule(SignInModule(this))
            .build().inject(this)
    }

    override fun trackScreen(vararg params: String) {
        Analytics.INSTANCE.trackScreen(getString(
            R.string.an_authentication),
            getString(R.string.an_sign_in))
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun showLoading() {
        progressDialog?.show()
    }

    override fun showZenithSignUp() {
        val extraAuthOptions: RecyclerView? =
            requireView().findViewById(ViewIds.fragment_signin_form_extra_auth_options_rv)
        extraAuthOptions?.run {
            val options = context
            // The adapter gets the presenter's sign-up option, this fragment as its listener and
            // the current sourceScreen.
            authOptionsAdapter = AuthOptionsAdapter(
                options,
                presenter.getSignUpZenithOption(),
                this@SignInFormFragment,
                sourceScreen)

            adapter = authOptionsAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        val signUpOptions: RecyclerView? =
            requireView().findViewById(ViewIds.fragment_signin_form_extra_auth_options_rv)
        // The list is made visible after its adapter is attached; hideZenithSignUp sets it to gone
        // instead.
        signUpOptions?.run(ViewUtils::setVisible)
    }

    override fun hideZenithSignUp() {
        val extraAuthOptions: RecyclerView? =
            requireView().findViewById(ViewIds.fragment_signin_form_extra_auth_options_rv)
        extraAuthOptions?.run(ViewUtils::setGone)
    }

    private fun clearInputFieldsError() {
        val emailTextInputLayout: TextInputLayout =
            requireView().findViewById(ViewIds.email_tip)
        // Setting null clears both the error text and the error state left by an earlier attempt.
        emailTextInputLayout.error = null

        val passwTextInputLayout: TextInputLayout =
            requireView().findViewById(ViewIds.password_tip)
        passwTextInputLayout.error = null
    }

    private fun setViewsListeners() {
        val closeAuthScreenButton: ImageView =
            requireView().findViewById(ViewIds.close_button)
        closeAuthScreenButton.setOnClickListener(this)

        val forgotPasswordButton: TextView =
            requireView().findViewById(ViewIds.forgot_button)
        forgotPasswordButton.setOnClickListener(this)

        val signInButton: CalnovoConversionButton =
            requireView().findViewById(ViewIds.sign_in_button)
        signInButton.setOnClickListener(this)

        val passwordEditText: PasswordTextInputEditText =
            requireView().findViewById(ViewIds.password_field)
        // Pressing Done on the password field routes through the sign-in button, so it follows the
        // same onClick path as a tap.
        passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val sButton: CalnovoConversionButton =
                    requireView().findViewById(ViewIds.sign_in_button)
                sButton.performClick()
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs.
            false
        }
    }

    /**
     * This method handles the sign in process.
     */
    private fun signInProcess() {
        // Errors are cleared first, so only the messages from this attempt remain.
        clearInputFieldsError()

        Analytics.INSTANCE.trackClick(getString(R.string.an_click_sign_in))

        val email: TextInputEditText =
            requireView().findViewById(ViewIds.email_field)
        val emailString: String = email.text.toString()

        val password: PasswordTextInputEditText =
            requireView().findViewById(ViewIds.password_field)
        val passwordString: String = password.text.toString()

        // Both values are sent exactly as typed, without trimming or checks here.
        presenter.signInProcess(emailString, passwordString)

        // The keyboard is closed after the request starts, using the sign-in button's window.
        UiUtils.closeKeyBoard(activity,
            requireView().findViewById(ViewIds.sign_in_button))
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        onAuthenticationFragmentInteraction?.authenticationError(
            UiUtils.getErrorFromResource(activity, internalError, message))
    }

    override fun onNetworkError() {
        // Retrying calls signInProcess again, which re-reads both fields, so any edits made in
        // between are used.
        onAuthenticationFragmentInteraction?.networkError(View.OnClickListener {
            signInProcess()
        })
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(View.OnClickListener {
            signInProcess()
        })
    }

    override fun onClick(view: View) {
        // The keyboard is closed on any click before dispatch; ids not listed below do nothing
        // else.
        UiUtils.closeKeyBoard(activity, view)
        when (view.id) {
            R.id.sign_in_button -> signInProcess()
            R.id.forgot_button -> navigateToForgotPassword()
            R.id.close_button -> closeAuthenticationScreen()
        }
    }

    private fun navigateToForgotPassword() {
        onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }

    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    private fun navigateToSignUpForm() {
        val analyticsParams: HashMap<String, String> = HashMap()
        // The current sourceScreen is sent as the source-screen analytics parameter with the
        // sign-up click.
        analyticsParams[getString(R.string.zsdk_an_param_sourcescreen)] = sourceScreen
        Analytics.INSTANCE.trackClick(
            getString(R.string.an_click_sign_up),
            analyticsParams)

        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }
}
