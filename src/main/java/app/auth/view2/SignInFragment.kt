/*
 * Sign-in screen that lists the available authentication options in a recycler view and reports
 * outcomes through snackbars and dialogs. onCreate injects the presenter and reads the source
 * screen before onCreateView builds the option list, which needs both. setupSpecificAuthButtons
 * picks the Facebook and restore-purchases cards out of the laid-out list, and the activity passes
 * its results to those cards through the two result methods. A restore-purchases success shows a
 * waiting dialog and posts a follow-up after a fixed delay.
 */
package app.auth.view2

import android.accounts.AccountManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.list.AuthOptionsAdapter
import app.auth.view.FacebookAuthView
import app.auth.view.RestorePurchasesButton
import app.auth.view.RestorePurchasesListener
import app.di.component.DaggerAuthenticationComponent
import app.di.factory.SignInModule
import app.di.factory.FragmentModule
import app.rx.UiUtils
import app.ui.callbacks.LoginListener
import app.ui.snackbar.SnackbarBaseFragment
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import javax.inject.Inject

class SignInFragment : SnackbarBaseFragment(), PartialSignUpView, RestorePurchasesListener {

    /**
     * Set by setupComponent during onCreate; because it is lateinit, any earlier read throws.
     */
    @Inject
    lateinit var presenter: AuthViewTypeOptions
    /**
     * Set in onAttach only when the host implements LoginListener; otherwise it stays null and
     * successes are not reported.
     */
    internal var loginDoneListener: LoginListener? = null
    /**
     * Stays null when the layout lacks the options list, and setupSpecificAuthButtons then finds
     * no cards.
     */
    private var authOptionsAdapter: AuthOptionsAdapter? = null
    private var sourceScreen = ""

    override fun getSourceScreen(): String = sourceScreen
    /**
     * Both stay null until setupSpecificAuthButtons finds them, and the result methods ignore
     * results until then.
     */
    private var facebookAuthButton: FacebookAuthView? = null
    private var restorePurchasesSignInButton: RestorePurchasesButton? = null
    /**
     * A lazy value is evaluated only once: if the fragment is detached on first use, null is
     * cached and no progress dialog ever shows.
     */
    private val progressDialog by lazy { activity?.let { ProgressDialog(it) } }
    /**
     * A single dialog is reused across restores, so each success overwrites its message and
     * dismiss listener.
     */
    internal val restorePurchasesWaitingDialog by lazy { AlertDialog.Builder(activity).create() }

