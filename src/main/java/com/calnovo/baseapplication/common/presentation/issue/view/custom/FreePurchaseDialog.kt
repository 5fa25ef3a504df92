/*
 * Shows a confirmation dialog for getting an issue for free, runs the purchase through an injected
 * presenter and reports the outcome. onCreate injects the presenter and passes it the Issue from
 * the arguments, onCreateDialog inflates and binds the views, and onStart wires the buttons and
 * asks the presenter to load the issue. Results come back through the PurchaseResultView
 * callbacks, which swap between loading and content, show snackbars or an error dialog, or post
 * the finished purchase on the default EventBus.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import app.purchase.model.Issue
import app.issues.view.PurchaseActionView
import app.issues.view.PurchaseResultView
import app.issues.args.IssuePurchaseArgs
import app.di.component.FreePurchaseComponent
import app.di.factory.FragmentModule
import app.di.factory.PurchaseModule
import app.rx.UiUtils
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class FreePurchaseDialog : DialogFragment(), PurchaseResultView {

    /**
     * Built from the current activity on first use, then reused for every later forbidden-download
     * error.
     */
    private val errorDialog: AlertDialog by lazy { UiUtils.createForbiddenDownloadDialog(activity) }

    @Inject
    lateinit var presenter: PurchaseActionView
    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var ivCover: ImageView
    private lateinit var btnPositive: Button
    private lateinit var btnCancel: Button
    private lateinit var pbLoading: ProgressBar
    private lateinit var contentGroup: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments are read, because the presenter is lateinit and using it
        // uninjected throws.
        initializeInjector()
        arguments?.run {
            (getParcelable(EXTRA_ISSUE_DETAIL) as? Issue)?.let {
                presenter.setPurchaseDetails(it)
            }
        }
    }

    private fun initializeInjector() {
        FreePurchaseComponent.builder()
            .applicationComponent((activity?.application as CalnovoApplication).applicationComponent)
            .fragmentModule(FragmentModule(this))
            .freePurchaseModule(PurchaseModule(this))
            .build()
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        val inflater = activity!!.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_add_issue, null)
        // Views are bound here because DialogFragment calls onCreateDialog before onStart, where
        // setupListeners and the presenter's callbacks first touch them.
        tvTitle = dialogView.findViewById(R.id.tv_title)
        tvMessage = dialogView.findViewById(R.id.tv_message)
        ivCover = dialogView.findViewById(R.id.iv_cover)
        btnPositive = dialogView.findViewById(R.id.btn_positive)
        btnCancel = dialogView.findViewById(R.id.btn_cancel)
        pbLoading = dialogView.findViewById(R.id.pb_free_purchase_loading)
        contentGroup = dialogView.findViewById(R.id.content_group)

        alertDialogBuilder.setOnDismissListener {
            presenter.destroy()
        }

        alertDialogBuilder.setView(dialogView)
        return alertDialogBuilder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.destroy()
    }

    override fun onStart() {
        super.onStart()
        setupListeners()
        // Runs on every start, so the issue is requested again each time the dialog comes back to
        // the foreground.
        presenter.getIssueOrPublication()
    }

    override fun showIssueDescription(cover: String, publicationName: String, issueName: String) {
        // The activity check skips a late callback that arrives after the fragment is detached,
        // when there is no context to load the cover or read strings.
        activity?.let { act ->
            hideLoading()
            UiUtils.glideLoadFileImage(act, ivCover, cover)
            tvTitle.text = publicationName
            tvMessage.text = getString(R.string.title_free_purchase_information, issueName)
        }
    }

    /**
     * Loading and content are exclusive: this shows the spinner and hides the whole content group,
     * and hideLoading reverses both.
     */
    override fun showLoading() {
        ViewUtils.setVisible(pbLoading)
        ViewUtils.setGone(contentGroup)
    }

    override fun hideLoading() {
        ViewUtils.setGone(pbLoading)
        ViewUtils.setVisible(contentGroup)
    }

    override fun showPurchaseError(e: Throwable?, internalError: String, error: String) {
        hideLoading()
        val errorMessage = UiUtils.getErrorFromResource(activity, internalError, error)

        // An empty message from the resource lookup falls back to the generic network error, so
        // the user always gets a snackbar.
        if (errorMessage.isNotEmpty()) {
            showSnackbar(errorMessage)
        } else {
            showSnackbar(getString(R.string.network_error))
        }
    }

    override fun notifyPurchaseDone(publicationId: Int, issueId: Int, isFree: Boolean) {
        // Subscribers receive the publication id, the issue id and the free flag in one
        // IssuePurchaseArgs event.
        EventBus.getDefault().post(IssuePurchaseArgs(publicationId, issueId, isFree))
    }

    private fun showSnackbar(message: String) {
        activity?.run {
            // Attached to the activity's content view with indefinite length, so it stays until
            // the user acts on it.
            val snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
            // The retry action always repeats the purchase, whatever error was shown
            snackBar.setAction(getString(R.string.retry)) {
                presenter.doPurchase()
            }
            snackBar.show()
        }
    }

    private fun setupListeners() {
        btnPositive.setOnClickListener {
            // The loader is shown and rotation blocked before the purchase starts, so the pending
            // state is visible while the request runs.
            showLoading()
            blockRotationUI()
            presenter.doPurchase()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun blockRotationUI() {
        UiUtils.blockRotation(activity)
    }

    /**
     * Reverses blockRotationUI; nothing in this class calls it, so releasing the lock comes
     * through the view callback.
     */
    override fun allowRotationUI() {
        UiUtils.restoreRotation(activity)
    }

    override fun showForbiddenDownloadError(exception: Throwable) {
        Log.e(TAG, "Forbidden download error", exception)
        errorDialog.show()
    }

    /**
     * Unlike the purchase variants below, this leaves the loading state as it is and only shows
     * the message.
     */
    override fun onNetworkError() {
        showSnackbar(getString(R.string.network_error))
    }

    override fun onUnexpectedError() {
        showSnackbar(getString(R.string.unexpected_error))
    }

    /**
     * Hides the loader first so the content and buttons are usable again next to the retry
     * snackbar.
     */
    override fun onPurchaseNetworkError() {
        hideLoading()
        showSnackbar(getString(R.string.network_error))
    }

    override fun onPurchaseUnexpectedError() {
        hideLoading()
        showSnackbar(getString(R.string.unexpected_error))
    }

    companion object {
        val TAG: String = FreePurchaseDialog::class.java.name
        const val EXTRA_ISSUE_DETAIL = "EXTRA_ISSUE_DETAIL"

        /**
         * The Issue goes into the arguments bundle under EXTRA_ISSUE_DETAIL, which onCreate reads
         * back, including after the fragment is recreated.
         */
        fun newInstance(issueDetailView: Issue): FreePurchaseDialog {
            val freePurchaseDialog = FreePurchaseDialog()
            val extras = Bundle()
            extras.putParcelable(EXTRA_ISSUE_DETAIL, issueDetailView)
            freePurchaseDialog.arguments = extras
            return freePurchaseDialog
        }
    }

}
