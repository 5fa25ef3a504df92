/*
 * Shows one publication's library issues as a grid and lets the user download, delete, archive or
 * remove each one. The issues arrive in the "GROUPED_ISSUES_EXTRA" intent extra. Taps from the
 * adapter and the bottom sheet go to the injected presenter. The presenter answers through the
 * IssueActionsView callbacks, which change entries in myLibraryItemsDataSet and notify the
 * adapter. EventBus download events, received only between onStart and onStop, update rows the
 * same way. Every change sets the shared modified flag, which decides in onBackPressed whether the
 * caller gets RESULT_OK.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.callbacks.BottomSheetController
import app.ui.callbacks.SystemBarsController
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.MyLibraryItemRecyclerItem
import app.bookmarks.model.createMyLibraryItemRecyclerItemWith
import app.di.component.DaggerMyLibraryIssuesByTitleComponent
import app.di.factory.ActivityModule
import app.di.factory.MyLibraryModule
import app.rx.UiUtils
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import com.calnovo.baseapplication.common.presentation.common.view.custom.BottomSheetManager
import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoBottomSheetElement
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.IssueListAdapter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.IssueViewListener
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStoppedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.activity_my_library_title_entitlements.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLibraryIssuesByTitleActivity : BaseActivity2(), IssueActionsView, BottomSheetController, SystemBarsController,
        CalnovoBottomSheetElement.OnBottomSheetElementClickListener, CalnovoBottomSheetElement.OnElementEnabledListener,
        DialogInterface.OnCancelListener, IssueViewListener, CoroutineScope {

    /**
     * Created in onCreate and cancelled in onDestroy; it bounds coroutineContext, so coroutines
     * launched in this scope end with the activity.
     */
    lateinit var job: Job
    /**
     * Set to true by every callback that changes an issue (archive, delete, uncheckout, any
     * download step); read only by onBackPressed to choose the activity result.
     */
    private var modified = false
    internal var myLibraryIssuesAdapter: IssueListAdapter? = null
    private lateinit var bottomSheetManager: BottomSheetManager
    /**
     * Points at this activity itself, so onClickMoreOptions ends up in this class's own
     * setupBottomSheetElements.
     */
    private val bottomSheetListener: BottomSheetController = this

    /**
     * Rows shown by the grid, one per LibraryIssueView from the intent; callbacks find rows here
     * by issueId and remove rows when an issue is archived or unchecked out.
     */
    internal var myLibraryItemsDataSet = arrayListOf<MyLibraryItemRecyclerItem>()

    /**
     * Filled by setupComponent, so it must not be touched before onCreate has called
     * setupComponent.
     */
    @Inject lateinit var presenter: IssueActionsPresenter

    /**
     * Each dialog below is created only on first access through its initializer object and then
     * reused for the rest of the activity's life.
     */
    private val progressDialog: ProgressDialog by lazy(
        ProgressDialogInitializer(this@MyLibraryIssuesByTitleActivity)
    )
    private val forbiddenDownloadErrorDialog: AlertDialog by lazy(
        ForbiddenDownloadDialogFactory(this@MyLibraryIssuesByTitleActivity)
    )
    private val deletionDialog: AlertDialog? by lazy(
        DeleteIssueDialogFactory(this@MyLibraryIssuesByTitleActivity)
    )
    private val removeCheckoutDialog: AlertDialog? by lazy(
        RemoveCheckoutDialogFactory(this@MyLibraryIssuesByTitleActivity)
    )
    private val bookmarkDeletionDialog: AlertDialog? by lazy(
        IssuesDefaultDialogFactory(this@MyLibraryIssuesByTitleActivity)
    )
    private val renewExpiredCheckoutDialogBuilder: AlertDialog.Builder? by lazy(
        ExpiredCheckoutDialogBuilder(this@MyLibraryIssuesByTitleActivity)
    )

    /**
     * The publication name of the first issue becomes the toolbar title, so the list must hold at
     * least one element or indexing throws.
     */
    private fun getIssueTitle(issueViewList: List<LibraryIssueView>): String {
        return issueViewList[0].publicationName
    }

    /**
     * Expects exactly one row per issueId; first throws NoSuchElementException when no row
     * matches, so every caller assumes the issue is still in the data set.
     */
    private fun getItemById(issueId: Int): MyLibraryItemRecyclerItem {
        val myLibraryItemEdit = myLibraryItemsDataSet.first { item ->
            item.issueId == issueId
        }
        return myLibraryItemEdit
    }

    /**
     * Formats the resource string with no arguments before building a long Snackbar on the
     * activity's content root.
     */
    private fun getSnackBar(resId: Int): Snackbar {
        return UiUtils.getSnackBar(
            findViewById(android.R.id.content),
            getString(resId).format(),
            Snackbar.LENGTH_LONG,
            2
        )
    }

    /**
     * Appends one recycler item per issue view to the data set, then builds the adapter with this
     * activity as click listener and attaches it to the grid.
     */
    private fun initRecyclerView(issuesViewList: List<LibraryIssueView>) {
        for (issueView in issuesViewList) {
            myLibraryItemsDataSet.add(createMyLibraryItemRecyclerItemWith(issueView))
        }
        myLibraryIssuesAdapter = IssueListAdapter(
            this@MyLibraryIssuesByTitleActivity
        ).apply {
            items = myLibraryItemsDataSet
            setOnMyLibraryIssueClickListener(this@MyLibraryIssuesByTitleActivity)
        }.also { rv_library_by_title.adapter = it }

        with(rv_library_by_title) {
            // A zero change duration makes notifyItemChanged redraw a row without the change
            // cross-fade, which matters because progress events redraw rows often.
            itemAnimator?.changeDuration = 0
            // The column count comes from a resource integer, so it can differ per device
            // configuration.
            layoutManager = NpaGridLayoutManager(context, resources.getInteger(R.integer.issues_columns))
            visibility = View.VISIBLE
            // Tells the RecyclerView that adapter changes do not alter its own size, so item
            // updates don't force a full relayout.
            setHasFixedSize(true)
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    R.dimen.grid_item_margin
                )
            )
        }
    }

    /**
     * The manager wraps the bottom sheet view from the layout and must exist before
     * hideBottomSheet or setupBottomSheetElements run, because both use the lateinit field.
     */
    private fun initializeBottomSheet() {
        bottomSheetManager =
            BottomSheetManager(this@MyLibraryIssuesByTitleActivity, activity_my_library_title_entitlements_bottom_sheet_zbs)
        bottomSheetManager.initializeBottomSheet()
        // The cover behind the sheet is optional in the layout (safe call); tapping it is handled
        // by CoverClickListener.
        ll_cover_for_bottom_sheet?.setOnClickListener(CoverClickListener(this@MyLibraryIssuesByTitleActivity))
    }

    private fun setToolbar(title: String) {
        toolbar.initialize(this).setHomeIconVisibility(true).setTitleVisibility(true).setTitle(title)
    }

    /**
     * Builds the Dagger component from the application component and this activity's modules, then
     * injects presenter into this instance.
     */
    private fun setupComponent() {
        DaggerMyLibraryIssuesByTitleComponent
            .builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .myLibraryIssuesByTitleModule(MyLibraryModule(this))
            .build()
            .inject(this)
    }

    override fun getCoordinatorLayout(): CoordinatorLayout {
        return activity_my_library_title_entitlements_cl
    }

    /**
     * Main dispatcher plus job: coroutines launched in this scope run on the UI thread and are
     * cancelled with job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun hideBars() {
        app_bar?.setExpanded(false)
    }

    /**
     * Dismisses only when showing, so calling it twice or with no dialog open is harmless.
     */
    override fun hideBlockingLoading() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun hideBlockingLoadingNonDismissable() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Hides the cover layout together with the sheet; setupBottomSheetElements makes the cover
     * visible again before showing the sheet.
     */
    override fun hideBottomSheet() {
        activity_my_library_title_entitlements_cover_bottom_sheet_ll?.visibility = View.GONE
        bottomSheetManager.hideBottomSheet()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    /**
     * Picks the archive or unarchive message by the archived flag and fills in the publication and
     * issue names.
     */
    override fun onArchiveDone(issueId: Int, publicationName: String, issueTitle: String, archived: Boolean) {
        modified = true
        val message = if (archived) {
            getString(R.string.my_library_issue_archive_success).format(publicationName, issueTitle)
        } else {
            getString(R.string.my_library_issue_unarchive_success).format(
                publicationName,
                issueTitle
            )
        }

        UiUtils.getSnackBar(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG, 2).show()
        // Updates the flag on the row before it is removed.
        getItemById(issueId).issueView?.isArchived = archived
        // getItemById is called again here, so the row must still be present; after removal the
        // whole grid is redrawn because positions shift.
        myLibraryItemsDataSet.remove(getItemById(issueId))
        myLibraryIssuesAdapter?.notifyDataSetChanged()
        // When the last issue of this publication leaves the grid, the screen closes through
        // onBackPressed so the RESULT_OK path still runs.
        if (myLibraryItemsDataSet.size == 0) {
            onBackPressed()
        }
    }

    // backPress will not just finish the activity
    override fun onBackPressed() {
        // When modified is false, finish is called without setResult, so the caller receives the
        // default RESULT_CANCELED.
        when (modified) {
            true -> {
                this.setResult(Activity.RESULT_OK, this.intent)
                this.finish()
            }
            false -> this.finish()
        }
    }

    /**
     * Every branch hides the sheet first. Download goes straight to the presenter, while delete
     * first asks the presenter to check the issue for bookmarks. Archive does nothing more here
     * because archiving is driven by onElementEnabled.
     */
    override fun onBottomSheetElementClick(id: Int, myLibraryIssueViewClicked: LibraryIssueView) {
        when (id) {
            R.id.bottom_sheet_item_download -> {
                hideBottomSheet()
                presenter.downloadIssue(myLibraryIssueViewClicked)
            }
            R.id.bottom_sheet_item_delete -> {
                hideBottomSheet()
                presenter.checkForIssueBookmarks(myLibraryIssueViewClicked)
            }
            R.id.bottom_sheet_item_remove -> {
                hideBottomSheet()
                // The lazily built dialog is reused, so the positive button is replaced on each
                // click to bind the issue that was just chosen.
                removeCheckoutDialog?.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    getString(R.string.confirm),
                    UncheckoutClickListener(this@MyLibraryIssuesByTitleActivity, myLibraryIssueViewClicked)
                )
                removeCheckoutDialog?.show()
            }
            R.id.bottom_sheet_item_archive -> {
                hideBottomSheet()
            }
            else -> hideBottomSheet()
        }
    }

    /**
     * DialogInterface.OnCancelListener callback; any dialog that reports cancellation to this
     * activity makes the presenter abandon the current loading.
     */
    override fun onCancel(dialog: DialogInterface?) {
        presenter.onLoadingCancelled()
    }

    override fun onClickIssueView(
        view: View,
        issueId: Int,
        myLibraryIssueView: LibraryIssueView
    ) {
        hideBottomSheet()
        presenter.onClickIssue(myLibraryIssueView)
    }

    override fun onClickMoreOptions(myLibraryIssueView: LibraryIssueView) {
        bottomSheetListener.setupBottomSheetElements(myLibraryIssueView)
    }

    /**
     * Order matters: job must exist before coroutineContext is used, injection must run before the
     * presenter is called, and setContentView must come before the synthetic view properties used
     * by the toolbar, bottom sheet and grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        setupComponent()
        setContentView(R.layout.activity_my_library_title_entitlements)

        // The caller must supply this extra with at least one issue; the same key is read again
        // below to fill the grid.
        val grouped = intent.getParcelableArrayListExtra<LibraryIssueView>(
            "GROUPED_ISSUES_EXTRA"
        )
        setToolbar(getIssueTitle(grouped))
        initializeBottomSheet()
        val issueList = intent.getParcelableArrayListExtra<LibraryIssueView>(
            "GROUPED_ISSUES_EXTRA"
        )
        initRecyclerView(issueList)
    }

    /**
     * The row stays in the grid and only its status goes back to NotDownloaded, so the screen
     * closes only when a single issue is left.
     */
    override fun onDeletionDone(issueId: Int, publicationName: String, issueName: String) {
        modified = true
        getItemById(issueId).issueView?.downloadStatus = DownloadStatus.NotDownloaded
        myLibraryIssuesAdapter?.notifyDataSetChanged()
        getString(R.string.my_library_issue_single_deletion_success)
            .format(publicationName, issueName)
            .let { UiUtils.getSnackBar(findViewById(android.R.id.content), it, Snackbar.LENGTH_LONG, 2).show() }

        if (myLibraryItemsDataSet.size == 1) {
            onBackPressed()
        }
    }

    /**
     * Cancelling job stops the coroutines launched in this scope after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * POSTING delivers on whichever thread posted the event; the row's progress is set to the
     * event's percentage and only that row is rebound.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDowloadProgressEvent(downloadProgressEvent: DownloadProgressEvent) {
        val myLibraryItemToUpdate = getItemById(downloadProgressEvent.issueId)
        myLibraryItemToUpdate.issueView?.progress = downloadProgressEvent.issuePercent
        val index = myLibraryItemsDataSet.indexOf(myLibraryItemToUpdate)
        myLibraryIssuesAdapter?.notifyItemChanged(index)
    }

    /**
     * Marks the download complete, asks the presenter for the issue's size, then rebinds the row
     * and shows a success message that uses the publication and issue names, or empty text if the
     * row has no issue view.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadIssueCompletedEvent(downloadIssueCompletedEvent: DownloadIssueCompletedEvent) {
        modified = true
        val myLibraryItemToUpdate = getItemById(downloadIssueCompletedEvent.issueId)
        val issueView = myLibraryItemToUpdate.issueView
        issueView?.let {
            presenter.updateSize(it.issueId,it.publicationId)
            it.downloadStatus = DownloadStatus.JustDownloaded }
        myLibraryIssuesAdapter?.notifyItemChanged(myLibraryItemsDataSet.indexOf(myLibraryItemToUpdate))
        UiUtils.getSnackBar(
            findViewById(android.R.id.content),
            getString(
                R.string.my_library_issue_download_success,
                issueView?.publicationName.orEmpty(),
                issueView?.name.orEmpty()
            ),
            Snackbar.LENGTH_LONG,
            2
        ).show()

        // Runs issueDownloadCompleted on the main dispatcher in a new scope, passing the same
        // issue view and row that were updated above.
        CoroutineScope(Dispatchers.Main).launch(
            block = {
                this@MyLibraryIssuesByTitleActivity.issueDownloadCompleted(issueView, myLibraryItemToUpdate)
            }
        )
    }

    /**
     * MAIN delivery runs on the UI thread, so the progress dialog can be dismissed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadIssueError(downloadErrorEvent: DownloadErrorEvent) {
        hideBlockingLoading()
    }

    /**
     * Each download step below follows the same pattern: find the row by issueId, set its status,
     * and rebind only that position.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadIssueStartedEvent(downloadIssueStartedEvent: DownloadIssueStartedEvent) {
        modified = true
        val myLibraryItemToUpdate = getItemById(downloadIssueStartedEvent.issueId)
        val issueView = myLibraryItemToUpdate.issueView
        issueView?.downloadStatus = DownloadStatus.InProgress
        myLibraryIssuesAdapter?.notifyItemChanged(myLibraryItemsDataSet.indexOf(myLibraryItemToUpdate))
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadIssueStoppedEvent(downloadIssueStoppedEvent: DownloadIssueStoppedEvent) {
        modified = true
        val myLibraryItemToUpdate = getItemById(downloadIssueStoppedEvent.issueId)
        myLibraryItemToUpdate.issueView?.downloadStatus = DownloadStatus.InProgress
        myLibraryIssuesAdapter?.notifyItemChanged(myLibraryItemsDataSet.indexOf(myLibraryItemToUpdate))
    }

    /**
     * Requested is set as soon as the download is asked for, before any started event arrives for
     * the issue.
     */
    override fun onDownloadRequested(issueId: Int) {
        modified = true
        val myLibraryItemToUpdate = getItemById(issueId)
        myLibraryItemToUpdate.issueView?.downloadStatus = DownloadStatus.Requested
        myLibraryIssuesAdapter?.notifyItemChanged(myLibraryItemsDataSet.indexOf(myLibraryItemToUpdate))
    }

    override fun onDownloadStart(issueId: Int) {
        modified = true
        val myLibraryItemToUpdate = getItemById(issueId)
        val issueView = myLibraryItemToUpdate.issueView
        issueView?.downloadStatus = DownloadStatus.InProgress
        myLibraryIssuesAdapter?.notifyItemChanged(myLibraryItemsDataSet.indexOf(myLibraryItemToUpdate))
    }

    /**
     * Only the archive switch with a known issue acts. The presenter archives or unarchives
     * according to isEnabled, and a runnable posted 200 ms later closes the sheet.
     */
    override fun onElementEnabled(id: Int, issueView: LibraryIssueView?, isEnabled: Boolean) {
        if (issueView != null && id == R.id.bottom_sheet_item_archive) {
            presenter.archiveIssue(issueView, isEnabled)
            Handler().postDelayed(HideBottomSheetRunnable(
                this@MyLibraryIssuesByTitleActivity,
                id,
                issueView,
                isEnabled
            ), 200)
        }
    }

    override fun onEnableIssueViewToEdit() {
        // Do nothing
    }

    override fun onNetworkError() {
        getSnackBar(R.string.network_error).show()
    }

    override fun onSelectIssueViewToEdit(issueId: Int, myLibraryIssueView: LibraryIssueView) {
        // Do nothing
    }

    /**
     * Registering here and unregistering in onStop means download events are received only while
     * the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters before super.onStop and also closes any open bottom sheet.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        hideBottomSheet()
        super.onStop()
    }

    override fun onStopDownloadingContent(issueView: LibraryIssueView) {
        presenter.onLoadingIssueCancelled(issueView)
    }

    override fun onUncheckoutDone(issueId: Int, publicationName: String, issueTitle: String) {
        modified = true
        myLibraryItemsDataSet.remove(getItemById(issueId))
        myLibraryIssuesAdapter?.notifyDataSetChanged()
        getSnackBar(R.string.issue_removed_with_name_success).show()
        if (myLibraryItemsDataSet.size == 0) {
            onBackPressed()
        }
    }

    override fun onUnexpectedError() {
        getSnackBar(R.string.unexpected_error).show()
    }

    /**
     * Shows the cover first, then fills the sheet for the tapped issue with this activity as both
     * click and enable listener, and finally shows it.
     */
    override fun setupBottomSheetElements(myLibraryIssueView: LibraryIssueView) {
        activity_my_library_title_entitlements_cover_bottom_sheet_ll?.visibility = View.VISIBLE
        bottomSheetManager.setupBottomSheet(this@MyLibraryIssuesByTitleActivity, this,
                myLibraryIssueView)
        bottomSheetManager.showBottomSheet()
    }

    override fun showArchiveUnexpectedErrorMessage() {
        onUnexpectedError()
    }

    override fun showBars() {
        app_bar?.setExpanded(true)
    }

    /**
     * The dismissable variant lets back cancel the dialog but ignores touches outside it.
     */
    override fun showBlockingLoading() {
        if (!progressDialog.isShowing) {
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.setCancelable(true)
            progressDialog.show()
        }
    }

    /**
     * Blocks back-cancel. Because the same dialog is reused, a later showBlockingLoading call sets
     * cancelable back to true.
     */
    override fun showBlockingLoadingNonDismissable() {
        if (!progressDialog.isShowing) {
            progressDialog.setCancelable(false)
            progressDialog.show()
        }
    }

    /**
     * The builder is reused; its positive button is rebound to this issue and a new dialog is
     * created on every call.
     */
    override fun showCheckoutExpiredMessage(myLibraryIssue: LibraryIssueView) {
        renewExpiredCheckoutDialogBuilder?.let {
            it.setPositiveButton(
                R.string.renew,
                RenewSubscriptionClickListener(this@MyLibraryIssuesByTitleActivity, myLibraryIssue)
            )

            it.create().show()
        }
    }

    /**
     * Title, message and both buttons are set again on each call so the confirm listener refers to
     * the current issue.
     */
    override fun showDeleteIssueDialog(myLibraryIssue: LibraryIssueView) {
        deletionDialog?.setTitle(getString(R.string.my_library_issue_deletion_title))
        deletionDialog?.setMessage(getString(R.string.my_library_entitlement_deletion_confirmation))
        deletionDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.confirm),
            DeleteIssueConfirmListener(
                this@MyLibraryIssuesByTitleActivity,
                myLibraryIssue
            )
        )
        deletionDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cancel),
            CancelDialogListener
        )
        deletionDialog?.show()
    }

    /**
     * The message names the publication and issue. Yes calls DeleteIssueKeepListener, No calls
     * DeleteIssueRemoveListener, and the neutral Cancel only dismisses.
     */
    override fun showDeleteIssueWithBookmarksDialog(myLibraryIssue: LibraryIssueView) {
        bookmarkDeletionDialog?.setTitle(getString(R.string.my_library_issue_deletion_title))
        val message =
            myLibraryIssue.publicationName + " - " + myLibraryIssue.name
        bookmarkDeletionDialog?.setMessage(getString(R.string.delete_issue_bookmark, message))
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.yes),
            DeleteIssueKeepListener(this@MyLibraryIssuesByTitleActivity, myLibraryIssue)
        )
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.no),
            DeleteIssueRemoveListener(this@MyLibraryIssuesByTitleActivity, myLibraryIssue)
        )
        bookmarkDeletionDialog?.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.cancel),
            DismissDialogListener
        )
        bookmarkDeletionDialog?.show()
    }

    /**
     * Leaves the row's status unchanged and offers a retry through DownloadIssueClickListener.
     */
    override fun showDownloadNetworkError(exception: Throwable, myLibraryIssueView: LibraryIssueView) {
        UiUtils.getSnackBar(
            findViewById(android.R.id.content),
            getString(R.string.network_error),
            Snackbar.LENGTH_LONG
        )
            .setAction(
                getString(R.string.retry),
                DownloadIssueClickListener(
                    this@MyLibraryIssuesByTitleActivity,
                    myLibraryIssueView
                )
            )
            .show()
    }

    /**
     * Sets the row back to NotDownloaded and rebinds it before offering a retry through
     * DownloadIssueTapListener.
     */
    override fun showDownloadUnexpectedError(exception: Throwable, myLibraryIssueView: LibraryIssueView) {
        val myLibraryItemReverted = getItemById(myLibraryIssueView.issueId)
        myLibraryItemReverted.issueView?.downloadStatus = DownloadStatus.NotDownloaded
        myLibraryIssuesAdapter?.notifyItemChanged(myLibraryItemsDataSet.indexOf(myLibraryItemReverted))
        UiUtils.getSnackBar(
            findViewById(android.R.id.content),
            getString(R.string.unexpected_error),
            Snackbar.LENGTH_LONG
        )
            .setAction(
                getString(R.string.retry),
                DownloadIssueTapListener(
                    this@MyLibraryIssuesByTitleActivity,
                    myLibraryIssueView
                )
            )
            .show()
    }

    override fun showForbiddenDownloadByUserPreferencesError() {
        forbiddenDownloadErrorDialog.show()
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun showUncheckoutUnexpectedErrorMessage() {
        onUnexpectedError()
    }

    /**
     * Builds a fresh one-off dialog each time; the OK button has no listener, so it only closes
     * the dialog.
     */
    override fun showUserOfflineForReadingACheckoutError() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.error_checkouts_no_internet)
            setPositiveButton(android.R.string.ok, null)
        }.also { it.show() }
    }

    /**
     * Stores the size on the issue view and rebinds its row; the issue must still be in the data
     * set.
     */
    override fun updateIssueSize(issueId: Int, size: Long) {
        val myLibraryItemToUpdate = getItemById(issueId)
        myLibraryItemToUpdate.issueView?.size = size
        myLibraryIssuesAdapter?.notifyItemChanged(myLibraryItemsDataSet.indexOf(myLibraryItemToUpdate))
    }
}
