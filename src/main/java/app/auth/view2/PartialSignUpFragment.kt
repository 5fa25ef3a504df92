/*
 * Fragment where the user enters either an email or an account id, in two expandable sections that
 * take turns being open, and then passes the entered text to the injected presenter. The presenter
 * answers through the PartialSignUpView2 methods. These send navigation, messages and retryable
 * errors to the host AuthenticationView, fill or hide a RecyclerView of extra auth options, and
 * show or dismiss a progress dialog. Injection happens in onCreate, before the presenter is first
 * used, and the view wiring happens in onViewCreated. emailMode is shared state: the toggles set
 * it and validateAccount reads it to decide which field to submit.
 */
package app.auth.view2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.auth.list.AuthOptionsAdapter
import app.auth.view.LoadingListener
import app.di.factory.PartialSignUpModule
import app.di.component.PartialUserSignUpComponent
import com.calnovo.baseapplication.common.presentation.common.extensions.isVisible
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.resource.ids.ViewIds

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationView
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton

import javax.inject.Inject

class PartialSignUpFragment : BaseFragment(), PartialSignUpView2, LoadingListener {

    /**
     * Built on first use by showLoading or hideLoading. If activity is null at that moment, lazy
     * stores null, so the dialog stays null and both loading calls do nothing.
     */
    private val progressDialog by lazy {
        activity?.run {
            ProgressDialog(this)
        }
    }

    /**
     * Set in onAttach. It is null when the activity does not implement AuthenticationView, and
     * then every navigation, message and error call below is skipped through the safe call.
     */
    private var onAuthenticationFragmentInteraction: AuthenticationView? = null

    /**
     * Filled by initializeInjector during onCreate. Reading it any earlier throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: PartialSignUpPresenter

    // true while the email field is the selected input, false for the account id field
    var emailMode = true
    /**
     * Replaced by a new adapter each time addExtraAuthOptions runs.
     */
    private var authOptionsAdapter: AuthOptionsAdapter? = null

    /**
     * Builds the component from applicationComponent, this fragment and the directory id, then
     * injects the presenter into this fragment.
     */
    private fun initializeInjector() {
        PartialUserSignUpComponent.builder()
            .applicationComponent(applicationComponent)
            .partialUserSignUpModule(PartialSignUpModule(this, applicationComponent.getDirectoryId()))
            .build()
            .inject(this)
    }

    // region lifecycle methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the host does not implement AuthenticationView.
        onAuthenticationFragmentInteraction = activity as? AuthenticationView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before trackScreen, which is the first use of the lateinit presenter.
        initializeInjector()
        presenter.trackScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_partial_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The next button submits whichever field emailMode currently selects.
        requireView().findViewById<CalnovoConversionButton>(ViewIds.btn_partial_next).setOnClickListener {
            validateAccount()
        }