    //region Public methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginListener) {
            loginDoneListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before onCreateView, where configureView calls the presenter.
        setupComponent()
        sourceScreen = arguments?.getString("sign_in_process_source_screen") ?: sourceScreen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signin, container, false).apply {
            // Runs before onViewCreated; sourceScreen is already read from the arguments in
            // onCreate, so the adapter gets it.
            configureView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
    }

    override fun onAuthenticationSuccess() {
        loginDoneListener?.onLoginDone()
    }

    override fun onAuthenticationError(errorMessage: String) {
        // Skips the snackbar when an error arrives after the fragment is detached, because
        // requireView would throw.
        if (isAdded) {
            UiUtils.getSnackBar(requireView().findViewById<ScrollView>(R.id.content), errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onNetworkError() {
        val root = view ?: return
        UiUtils.getSnackBar(root.findViewById<ScrollView>(R.id.content), getString(R.string.network_error), Snackbar.LENGTH_LONG)
                .show()
    }

    override fun onUnexpectedError() {
        UiUtils.getSnackBar(requireView().findViewById<ScrollView>(R.id.content), getString(R.string.unexpected_error), Snackbar.LENGTH_LONG)
                .show()
    }

    override fun onError(code: String, errorMessage: String) {
        UiUtils.getSnackBar(requireView().findViewById<ScrollView>(R.id.content), UiUtils.getErrorFromResource(context, code, errorMessage), Snackbar.LENGTH_LONG)
                .show()
    }

    override fun showLoading() {
        progressDialog?.show()
    }

    override fun hideLoading() {
        if (isAdded) {
            progressDialog?.dismiss()
        }
    }
    //endregion

    //region Private methods
    private fun setupComponent() {
        // The fragment serves as the view for the sign-in module and as the owner for the fragment
        // module; inject then fills presenter.
        DaggerAuthenticationComponent
                .builder()
                .applicationComponent(applicationComponent)
                .authenticationModule(SignInModule(this))
                .fragmentModule(FragmentModule(this))
                .build()
                .inject(this)
    }

    private fun configureView(view: View) {
        // If the layout has no options list, none of this runs and authOptionsAdapter stays null.
        view.findViewById<RecyclerView>(R.id.fragment_signin_auth_options_rv)?.let {
            authOptionsAdapter = AuthOptionsAdapter(
                it.context,
                presenter.getAuthViewTypeOptions(),
                this,
                sourceScreen
            )
            it.addItemDecoration(SpacingItemDecoration(it.context, R.dimen.authentication_decoration_margin))
            it.adapter = authOptionsAdapter
            it.layoutManager = LinearLayoutManager(activity)
            // Cards become attached child views only after a layout pass, so lookups by position
            // have to wait for one.
            it.viewTreeObserver?.addOnGlobalLayoutListener(AuthOptionsLayoutListener(it, this))
        }

        view.findViewById<TextView>(R.id.sign_in_subtitle)?.run {
            text = getString(R.string.start_reading_message)
        }
    }

    private fun setTitle() {
        arguments?.run {
            if (containsKey("sign_in_title")) {
                requireView().findViewById<TextView>(R.id.sign_in_title).text = getString("sign_in_title")
            }
            // The !! requires the source-screen key whenever arguments exist, and
            // newInstanceOfSignInFragment always sets it. This runs after configureView, so the
            // adapter keeps the value read in onCreate.
            sourceScreen = getString("sign_in_process_source_screen")!!
        }
    }

    /**
     * For each special type, the method maps the name through presenter.toViewType, gets the
     * adapter position, then casts the attached child. Example: if Facebook is at position 2 but
     * not yet attached, findViewByPosition gives null, so facebookAuthButton is reset to null. The
     * as? cast also gives null for any other view class.
     */
    internal fun setupSpecificAuthButtons() {
        val facebookCardPosition = authOptionsAdapter
            ?.getButtonPositionByType(presenter.toViewType("facebook"))
            ?: NOT_FOUND_POSITION

        if (facebookCardPosition != NOT_FOUND_POSITION) {
            val layoutManager = requireView().findViewById<RecyclerView>(R.id.fragment_signin_auth_options_rv)?.layoutManager
            facebookAuthButton = layoutManager?.findViewByPosition(facebookCardPosition) as? FacebookAuthView
        }

        val restorePurchasesCardPosition = authOptionsAdapter
            ?.getButtonPositionByType(presenter.toViewType("restore_purchases"))
            ?: NOT_FOUND_POSITION

        if (restorePurchasesCardPosition != NOT_FOUND_POSITION) {
            val layoutManager = requireView().findViewById<RecyclerView>(R.id.fragment_signin_auth_options_rv)?.layoutManager
            restorePurchasesSignInButton = layoutManager?.findViewByPosition(restorePurchasesCardPosition) as? RestorePurchasesButton
        }
    }
    //endregion

    fun onFacebookSignInActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookAuthButton?.onFacebookSignInResult(requestCode, resultCode, data)
    }

    fun onGoogleAuthorizationResult(data: Intent?) {
        restorePurchasesSignInButton?.onGoogleAuthorizationResult(data)
    }

    override fun onRestorePurchasesSuccess() {
        // Shows the waiting dialog and runs the follow-up after a fixed delay
        val delayHandler = Handler()
        val runnable = LoginDoneRunnable(this)
        restorePurchasesWaitingDialog.setOnDismissListener(HandlerDismissListener(delayHandler, runnable))
        restorePurchasesWaitingDialog.setMessage(getString(R.string.restore_purchases_waiting_message))
        // The dialog shows only while the fragment is attached, but the delayed runnable is posted
        // either way.
        if (this.isAdded) {
            restorePurchasesWaitingDialog.show()
        }
        // With RESTORING_PURCHASES_WAITING_TIME at 3500, the runnable runs 3.5 s later on the
        // looper of the calling thread.
        delayHandler.postDelayed(runnable, RESTORING_PURCHASES_WAITING_TIME)
    }

    /**
     * Builds the system account chooser limited to accounts of type com.google; before Android M
     * the overload also takes the always-prompt flag, passed as false.
     */
    override fun requestUserInteractionGooglePurchases() {
        val accountPicker =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null)
            } else {
                AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
            }

        // The chooser is started on the activity, so its result arrives there under request code
        // 7777. It reaches this fragment only if the activity forwards it, for example through
        // onGoogleAuthorizationResult.
        activity?.startActivityForResult(accountPicker, 7777)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
