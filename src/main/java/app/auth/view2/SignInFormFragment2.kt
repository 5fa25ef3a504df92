/*
 * Drives a sign-in form screen, from injecting its presenter to reporting the result of a sign-in.
 * In onCreate it builds a Dagger component from the application's component and injects the
 * presenter. onCreateView then inflates the form and reports a screen view, and onViewCreated
 * hides the extra options list, wires the forgot, sign-in and close buttons and reads the source
 * screen from the arguments. The sync dialog and sign-in result callbacks show or dismiss a
 * progress dialog, show a toast, or log an analytics event and notify the authentication listener.
 * Injection must come first, since screen tracking already reads the presenter.
 */
package app.auth.view2

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.presenter.Destroyable
import app.di.component.FHSignInComponent
import app.di.factory.FhSignInModule
import app.di.factory.FragmentModule
import app.resource.ids.ViewIds
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import com.audiencemedia.app483.R
import com.google.android.material.textfield.TextInputEditText
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class SignInFormFragment2 : BaseFragment(), Initializer, ScreenTracker, SyncDialogView {

    @Inject
    lateinit var presenter: SignInView
    private lateinit var sourceScreen: String
    /**
     * ProgressDialogFactory2, built from this fragment, creates the dialog on first use; the type
     * is nullable, so every use goes through a safe call.
     */
    private val progressDialog : ProgressDialog? by lazy(ProgressDialogFactory2(this))

    init {
        // The empty default stays when the arguments carry no source screen key, so
        // onSignInSuccess always has a value to log.
        sourceScreen = ""
    }

    /**
     * requireView throws until a view exists, so this is only called from onViewCreated.
     */
    private fun setViewListeners() {
        requireView().findViewById<TextView>(ViewIds.forgot_button).setOnClickListener(ForgotPasswordClickListener(this))
        requireView().findViewById<CalnovoConversionButton>(ViewIds.sign_in_button).setOnClickListener(SignInClickListener2(this))
        requireView().findViewById<ImageView>(ViewIds.close_button).setOnClickListener(CloseAuthenticationClickListener(this))
    }

    override fun hideSyncDialog() {
        progressDialog?.dismiss()
    }

    override fun initializeInjector() {
        val activity = activity
        activity?.let {
            // The component is only built while the fragment has an activity; if activity is null,
            // nothing is injected and the lateinit presenter stays unset.
            FHSignInComponent.builder()
                .applicationComponent((it.application as CalnovoApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .fHSignInModule(FhSignInModule(this))
                .build()
                .inject(this)
        }
    }

    override fun getPresenter(): Destroyable? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_signin_form, container, false)
        trackScreen()
        return rootView
    }

    override fun onSignInError() {
        val context = context
        Toast.makeText(context, "sign in error", Toast.LENGTH_SHORT).show()
    }

    override fun onSignInSuccess() {
        // The capacity of 3 matches the three entries put below; the keys are string resource ids,
        // not view ids.
        val params = SparseArray<String>(3)
        params.put(R.string.an_param_source_screen, sourceScreen)
        params.put(R.string.an_param_sign_in_type, getString(R.string.an_value_sign_in_type_fh))
        // The email is read from the field at callback time, so requireView throws if the view has
        // already been destroyed.
        params.put(R.string.an_param_payload_param, requireView().findViewById<TextInputEditText>(ViewIds.email_field).text.toString())
        presenter.trackActionSignIn(params)
        if (onAuthenticationFragmentInteraction != null) {
            onAuthenticationFragmentInteraction!!.authenticationSuccess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No extra authentication options on this form
        val rv = requireView().findViewById<RecyclerView>(ViewIds.fragment_signin_form_extra_auth_options_rv)
        ViewUtils.setGone(rv)
        setViewListeners()
        val bundle = arguments
        // The key check guards only presence; a key mapped to null still fails the non-null
        // assertion.
        if (bundle != null && bundle.containsKey("FH_SIGN_IN_SOURCE_SCREEN"))
            sourceScreen = bundle.getString("FH_SIGN_IN_SOURCE_SCREEN")!!
    }

    override fun showSyncDialog() {
        // When the fragment is detached, both title and message are null before being set on the
        // dialog.
        val title = if (activity != null) activity?.getString(R.string.fh_sign_in_sync_entitlements_popup_title) else null
        val message = if (activity != null) activity?.getString(R.string.fh_sign_in_sync_entitlements_popup_message) else null
        progressDialog?.setTitle(title)
        progressDialog?.setMessage(message)
        progressDialog?.show()
    }

    override fun trackScreen(vararg dynamicArgs: String) {
        // The presenter call takes no arguments, so any dynamicArgs are dropped.
        presenter.trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