        requireView().findViewById<ImageView>(ViewIds.fragment_partial_signup_email_option_indicator)?.setOnClickListener {
            toggleEmailOption()
        }
        requireView().findViewById<ImageView>(ViewIds.fragment_partial_signup_accountid_option_indicator)?.setOnClickListener {
            toggleAccountIdOption()
        }
        // Starts with the email section open and the account id section closed, which matches the
        // default emailMode of true.
        showEmailOption()
        hideAccountIdOption()
        // Asks for extra auth options. addExtraAuthOptions and hideExtraAuthOptions are the view
        // methods that show or hide them.
        presenter.getAuthExtraOptions()
    }

    override fun onNetworkError() {
        // The retry listener calls validateAccount again, so it reads emailMode and the field text
        // as they are at click time, not as they were when the error happened.
        onAuthenticationFragmentInteraction?.networkError(View.OnClickListener {
            validateAccount()
        })
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(View.OnClickListener {
            validateAccount()
        })
    }

    // endregion

    private fun toggleEmailOption() {
        // The branch depends on whether the email field is visible, not on emailMode. Closing the
        // open email section sets emailMode to false but does not open the account id section, so
        // both sections can end up closed.
        if (requireView().findViewById<EditText>(ViewIds.et_partial_email)?.isVisible() == true) {
            emailMode = false
            hideEmailOption()
        } else {
            emailMode = true
            showEmailOption()
            hideAccountIdOption()
        }
    }

    private fun toggleAccountIdOption() {
        // Mirrors toggleEmailOption. Closing the account id section sets emailMode back to true
        // without reopening the email section.
        if (requireView().findViewById<EditText>(ViewIds.et_partial_account_id)?.isVisible() == true) {
            emailMode = true
            hideAccountIdOption()
        } else {
            emailMode = false
            showAccountIdOption()
            hideEmailOption()
        }
    }

    /**
     * A closed section shows a right arrow, and its subtitle and field are set to gone.
     */
    private fun hideAccountIdOption() =
        requireView().run {
            findViewById<ImageView>(ViewIds.fragment_partial_signup_accountid_option_indicator)?.setImageResource(R.drawable.ic_arrow_right)
            findViewById<TextView>(ViewIds.fragment_partial_signup_accountid_option_subtitle)?.setGone()
            findViewById<EditText>(ViewIds.et_partial_account_id)?.setGone()
        }

    private fun hideEmailOption() =
        requireView().run {
            findViewById<ImageView>(ViewIds.fragment_partial_signup_email_option_indicator)?.setImageResource(R.drawable.ic_arrow_right)
            findViewById<TextView>(ViewIds.fragment_partial_signup_email_option_subtitle)?.setGone()
            findViewById<EditText>(ViewIds.et_partial_email)?.setGone()
        }

    /**
     * An open section shows a down arrow, and its subtitle and field are made visible.
     */
    private fun showAccountIdOption() =
        requireView().run {
            findViewById<ImageView>(ViewIds.fragment_partial_signup_accountid_option_indicator)?.setImageResource(R.drawable.ic_arrow_down)
            findViewById<TextView>(ViewIds.fragment_partial_signup_accountid_option_subtitle)?.setVisible()
            findViewById<EditText>(ViewIds.et_partial_account_id)?.setVisible()
        }

    private fun showEmailOption() =
        requireView().run {
            findViewById<ImageView>(ViewIds.fragment_partial_signup_email_option_indicator)?.setImageResource(R.drawable.ic_arrow_down)
            findViewById<TextView>(ViewIds.fragment_partial_signup_email_option_subtitle)?.setVisible()
            findViewById<EditText>(ViewIds.et_partial_email)?.setVisible()
        }

    private fun validateAccount() {
        // The raw text goes to the presenter as it is, so an empty field is sent as an empty
        // string.
        if (emailMode) {
            requireView().findViewById<EditText>(ViewIds.et_partial_email).let {
                presenter.validatePartialEmail(it.text.toString())
            }
        } else {
            requireView().findViewById<EditText>(ViewIds.et_partial_account_id).let {
                presenter.validatePartialAccountId(it.text.toString())
            }
        }
    }

    // region extra auth options

    override fun addExtraAuthOptions(extraAuthOptions: List<Int>) {
        // The adapter gets this fragment as its LoadingListener and the tag "PartialSignUp". The
        // list is laid out vertically by a LinearLayoutManager.
        requireView().findViewById<RecyclerView>(ViewIds.fragment_partial_signup_extra_options)?.let {
            authOptionsAdapter = AuthOptionsAdapter(it.context, extraAuthOptions, this, "PartialSignUp")
            it.addItemDecoration(SpacingItemDecoration(it.context, R.dimen.authentication_decoration_margin))
            it.adapter = authOptionsAdapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        // The list is made visible only after its adapter and layout manager are set.
        requireView().findViewById<RecyclerView>(ViewIds.fragment_partial_signup_extra_options)?.setVisible()
    }

    override fun hideExtraAuthOptions() {
        requireView().findViewById<RecyclerView>(ViewIds.fragment_partial_signup_extra_options)?.setGone()
    }

    // endregion

    // region LoadingView

    override fun showLoading() {
        // Does nothing when progressDialog is null.
        progressDialog?.show()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    // endregion

    // region PartialSignUpView

    override fun getSourceScreen(): String = getString(R.string.an_value_partial_signup_source_screen)

    /**
     * Each navigation call hands off to the host. If there is no host, it does nothing.
     */
    override fun goToSignIn(email: String) {
        onAuthenticationFragmentInteraction?.goToSignInFormFragment(email)
    }

    override fun goToSignUpWithPrefilledAccountId(accountId: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragmentWithAccountId(accountId, getSourceScreen())
    }

    /**
     * The host takes the email before the account id, the reverse of this method's parameter
     * order.
     */
    override fun goToSignUpWithPrefilledAccountIdAndEmail(accountId: String, email: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(email, accountId, getSourceScreen())
    }

    override fun goToSignUpWithPrefilledEmail(email: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragmentWithEmail(email, getSourceScreen())
    }

    override fun showUnregisteredInfoMessage() {
        // The host shows the not-registered message as a string, using text from the fragment's
        // resources.
        onAuthenticationFragmentInteraction?.showMessage(getString(R.string.partial_auth_data_not_registered))
    }

    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
