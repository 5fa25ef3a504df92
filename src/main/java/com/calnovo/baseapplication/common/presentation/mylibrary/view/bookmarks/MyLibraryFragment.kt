/*
 * Hosts a four-tab library screen inside a LibraryViewPager and serves as the view for
 * LibraryPresenter. User actions go to the presenter, and the presenter's results are routed to
 * the child fragment for the matching tab. The child pages sit in the fragments array, which is
 * filled fresh or from the child FragmentManager in onActivityCreated, and are then reached
 * through the pager adapter by LibraryTab.position, so most methods assume setViews has already
 * run. A multi-select edit mode runs through an ActionMode plus a select-all bar, and
 * selectedIssuesIds mirrors the ids selected in the active tab. Open dialogs, edit mode,
 * selection, sort, search query and tab are captured in onPause and onSaveInstanceState and
 * replayed in onViewStateRestored, while download events arrive over EventBus only between onStart
 * and onStop.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.Analytics
import app.di.component.MyLibraryFragmentComponent
import app.di.factory.FragmentModule
import app.di.factory.MyLibraryModule3 as MyLibraryModule
import com.calnovo.baseapplication.common.presentation.common.extensions.isVisible
import com.calnovo.baseapplication.common.presentation.common.extensions.onPageSelected
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.purchase.RevokedIssueNotifier
import app.bookmarks.model.AccessType
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.ListItemType
import app.bookmarks.model.MyLibraryItemRecyclerItem
import app.bookmarks.model.createSortingByValue
import app.ui.callbacks.SignInVisibilityListener
import app.ui.snackbar.SnackbarBaseFragment
import com.audiencemedia.app483.R
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.google.android.material.tabs.TabLayout
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarkEditModeView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueListView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.SortSelectionListener
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.LibrarySelectAllView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.LibraryViewPager
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.MyLibraryActionModeCallback
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.MyLibrarySortDialogFragment
import com.calnovo.baseapplication.common.presentation.mylibrary.view.event.IssuesDeletedEvent
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.LibraryPagerAdapter
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStoppedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPausedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Bundle keys for the state written in onSaveInstanceState and read back in onViewStateRestored,
 * restoreDialogsState and checkChildFragmentsRestoringState. Each key is paired with one flag or
 * value: the SHOW_* keys hold booleans, the CURRENT_ENTITLEMENT_* keys hold the Parcelable issue
 * the matching dialog was about, and the rest hold the selection, tab position, query and sort
 * value.
 */
private const val SELECTED_ITEMS_STATE = "SELECTED_ITEMS"
private const val EDIT_MODE_POSITION_STATE = "EDIT_MODE_POSITION"
private const val QUERY_SEARCH_STATE = "QUERY_SEARCH"
private const val SHOW_EDIT_MODE_STATE = "SHOW_EDIT_MODE"
private const val SHOW_BULK_DELETE_DIALOG_STATE = "SHOW_BULK_DELETE_DIALOG"
private const val SHOW_FILTER_DIALOG_STATE = "SHOW_FILTER_DIALOG"
private const val SORTING_SELECTED_STATE = "SORTING_SELECTED"
private const val SHOW_DELETE_DIALOG_STATE = "SHOW_DELETE_DIALOG"
private const val CURRENT_ENTITLEMENT_TO_DELETE_STATE = "CURRENT_ENTITLEMENT_TO_DELETE"
private const val SHOW_REMOVE_CHECKOUT_DIALOG_STATE = "SHOW_REMOVE_CHECKOUT_DIALOG"
private const val CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT_STATE = "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT"
private const val SHOW_DELETE_BOOKMARKS_DIALOG_STATE = "SHOW_DELETE_BOOKMARK_DIALOG"
private const val CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS_STATE = "CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS"

/**
 * Implements the presenter-facing view interfaces together with the listener interfaces of its
 * tabs, the action mode callback, the select-all bar, the sort dialog and the search menu item.
 * All of those collaborators call back into this one object, which keeps the shared edit and
 * dialog state.
 */
class MyLibraryFragment : SnackbarBaseFragment(), IssueListView, DialogInterface.OnCancelListener, LibraryView,
    BookmarkEditModeView, MyLibrarySearchViewActionsListener, SortSelectionListener,
    MyLibraryActionModeCallback.MyLibraryActionModeListener, LibrarySelectAllView.SelectAllListener,
    MenuItem.OnActionExpandListener {

    private val TAG: String = MyLibraryFragment::class.java.simpleName

    /**
     * Both fields are injected by setupComponent during onCreate; reading either before that
     * throws UninitializedPropertyAccessException, as with any lateinit property.
     */
    @Inject lateinit var presenter: LibraryPresenter
    @Inject lateinit var pushNotificationManager: RevokedIssueNotifier

    /**
     * The issue a pending single-delete, remove-checkout or delete-with-bookmarks dialog refers
     * to. It is set when the user taps delete or remove, written as a Parcelable in
     * onSaveInstanceState when the matching dialog was open at pause time, and read back by
     * restoreDialogsState before the dialog is shown again.
     */
    private var currentDeleteIssueView: LibraryIssueView? = null

    /**
     * Set in onPause when the matching dialog was showing, so onSaveInstanceState knows which
     * dialogs to persist. restoreBulkDeleteDialog is the read side for bulk deletion:
     * restoreDialogsState loads it from the bundle and shouldShowSelectionMode acts on it once.
     */
    private var restoreRemoveCheckoutDialogState: Boolean = false
    private var restoreDeleteDialogState: Boolean = false
    private var restoreBulkDeleteDialog: Boolean = false
    private var restoreBulkDeleteDialogState: Boolean = false
    private var restoreFilterDialogState: Boolean = false
    private var restoreDeleteBookmarksDialog: Boolean = false

    /**
     * True while multi-select edit mode is on, or is due to come back after recreation. It is
     * saved under SHOW_EDIT_MODE_STATE, and shouldShowSelectionMode uses it to re-enter the mode
     * once the lists are shown again.
     */
    private var isOnEditMode: Boolean = false

    /**
     * Built on first access by the provider, which receives this fragment.
     * showForbiddenDownloadByUserPreferencesError shows it only while the fragment is added.
     */
    private val forbiddenDownloadDialog: AlertDialog by lazy(ForbiddenDownloadDialogProvider(this))

    private var searchView: SearchView? = null
    private var pagerAdapter: LibraryPagerAdapter? = null
    private var showSignInListener: SignInVisibilityListener? = null
    private var syncView: View? = null
    /**
     * Controls whether the filter, edit and search items are visible. showTopBarMenu sets it, and
     * configureMenuItems applies it on the next menu preparation.
     */
    private var showMenu: Boolean = true

    /**
     * Each dialog is built lazily once and then reused. Every show path resets its title, message
     * or buttons so the click listeners are bound to the current issue or list. The visibility
     * checks in onPause read these properties, which builds any dialog that did not exist yet; a
     * null dialog counts as not showing.
     */
    private val deletionDialog: AlertDialog? by lazy(DeleteIssueConfirmationDialogProvider(this))
    private val bulkDeletionDialog: AlertDialog? by lazy(DeleteIssuesDialogProvider(this))
    private val bookmarkDeletionDialog: AlertDialog? by lazy(DeleteBookmarksDialogProvider(this))
    private val removeCheckoutDialog: AlertDialog? by lazy(RemoveCheckoutDialogFactory(this))
    /**
     * Only the builder is kept. showCheckoutExpiredMessage binds a new positive button to the
     * expired issue and creates a fresh dialog from the builder on every call.
     */
    private val renewExpiredCheckoutDialogBuilder: AlertDialog.Builder? by lazy(ExpiredCheckoutDialogBuilderFactory(
        this
    ))

    /**
     * A single sort dialog instance, created on the first showFiltersDialog and reused afterwards.
     * Its selected sort type is also what onSaveInstanceState stores.
     */
    private var sortDialogFragment: MyLibrarySortDialogFragment? = null
    /**
     * One slot per LibraryTab, indexed by LibraryTab.position. checkChildFragmentsRestoringState
     * fills it and setViews passes it to the pager adapter, and requireNoNulls there throws if any
     * slot is still null.
     */
    private val fragments = arrayOfNulls<BaseFragment>(4)

    /**
     * Ids selected in the active tab. It is recomputed from the child fragment through
     * getSelectedIdList whenever the selection changes, and it is saved so the selection survives
     * recreation.
     */
    private var selectedIssuesIds: List<Int> = arrayListOf()
    /**
     * The running ActionMode, or null when edit mode is off. multipleSelectionModeListener is its
     * callback and holds the enabled state of the download and delete menu items.
     */
    private var editActionMode: ActionMode? = null
    private var multipleSelectionModeListener: MyLibraryActionModeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before anything else touches presenter, since later lifecycle
        // steps read it.
        setupComponent()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_library, container, false)
    }

    /**
     * With a saved bundle, this runs after onActivityCreated, so the pager adapter and child
     * fragments already exist. The saved tab is selected first so that getLibraryFragment resolves
     * the tab the selection belongs to. The ids are then pushed into that tab's fragment, with the
     * bookmarks tab left out. After that the dialogs are replayed and edit mode is re-entered if
     * it was on.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            selectedIssuesIds = savedInstanceState.getIntegerArrayList(SELECTED_ITEMS_STATE) as List<Int>
            val viewPager = withViewPager()
            // onSaveInstanceState stores -1 here when no pager existed at save time.
            viewPager?.setCurrentItem(savedInstanceState.getInt(EDIT_MODE_POSITION_STATE))
            if (selectedIssuesIds.isNotEmpty()) {
                getLibraryFragment()?.let {
                    when (it) {
                        LibraryTab.ISSUES -> getMyLibraryIssuesFragment().restoreSelectedItems(selectedIssuesIds)
                        LibraryTab.BOOKMARKS -> {
                        }
                        LibraryTab.DOWNLOADED -> getMyLibraryDownloadedIssuesFragment().restoreSelectedItems(
                            selectedIssuesIds
                        )
                        LibraryTab.ARCHIVED -> getMyLibraryArchivedIssuesFragment().restoreSelectedItems(
                            selectedIssuesIds
                        )
                    }
                }
            }
            restoreDialogsState(savedInstanceState)
            isOnEditMode = savedInstanceState.getBoolean(SHOW_EDIT_MODE_STATE)
            // Edit mode is re-entered only when isOnEditMode was saved as true and the presenter
            // reports an action mode.
            shouldShowSelectionMode()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The child fragments must exist before listeners and data sets are attached; the two
        // calls after this one reach the children through the adapter that setViews builds.
        checkChildFragmentsRestoringState(savedInstanceState)
        setFragmentsListeners()
        setFragmentsDataSets()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which also rebuilds the options menu and restarts paging from
        // the first page.
        loadLibrary()
    }

    override fun onPause() {
        // The two fields are copied before finishEditActionMode and written back after it.
        // Whatever that teardown resets, onSaveInstanceState still sees the edit mode and
        // selection that were live before the pause, so shouldShowSelectionMode can bring them
        // back.
        val editModeToRestore = isOnEditMode
        val selectedIdsToRestore = selectedIssuesIds
        finishEditActionMode()
        isOnEditMode = editModeToRestore
        selectedIssuesIds = selectedIdsToRestore
        // Each open dialog is dismissed here and a flag records that it was open.
        // onSaveInstanceState persists the flag, and the restore path shows the dialog again on
        // the new instance.
        if (isDeletionDialogVisible()) {
            restoreDeleteDialogState = true
            deletionDialog?.dismiss()
        }
        if (isBulkDeletionDialogVisible()) {
            restoreBulkDeleteDialogState = true
            bulkDeletionDialog?.dismiss()
        }
        if (isRemoveCheckoutDialogVisible()) {
            restoreRemoveCheckoutDialogState = true
            removeCheckoutDialog?.dismiss()
        }
        if (isSortDialogVisible()) {
            restoreFilterDialogState = true
            sortDialogFragment?.dismiss()
        }
        if (isBookmarkDeletionDialogVisible()) {
            restoreDeleteBookmarksDialog = true
            bookmarkDeletionDialog?.dismiss()
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so the @Subscribe handlers below fire only between
        // onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        clearSnackBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Looks the pager up on every call and returns null before the view exists or after it is
     * destroyed; callers use safe calls on the result.
     */
    private fun withViewPager(): LibraryViewPager? =
        view?.findViewById<LibraryViewPager>(R.id.library_view_pager)

    /**
     * Cancelling any dialog that uses this fragment as its cancel listener tells the presenter to
     * stop loading.
     */
    override fun onCancel(dialog: DialogInterface?) {
        presenter.onLoadingCancelled()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_my_library, menu)
    }

    /**
     * The search item toggles search from its current visibility. For example, with search hidden,
     * isSearchVisible is false, so isOnEditMode becomes true, the presenter turns search on and
     * true is returned. The filter and edit items keep the initial true; unknown items defer to
     * the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        var isExpanded = true
        when (menuItem.itemId) {
            R.id.search_action -> {
                val isSearchVisible = searchView?.isVisible() == true
                isOnEditMode = !isSearchVisible
                presenter.toggleSearchAction(!isSearchVisible)
                isExpanded = !isSearchVisible
            }
            R.id.filter_action -> presenter.onFilterActionSelected()
            R.id.edit_action -> {
                presenter.launchEditAction()
                isOnEditMode = true
            }
            else -> isExpanded = super.onOptionsItemSelected(menuItem)
        }
        return isExpanded
    }

    /**
     * Runs on every invalidateOptionsMenu, so configureMenuItems rebinds the search view and
     * reapplies edit enablement and showMenu each time the menu is rebuilt.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        configureMenuItems(menu)
    }

    /**
     * Collapsing the search action view turns search off in the presenter; returning true lets the
     * collapse go ahead.
     */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        presenter.toggleSearchAction(false)
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each child is stored under its LibraryTab tag only while it is added, so
        // checkChildFragmentsRestoringState can fetch the same instances back from the child
        // FragmentManager.
        if (getMyLibraryIssuesFragment().isAdded) {
            childFragmentManager.putFragment(outState, LibraryTab.ISSUES.tag, getMyLibraryIssuesFragment())
        }
        if (getMyLibraryBookmarksFragment().isAdded) {
            childFragmentManager.putFragment(outState, LibraryTab.BOOKMARKS.tag, getMyLibraryBookmarksFragment())
        }
        if (getMyLibraryDownloadedIssuesFragment().isAdded) {
            childFragmentManager.putFragment(outState, LibraryTab.DOWNLOADED.tag, getMyLibraryDownloadedIssuesFragment())
        }
        if (getMyLibraryArchivedIssuesFragment().isAdded) {
            childFragmentManager.putFragment(outState, LibraryTab.ARCHIVED.tag, getMyLibraryArchivedIssuesFragment())
        }
        // The single-delete and remove-checkout dialogs are saved only when onPause found them
        // open and an issue is known. The bookmark dialog flag is saved with whatever issue is
        // stored, which may be null.
        if (restoreDeleteDialogState && currentDeleteIssueView != null) {
            outState.putParcelable(CURRENT_ENTITLEMENT_TO_DELETE_STATE, currentDeleteIssueView)
            outState.putBoolean(SHOW_DELETE_DIALOG_STATE, true)
        }
        if (restoreRemoveCheckoutDialogState && currentDeleteIssueView != null) {
            outState.putParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT_STATE, currentDeleteIssueView)
            outState.putBoolean(SHOW_REMOVE_CHECKOUT_DIALOG_STATE, true)
        }
        if (restoreDeleteBookmarksDialog) {
            outState.putParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS_STATE, currentDeleteIssueView)
            outState.putBoolean(SHOW_DELETE_BOOKMARKS_DIALOG_STATE, true)
        }
        outState.putBoolean(SHOW_EDIT_MODE_STATE, isOnEditMode)
        outState.putBoolean(SHOW_BULK_DELETE_DIALOG_STATE, restoreBulkDeleteDialogState)
        outState.putBoolean(SHOW_FILTER_DIALOG_STATE, restoreFilterDialogState)
        // When no sort dialog was ever created, or it has no selection, ValueZero's value is saved
        // as the sort.
        outState.putInt(SORTING_SELECTED_STATE, sortDialogFragment?.getSelectedSortType()?.value ?:
        ListItemType.ValueZero.value)
        // The live text in the search field is copied into the presenter first, so the saved value
        // and the presenter agree. Without a search view an empty string is saved.
        val queryText = searchView?.query?.toString() ?: ""
        presenter.searchQuery = queryText
        outState.putString(QUERY_SEARCH_STATE, presenter.searchQuery)
        outState.putIntegerArrayList(SELECTED_ITEMS_STATE, ArrayList(selectedIssuesIds))
        // -1 records that no pager was available when saving.
        outState.putInt(EDIT_MODE_POSITION_STATE, viewPagerPosition ?: -1)
        super.onSaveInstanceState(outState)
    }

    /**
     * Replays the dialog flags written by onSaveInstanceState. The bulk-delete flag is only stored
     * here and acted on later by shouldShowSelectionMode, once edit mode and the selection are
     * back. The other dialogs are shown right away for the issue read from the bundle, and a
     * missing issue skips its dialog.
     */
    private fun restoreDialogsState(savedInstanceState: Bundle) {
        restoreBulkDeleteDialog =
            savedInstanceState.getBoolean(SHOW_BULK_DELETE_DIALOG_STATE)
        if (savedInstanceState.getBoolean(SHOW_FILTER_DIALOG_STATE)) {
            // The sort dialog reopens with the saved int mapped back to a ListItemType through
            // createSortingByValue.
            showFiltersDialog(createSortingByValue(savedInstanceState.getInt(SORTING_SELECTED_STATE))!!)
        }
        if (savedInstanceState.getBoolean(SHOW_DELETE_DIALOG_STATE)) {
            currentDeleteIssueView =
                savedInstanceState.getParcelable(CURRENT_ENTITLEMENT_TO_DELETE_STATE) as LibraryIssueView?
            currentDeleteIssueView?.let { showDeleteDialogFor(it) }
        }
        if (savedInstanceState.getBoolean(SHOW_REMOVE_CHECKOUT_DIALOG_STATE)) {
            currentDeleteIssueView =
                savedInstanceState.getParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT_STATE) as LibraryIssueView?
            currentDeleteIssueView?.let { showRemoveCheckoutDialogFor(it) }
        }
        if (savedInstanceState.getBoolean(SHOW_DELETE_BOOKMARKS_DIALOG_STATE)) {
            currentDeleteIssueView =
                savedInstanceState.getParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS_STATE) as LibraryIssueView?
            currentDeleteIssueView?.let { presenter.checkForIssueBookmarksWhenDeleteClicked(it) }
        }
    }

    /**
     * Passes the issue together with a source-screen string resource to the presenter.
     */
    internal fun onClickRenewSubscription(myLibraryIssueView: LibraryIssueView) {
        presenter.renewSubscription(
            myLibraryIssueView,
            getString(R.string.an_value_open_issue_profile_source_screen_renew_sub)
        )
    }

    /**
     * Stores the query in the presenter and forwards it only to the bookmarks tab; the issue tabs
     * get no call here.
     */
    internal fun executeSearch(queryText: String) {
        presenter.searchQuery = queryText
        getMyLibraryBookmarksFragment().onSearchQueryChanged(queryText)
    }

    /**
     * Does nothing when the item's action view is not a SearchView. setQuery is given false, so
     * the restored text is not submitted, and focus is then cleared from the field.
     */
    internal fun expandActionView(itemSearchAction: MenuItem, queryText: String) {
        (itemSearchAction.actionView as? SearchView)?.let {
            itemSearchAction.expandActionView()
            it.setQuery(queryText, false)
            it.clearFocus()
        }
    }

    override fun updateIssueItem(position: Int) {
        getMyLibraryIssuesFragment().updateIssueItem(position)
    }

    fun onDownloadEntitlementViewClicked(myLibraryIssueView: LibraryIssueView) {
        presenter.downloadIssueItem(myLibraryIssueView)
    }

    fun onArchiveEntitlementViewClicked(myLibraryIssueView: LibraryIssueView, isArchived: Boolean) {
        presenter.changeArchivedStateIssueItem(myLibraryIssueView, isArchived)
    }

    /**
     * Remembers the issue so a pending dialog can be saved and restored, then leaves it to the
     * presenter's bookmark check to decide which delete dialog follows.
     */
    fun onDeleteEntitlementViewClicked(myLibraryIssueView: LibraryIssueView) {
        currentDeleteIssueView = myLibraryIssueView
        presenter.checkForIssueBookmarksWhenDeleteClicked(myLibraryIssueView)
    }

    /**
     * Shows the remove-checkout confirmation directly, without a presenter check; the issue is
     * stored for save and restore.
     */
    fun onRemoveEntitlementViewClicked(myLibraryIssueView: LibraryIssueView) {
        currentDeleteIssueView = myLibraryIssueView
        showRemoveCheckoutDialogFor(myLibraryIssueView)
    }

    fun loginDone() {
        presenter.loadMyLibrary()
    }

    override fun openReader(myLibraryIssueView: LibraryIssueView) {
        presenter.openIssueItem(myLibraryIssueView)
    }

    override fun onRefreshResetSearch() {
        clearSearchView()
    }

    /**
     * The selection is read from the tab that matches the access type before edit mode ends.
     * finishEditActionMode goes through hideSelectAllView, which calls onSelectAllChanged(false)
     * and deselects the active tab.
     */
    override fun onBulkArchivedClicked(libraryActionMode: AccessType) {
        selectedIssuesIds = getSelectedIdList(libraryActionMode)
        presenter.bulkArchivingIssues(libraryActionMode, selectedIssuesIds, true)
        finishEditActionMode()
    }

    override fun onBulkUnArchivedClicked(libraryActionMode: AccessType) {
        selectedIssuesIds = getSelectedIdList(libraryActionMode)
        presenter.bulkArchivingIssues(libraryActionMode, selectedIssuesIds, false)
        finishEditActionMode()
    }

    /**
     * AccessType.Limited goes to the bookmarks tab, and every other type goes to the presenter
     * with the current selection. Unlike archive and download, edit mode stays on here;
     * onDeletionDone ends it later.
     */
    override fun onBulkDeleteClicked(libraryActionMode: AccessType) {
        if (libraryActionMode == AccessType.Limited) {
            getMyLibraryBookmarksFragment().onBulkDeleteClicked()
        } else {
            selectedIssuesIds = getSelectedIdList(libraryActionMode)
            presenter.bulkDeletionIssues(libraryActionMode, selectedIssuesIds)
        }
    }

    override fun onBulkDownloadClicked(libraryActionMode: AccessType) {
        selectedIssuesIds = getSelectedIdList(libraryActionMode)
        presenter.bulkDownloadIssues(libraryActionMode, selectedIssuesIds)
        finishEditActionMode()
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver these handlers on the main thread, so they can touch
     * the UI. Each one forwards the publication and issue ids to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadIssueCompletedEvent(downloadIssueCompletedEvent: DownloadIssueCompletedEvent) {
        with(downloadIssueCompletedEvent) {
            presenter.onDownloadIssueCompletedEvent(publicationId, issueId, getTrackingParamsFrom(this))
            // A new main-dispatcher scope is created for each event, and a DelayedIndicatorHider
            // built from this fragment and the event is invoked inside it.
            CoroutineScope(Dispatchers.Main).launch {
                DelayedIndicatorHider(this@MyLibraryFragment, downloadIssueCompletedEvent)()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadIssueError(downloadErrorEvent: DownloadErrorEvent) {
        presenter.onDownloadIssueErrorEvent(downloadErrorEvent.publicationId, downloadErrorEvent.issueId)
        // The presenter is told about the error first, and then a separate coroutine is started
        // for the same ids through launchHideErrorCoroutine.
        launchHideErrorCoroutine(downloadErrorEvent.publicationId, downloadErrorEvent.issueId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadIssuePaused(downloadPausedEvent: DownloadPausedEvent) {
        presenter.onDownloadIssuePausedEvent(downloadPausedEvent.publicationId, downloadPausedEvent.issueId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadIssueStartedEvent(downloadIssueStartedEvent: DownloadIssueStartedEvent) {
        presenter.onDownloadIssueStarted(
            downloadIssueStartedEvent.publicationId,
            downloadIssueStartedEvent.issueId, getTrackingParamsFrom(downloadIssueStartedEvent)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadIssueStoppedEvent(downloadIssueStoppedEvent: DownloadIssueStoppedEvent) {
        presenter.onDownloadIssueStoppedEvent(
            downloadIssueStoppedEvent.publicationId,
            downloadIssueStoppedEvent.issueId, getTrackingParamsFrom(downloadIssueStoppedEvent)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEvent(downloadProgressEvent: DownloadProgressEvent) {
        presenter.onDownloadProgressEvent(
            downloadProgressEvent.publicationId, downloadProgressEvent.issueId,
            downloadProgressEvent.issuePercent
        )
    }

    /**
     * Logs the throwable under the class's simple name and shows a short generic toast; the
     * exception text is not shown to the user.
     */
    override fun showDeletionError(e: Throwable) {
        Log.e(TAG, "deletion error", e)
        Toast.makeText(context, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
    }

    override fun notifyIssuesRevoked(count: Int) {
        pushNotificationManager.showRevokedIssuesNotification(count)
    }

    override fun notifyIssueRevoked(issueName: String) {
        pushNotificationManager.showRevokedIssueNotification(issueName)
    }

    /**
     * Nothing is shown if the builder could not be created. Otherwise a RenewSubscriptionListener
     * for this issue replaces the positive button and a fresh dialog is built and shown.
     */
    override fun showCheckoutExpiredMessage(myLibraryIssueView: LibraryIssueView) {
        renewExpiredCheckoutDialogBuilder?.let {
            it.setPositiveButton(
                R.string.renew,
                RenewSubscriptionListener(this, myLibraryIssueView)
            )
            it.create().show()
        }
    }

    /**
     * Rebuilds the menu and reruns the presenter's stored query, so the bookmarks tab is filtered
     * again after the search view collapses.
     */
    override fun onMyLibrarySearchViewCollapsed() {
        activity?.invalidateOptionsMenu()
        executeSearch(presenter.searchQuery)
    }

    /**
     * publicationName and issueTitle fill the two format slots of the success string in that
     * order.
     */
    override fun showSingleDeletionSucceed(publicationName: String, issueTitle: String) {
        showSnackbar(
            String.format(
                getString(R.string.my_library_issue_single_deletion_success),
                publicationName,
                issueTitle
            ), false, 2
        )
    }

    /**
     * numberDeleted is inserted into the resource through getString's format argument.
     */
    override fun showMultipleDeletionSucceed(numberDeleted: Int) {
        showSnackbar(
            getString(
                R.string.my_library_issue_multiple_deletion_success,
                numberDeleted
            ), false
        )
    }

    override fun showBulkDownloadStart(numberSelected: Int) {
        showSnackbar(
            String.format(
                getString(R.string.bulk_items_downloading),
                numberSelected
            ), false, 2
        )
    }

    override fun showBulkArchiveSuccess(isArchived: Boolean, selectedAmount: Int) {
        showSnackbar(
            getString(
                if (isArchived) R.string.my_library_bulk_items_archived else R.string.my_library_bulk_items_unarchived,
                selectedAmount
            ), false
        )
    }

    /**
     * Both names are joined into a single format argument. For example, "Gazette" and "No. 4"
     * become "Gazette, No. 4".
     */
    override fun showIssueDownloadComplete(publicationName: String, issueName: String) {
        val message = String.format(
            getString(R.string.my_library_issue_download_success),
            "$publicationName, $issueName"
        )
        showSnackbar(message, false)
    }

    override fun showDeleteIssueDialog(myLibraryIssueView: LibraryIssueView) {
        showDeleteDialogFor(myLibraryIssueView)
    }

    override fun showDeleteIssueWithBookmarksDialog(myLibraryIssueView: LibraryIssueView) {
        showDeleteDialogCheckingBookmarksFor(myLibraryIssueView)
    }

    /**
     * The count picks the plural form and also fills the placeholder. For example, 3 items make
     * getQuantityString choose the form for 3 and insert 3.
     */
    override fun showBulkDeleteDialog(itemsToDelete: List<LibraryIssueView>) {
        val numberSelected = itemsToDelete.size

        bulkDeletionDialog?.setMessage(
            resources.getQuantityString(
                R.plurals.my_library_entitlements_deletion_confirmation, numberSelected, numberSelected
            )
        )
        // The buttons are set again on every call, so the confirm listener carries this call's
        // list rather than one from an earlier dialog.
        bulkDeletionDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.confirm),
            DeleteIssuesClickListener(this, itemsToDelete)
        )
        bulkDeletionDialog?.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
            CancelEditActionDialogListener(this)
        )
        bulkDeletionDialog?.show()
    }

    /**
     * Offers three choices on the shared bookmark dialog: keep bookmarks (positive), delete
     * bookmarks (negative) and cancel (neutral). Title and message are overwritten because
     * showDeleteDialogCheckingBookmarksFor uses the same dialog for a single issue.
     */
    override fun showBulkDeleteWithBookmarksDialog(itemsToDelete: List<LibraryIssueView>) {
        bookmarkDeletionDialog?.setTitle(getString(R.string.delete_issues))
        bookmarkDeletionDialog?.setMessage(getString(R.string.delete_issues_bookmark))
        bookmarkDeletionDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.keep_bookmarks),
            ConfirmDeleteIssuesListener(this, itemsToDelete)
        )
        bookmarkDeletionDialog?.setButton(
            AlertDialog.BUTTON_NEGATIVE, getString(R.string.delete_bookmarks),
            ConfirmDeleteIssuesWithFilesListener(this, itemsToDelete)
        )
        bookmarkDeletionDialog?.setButton(
            AlertDialog.BUTTON_NEUTRAL, getString(R.string.cancel),
            CancelBulkDeleteDialogListener(this)
        )
        bookmarkDeletionDialog?.show()
    }

    override fun showFetchZenithIdError() {
        Toast.makeText(activity, getString(R.string.error_retrieving_google_account), Toast.LENGTH_SHORT).show()
    }

    /**
     * The isAdded check keeps the dialog from being shown while the fragment is not attached to
     * its activity.
     */
    override fun showForbiddenDownloadByUserPreferencesError() {
        if (isAdded) {
            forbiddenDownloadDialog.show()
        }
    }

    /**
     * A new dialog is built from the activity each time; with no activity nothing is shown.
     */
    override fun showUserOfflineForReadingACheckoutError() {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(R.string.error_checkouts_no_internet)
            builder.setPositiveButton(android.R.string.ok, null)
            builder.show()
        }
    }

    /**
     * The select-all bar receives this fragment as its listener and is shown with a
     * HideTabLayoutAction; hideSelectAllView is what makes the tab layout visible again.
     */
    private fun showSelectAllView() {
        view?.findViewById<LibrarySelectAllView>(R.id.library_select_all)?.setOnLibrarySelectAllListener(this)
        view?.findViewById<LibrarySelectAllView>(R.id.library_select_all)?.show(HideTabLayoutAction(this))
    }

    /**
     * The active tab is deselected before the bar is hidden, so hiding the bar also clears that
     * tab's selection, sends the select-all analytics action and resyncs the presenter.
     */
    private fun hideSelectAllView() {
        onSelectAllChanged(false)
        view?.findViewById<LibrarySelectAllView>(R.id.library_select_all)?.hide()
        view?.findViewById<TabLayout>(R.id.library_tab_layout)?.let {
            it.setVisible()
        }
    }

    /**
     * Forwards the select-all change to the active tab and tracks it with that tab's source-screen
     * value. The selection is then recomputed and reported to the presenter, with the list size
     * passed as the second argument.
     */
    override fun onSelectAllChanged(isSelected: Boolean) {
        getLibraryFragment()?.let {
            when (it) {
                LibraryTab.ISSUES -> {
                    getMyLibraryIssuesFragment().onSelectAllOptionChanged(isSelected)
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_library_select_all),
                        mapOf(getString(R.string.an_param_source_screen) to getString(R.string.an_event_magazines))
                    )
                }
                LibraryTab.BOOKMARKS -> {
                    getMyLibraryBookmarksFragment().onSelectAllOptionChanged(isSelected)
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_library_select_all),
                        mapOf(getString(R.string.an_param_source_screen) to getString(R.string.an_event_bookmarks))
                    )
                }
                LibraryTab.DOWNLOADED -> {
                    getMyLibraryDownloadedIssuesFragment().onSelectAllOptionChanged(isSelected)
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_library_select_all),
                        mapOf(getString(R.string.an_param_source_screen) to getString(R.string.an_event_downloaded))
                    )
                }
                LibraryTab.ARCHIVED -> {
                    getMyLibraryArchivedIssuesFragment().onSelectAllOptionChanged(isSelected)
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_library_select_all),
                        mapOf(getString(R.string.an_param_source_screen) to getString(R.string.an_event_archived))
                    )
                }
            }
        }
        // The presenter's action mode decides which tab's ids are read; when it is null the stored
        // selection is left as it is.
        presenter.getLibraryActionMode()?.let { mode ->
            selectedIssuesIds = getSelectedIdList(mode)
            presenter.onIssuesSelected(selectedIssuesIds, selectedIssuesIds.size)
        }
    }

    /**
     * Leaves edit mode, closes the single-delete dialog and posts an IssuesDeletedEvent on the
     * default bus for other subscribers.
     */
    override fun onDeletionDone() {
        isOnEditMode = false
        deletionDialog?.dismiss()
        EventBus.getDefault().post(IssuesDeletedEvent())
        finishEditActionMode()
    }

    /**
     * Passes itemPosition along with the full recomputed selection; nothing happens while the
     * presenter reports no action mode.
     */
    override fun onIssueSelected(itemPosition: Int, issueSelected: LibraryIssueView) {
        presenter.getLibraryActionMode()?.let {
            selectedIssuesIds = getSelectedIdList(it)
            presenter.onIssuesSelected(selectedIssuesIds, itemPosition)
        }
    }

    override fun onCancelDownloadingIssue(myLibraryIssueView: LibraryIssueView) {
        presenter.onLoadingIssueCancelled(myLibraryIssueView)
    }

    override fun onClickIssue(myLibraryIssueView: LibraryIssueView) {
        presenter.onClickIssue(myLibraryIssueView)
    }

    override fun onClickTitle(titledIssues: Array<LibraryIssueView>, vararg imageViews: Any) {
        // The vararg array is spread, so the presenter receives the separate views.
        presenter.onClickGroupedIssues(titledIssues, *imageViews)
    }

    /**
     * Each tab's enter-edit-mode handler marks its own fragment as editing and then starts the
     * shared action mode. The bookmarks tab has its own handler further down.
     */
    override fun onMagazinesEnterEditMode(libraryActionMode: AccessType, fromLongPress: Boolean) {
        getMyLibraryIssuesFragment().setEditMode(true)
        showEditActionMode(libraryActionMode, fromLongPress)
    }

    /**
     * The presenter supplies the whole updated list together with the changed position, and the
     * tab fragment applies both.
     */
    override fun addIssueToIssuesFragment(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        getMyLibraryIssuesFragment().updateListAddingIssue(position, list)
    }

    override fun addIssueToDownloadFragment(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        getMyLibraryDownloadedIssuesFragment().updateListAddingIssue(position, list)
    }

    override fun addIssueToArchivedFragment(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        getMyLibraryArchivedIssuesFragment().updateListAddingIssue(position, list)
    }

    /**
     * After a removal the presenter is asked to recheck the empty states, because the list may now
     * be empty.
     */
    override fun deleteIssueToIssuesFragment(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        getMyLibraryIssuesFragment().updateListDeletingIssue(position, list)
        checkLibraryEmptyViews()
    }

    override fun deleteIssueToDownloadFragment(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        getMyLibraryDownloadedIssuesFragment().updateListDeletingIssue(position, list)
        checkLibraryEmptyViews()
    }

    override fun deleteIssueToArchivedFragment(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        getMyLibraryArchivedIssuesFragment().updateListDeletingIssue(position, list)
        checkLibraryEmptyViews()
    }

    override fun checkLibraryEmptyViews() {
        presenter.checkLibraryEmptyViews()
    }

    /**
     * setHasOptionsMenu shows or hides this fragment's whole menu, while showTopBarMenu only
     * toggles the visibility of the three items.
     */
    override fun setToolbarMenuVisibility(visible: Boolean) {
        setHasOptionsMenu(visible)
    }

    override fun onBookmarksEnterEditMode(libraryActionMode: AccessType, fromLongPress: Boolean) {
        getMyLibraryBookmarksFragment().setEditMode(true)
        showEditActionMode(libraryActionMode, fromLongPress)
    }

    override fun onDownloadedIssuesEnterEditMode(libraryActionMode: AccessType, fromLongPress: Boolean) {
        getMyLibraryDownloadedIssuesFragment().setEditMode(true)
        showEditActionMode(libraryActionMode, fromLongPress)
    }

    override fun refreshBookmarks() {
        getMyLibraryBookmarksFragment().refreshBookmarks()
    }

    override fun onArchivedIssuesEnterEditMode(libraryActionMode: AccessType, fromLongPress: Boolean) {
        getMyLibraryArchivedIssuesFragment().setEditMode(true)
        showEditActionMode(libraryActionMode, fromLongPress)
    }

    override fun updateDownloadedItem(position: Int) {
        getMyLibraryDownloadedIssuesFragment().updateIssueItem(position)
    }

    override fun updateArchivedItem(position: Int) {
        getMyLibraryArchivedIssuesFragment().updateIssueItem(position)
    }

    /**
     * The pager is hidden while syncing. A ViewStub still has a parent until it is inflated, so
     * the first call inflates it and keeps the result in syncView, and later calls only make it
     * visible again. The progress bar is set to indeterminate each time.
     */
    private fun showSyncInProgress() {
        withViewPager()?.let { it.setGone() }
        if (view?.findViewById<ViewStub>(R.id.viewstub_sync)?.parent != null) {
            syncView = view?.findViewById<ViewStub>(R.id.viewstub_sync)?.inflate()
        } else {
            syncView?.let { it.setVisible() }
        }
        syncView?.findViewById<ProgressBar>(R.id.library_sync_progress_bar)?.let {
            it.isIndeterminate = true
        }
    }

    /**
     * The retry action uses a LoadLibraryClickListener that holds this fragment.
     */
    private fun showSyncError() {
        showSnackbar(
            getString(R.string.library_sync_error),
            getString(R.string.retry), LoadLibraryClickListener(this), true
        )
    }

    private fun hideSyncInProgress() {
        syncView?.let { it.setGone() }
    }

    override fun goBackToShop() {
        presenter.goBackToShop()
    }

    private fun showLibrary() {
        withViewPager()?.let {
            it.setVisible()
        }
    }

    /**
     * Brings edit mode back after recreation or after a list refresh. It enters the mode for the
     * active issue tab (the bookmarks tab is not entered here). A bulk-delete dialog that was open
     * at save time is reopened once, and the restored selection is reported to the presenter and
     * the action mode.
     */
    private fun shouldShowSelectionMode() {
        val accessType = presenter.getLibraryActionMode()
        if (isOnEditMode && accessType != null) {
            getLibraryFragment()?.let {
                when (it) {
                    LibraryTab.ISSUES -> onMagazinesEnterEditMode(accessType, false)
                    LibraryTab.DOWNLOADED -> onDownloadedIssuesEnterEditMode(accessType, false)
                    LibraryTab.ARCHIVED -> onArchivedIssuesEnterEditMode(accessType, false)
                    else -> {
                    }
                }
            }
            // The bulk-delete dialog is brought back by asking the presenter to run bulk deletion
            // again. The flag is then cleared so later list refreshes do not reopen it.
            if (restoreBulkDeleteDialog) {
                presenter.bulkDeletionIssues(
                    accessType, selectedIssuesIds
                )
                restoreBulkDeleteDialog = false
            }
            // selectedIssuesIds.size is passed as the position argument here, as in
            // onSelectAllChanged.
            presenter.onIssuesSelected(selectedIssuesIds, selectedIssuesIds.size)
            // Refreshes the action mode's menu for the restored count, but only if the mode is
            // running.
            editActionMode?.let { mode ->
                multipleSelectionModeListener?.onSelectedItemsChanged(
                    selectedIssuesIds.size, mode.menu
                )
            }
        }
    }

    override fun loadPublicationByTitleIssues(publicationId: Int) {
        presenter.fetchIssuesByPublicationTitle(publicationId)
    }

    /**
     * The tab comes from the pager's current item through getLibraryFragment. Each tab sends one
     * screen event and one open-library action that names the tab.
     */
    internal fun trackActionPageChanged(itemPosition: Int) {
        getLibraryFragment()?.let {
            when (it) {
                LibraryTab.ISSUES -> {
                    Analytics.INSTANCE.trackScreen(getString(R.string.an_read), getString(R.string.an_read_library))
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_open_library),
                        mapOf(getString(R.string.an_param_library_tab) to getString(R.string.an_event_magazines))
                    )
                }
                LibraryTab.BOOKMARKS -> {
                    Analytics.INSTANCE.trackScreen(getString(R.string.an_read), getString(R.string.an_read_bookmarks))
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_open_library),
                        mapOf(getString(R.string.an_param_library_tab) to getString(R.string.an_event_bookmarks))
                    )
                }
                LibraryTab.DOWNLOADED -> {
                    Analytics.INSTANCE.trackScreen(getString(R.string.an_read), getString(R.string.an_read_downloaded))
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_open_library),
                        mapOf(getString(R.string.an_param_library_tab) to getString(R.string.an_event_downloaded))
                    )
                }
                LibraryTab.ARCHIVED -> {
                    Analytics.INSTANCE.trackScreen(getString(R.string.an_read), getString(R.string.an_read_archived))
                    Analytics.INSTANCE.trackAction(
                        getString(R.string.an_action_open_library),
                        mapOf(getString(R.string.an_param_library_tab) to getString(R.string.an_event_archived))
                    )
                }
            }
        }
    }

    override fun showMyLibrarySnackBar(message: String, textAction: String, onClickListener: View.OnClickListener) {
        showSnackbar(message, textAction, onClickListener, false)
    }

    /**
     * Leaves edit mode and reloads the issues list from its first page.
     */
    override fun reloadIssues() {
        isOnEditMode = false
        presenter.resetPage()
        presenter.fetchIssues()
        finishEditActionMode()
    }

    /**
     * shouldShowSelectionMode runs after each list is shown, so a restored edit mode is reapplied
     * once data has arrived.
     */
    override fun showIssues(issues: List<MyLibraryItemRecyclerItem>, isRefresh: Boolean) {
        getMyLibraryIssuesFragment().show(issues, isRefresh)
        shouldShowSelectionMode()
    }

    override fun showDownloadedIssues(issues: List<MyLibraryItemRecyclerItem>, isRefresh: Boolean) {
        getMyLibraryDownloadedIssuesFragment().show(issues, isRefresh)
        shouldShowSelectionMode()
    }

    override fun showArchivedIssues(issues: List<MyLibraryItemRecyclerItem>, isRefresh: Boolean) {
        getMyLibraryArchivedIssuesFragment().show(issues, isRefresh)
        shouldShowSelectionMode()
    }

    /**
     * For example, 3 selected items give the formatted "selected" text with 3. With 0 the title
     * falls back to a hint, the bookmarks hint on that tab and the issues hint elsewhere. The
     * callback's menu is updated for the count and the mode is invalidated to redraw.
     */
    override fun refreshActionModeSelectedItemsTitle(selectedAmount: Int) {
        val selectionText: String = if (selectedAmount > 0) {
            String.format(getString(R.string.my_lib_n_selected), selectedAmount)
        } else {
            when (getLibraryFragment()) {
                LibraryTab.BOOKMARKS -> getString(R.string.bulk_select_hint_bookmarks)
                else -> getString(R.string.bulk_select_hint_issues)
            }
        }
        editActionMode?.let {
            multipleSelectionModeListener?.onSelectedItemsChanged(selectedAmount, it.menu)
            it.title = selectionText
            it.invalidate()
        }
    }

    /**
     * Only the three issue tabs are toggled; the bookmarks tab is not included.
     */
    override fun toggleSwipeToRefresh(isEnabled: Boolean) {
        getMyLibraryIssuesFragment().initSwipeToRefresh(isEnabled)
        getMyLibraryDownloadedIssuesFragment().initSwipeToRefresh(isEnabled)
        getMyLibraryArchivedIssuesFragment().initSwipeToRefresh(isEnabled)
    }

    /**
     * Creates and wires the single sort dialog on the first call, and on later calls only updates
     * its sort. It is shown only when it is not already added, so repeated calls do not stack
     * dialogs. Without an activity nothing is shown.
     */
    override fun showFiltersDialog(sorting: ListItemType) {
        if (sortDialogFragment == null) {
            sortDialogFragment = MyLibrarySortDialogFragment.newInstance()
            sortDialogFragment?.setSortType(sorting)
            sortDialogFragment?.setMyLibrarySortListener(this)
        } else {
            sortDialogFragment?.setSortType(sorting)
        }

        activity?.let {
            if (sortDialogFragment?.isAdded == false) {
                sortDialogFragment?.show(it.supportFragmentManager, MyLibrarySortDialogFragment.TAG)
            }
        }
    }

    /**
     * Stores the sort in the presenter and rebuilds the menu, so configureEditModeEnableConfig
     * runs again with the new sort. The presenter then reapplies the filter, and the bookmarks tab
     * gets the same sort.
     */
    override fun onSortSelected(sortingSelected: ListItemType) {
        presenter.sortingSelected = sortingSelected
        activity?.invalidateOptionsMenu()
        presenter.onSortFilterSelected()
        getMyLibraryBookmarksFragment().onSortSelected(sortingSelected)
    }

    /**
     * Skipped while the fragment is not added. With searchFilter the "nothing found" title and
     * message are used; otherwise the no-entitlements title is shown without a message and with an
     * extra true passed to showEmptyView.
     */
    override fun showEmptyLibrary(searchFilter: Boolean) {
        if (getMyLibraryIssuesFragment().isAdded) {
            if (searchFilter) {
                getMyLibraryIssuesFragment().showEmptyView(
                    getString(R.string.no_entitlements_found_title),
                    getString(R.string.no_entitlements_found_message),
                    R.drawable.ic_empty_entitlements
                )
            } else {
                getMyLibraryIssuesFragment().showEmptyView(
                    getString(R.string.no_entitlements),
                    null, R.drawable.ic_empty_entitlements, true
                )
            }
        }
    }

    /**
     * Same pattern as showEmptyLibrary for the downloaded tab, with the no-downloads texts when no
     * search filter applies.
     */
    override fun showEmptyDownloads(searchFilter: Boolean) {
        if (getMyLibraryDownloadedIssuesFragment().isAdded) {
            if (searchFilter) {
                getMyLibraryDownloadedIssuesFragment().showEmptyView(
                    getString(R.string.no_entitlements_found_title),
                    getString(R.string.no_entitlements_found_message),
                    R.drawable.ic_empty_downloads
                )
            } else {
                getMyLibraryDownloadedIssuesFragment().showEmptyView(
                    getString(R.string.no_issues_downloaded_title),
                    getString(R.string.no_issues_downloaded), R.drawable.ic_empty_downloads
                )
            }
        }
    }

    /**
     * Same pattern for the archived tab, with the no-archived texts when no search filter applies.
     */
    override fun showEmptyArchived(searchFilter: Boolean) {
        if (getMyLibraryArchivedIssuesFragment().isAdded) {
            if (searchFilter) {
                getMyLibraryArchivedIssuesFragment().showEmptyView(
                    getString(R.string.no_entitlements_found_title),
                    getString(R.string.no_entitlements_found_message),
                    R.drawable.ic_empty_archived
                )
            } else {
                getMyLibraryArchivedIssuesFragment().showEmptyView(
                    getString(R.string.no_issues_archived_title),
                    getString(R.string.no_issues_archived), R.drawable.ic_empty_archived
                )
            }
        }
    }

    /**
     * Null whenever the view is gone; getLibraryFragment and onSaveInstanceState rely on it.
     */
    override val viewPagerPosition: Int?
        get() = withViewPager()?.currentItem

    /**
     * Each hide call is guarded by isAdded, like the matching show call.
     */
    override fun hideEmptyLibrary() {
        if (getMyLibraryIssuesFragment().isAdded) {
            getMyLibraryIssuesFragment().hideEmptyView()
        }
    }

    override fun hideEmptyDownloads() {
        if (getMyLibraryDownloadedIssuesFragment().isAdded) {
            getMyLibraryDownloadedIssuesFragment().hideEmptyView()
        }
    }

    override fun hideEmptyArchived() {
        if (getMyLibraryArchivedIssuesFragment().isAdded) {
            getMyLibraryArchivedIssuesFragment().hideEmptyView()
        }
    }

    private fun onNetworkError() {
        getMyLibraryIssuesFragment().onNetworkError()
        getMyLibraryDownloadedIssuesFragment().onNetworkError()
        getMyLibraryArchivedIssuesFragment().onNetworkError()
    }

    private fun onUnexpectedError() {
        getMyLibraryIssuesFragment().onUnexpectedError()
        getMyLibraryDownloadedIssuesFragment().onUnexpectedError()
        getMyLibraryArchivedIssuesFragment().onUnexpectedError()
    }

    /**
     * Falls back to the magazines event when no tab can be resolved.
     */
    private fun getLibraryActionModeTracking(): String {
        var action = getString(R.string.an_event_magazines)
        getLibraryFragment()?.let { libraryFragment ->
            action = when (libraryFragment) {
                LibraryTab.ISSUES -> getString(R.string.an_event_magazines)
                LibraryTab.BOOKMARKS -> getString(R.string.an_event_bookmarks)
                LibraryTab.DOWNLOADED -> getString(R.string.an_event_downloaded)
                LibraryTab.ARCHIVED -> getString(R.string.an_event_archived)
            }
        }
        return action
    }

    private fun getTrackingParamsFrom(downloadIssueStartedEvent: DownloadIssueStartedEvent): SparseArray<String> {
        return getTrackingMapFrom(downloadIssueStartedEvent.publicationId, downloadIssueStartedEvent.issueId)
    }

    private fun getTrackingParamsFrom(downloadIssueStoppedEvent: DownloadIssueStoppedEvent): SparseArray<String> {
        return getTrackingMapFrom(downloadIssueStoppedEvent.publicationId, downloadIssueStoppedEvent.issueId)
    }

    private fun getTrackingParamsFrom(downloadIssueCompletedEvent: DownloadIssueCompletedEvent): SparseArray<String> {
        return getTrackingMapFrom(downloadIssueCompletedEvent.publicationId, downloadIssueCompletedEvent.issueId)
    }

    /**
     * The keys are string resource ids and the values are the ids as text. For example,
     * publicationId 12 and issueId 345 give the entries "12" and "345". Without a context the map
     * is returned empty.
     */
    private fun getTrackingMapFrom(publicationId: Int, issueId: Int): SparseArray<String> {
        val sparseArray = SparseArray<String>()
        context?.let {
            sparseArray.put(R.string.an_param_publication_id, publicationId.toString())
            sparseArray.put(R.string.an_param_issue_id, issueId.toString())
        }
        return sparseArray
    }

    /**
     * The snackbar is shown only while attached to an activity, and the retry listener carries the
     * issue so a retry targets it.
     */
    override fun showDownloadUnexpectedError(exception: Throwable, myLibraryIssueView: LibraryIssueView) {
        activity?.let {
            showSnackbar(
                getString(R.string.unexpected_error), getString(R.string.retry),
            UnexpectedRetryClickListener(this, myLibraryIssueView), false
            )
        }
    }

    override fun showDownloadNetworkError(exception: Throwable, myLibraryIssueView: LibraryIssueView) {
        activity?.let {
            showSnackbar(
                getString(R.string.network_error), getString(R.string.retry),
            DownloadRetryClickListener(this, myLibraryIssueView), false
            )
        }
    }

    /**
     * Looks up the shimmer list and the swipe layout by id in this fragment's own view. Unlike
     * showLoading, it makes no per-tab calls.
     */
    private fun hideLoading() {
        val swipeRefreshLayout = view?.findViewById<ShimmerRecyclerView>(R.id.recycler_view)
        swipeRefreshLayout?.hideShimmerAdapter()

        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    /**
     * Starts the refresh indicator and puts each of the three issue tabs into its loading state.
     */
    private fun showLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = true
        getMyLibraryIssuesFragment().showLoading()
        getMyLibraryDownloadedIssuesFragment().showLoading()
        getMyLibraryArchivedIssuesFragment().showLoading()
    }

    private fun hideLogin() {
        showSignInListener?.onHideSignIn()
    }

    private fun showLogin() {
        showSignInListener?.onShowSignIn()
    }

    /**
     * With a saved bundle, the four children are fetched back from the child FragmentManager under
     * their LibraryTab tags and the saved query is restored into the presenter. Without one, new
     * children are created. setViews then builds the adapter from the filled array in both cases.
     */
    private fun checkChildFragmentsRestoringState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            fragments[LibraryTab.ISSUES.position] = childFragmentManager.getFragment(it, LibraryTab.ISSUES.tag) as BaseFragment
            fragments[LibraryTab.BOOKMARKS.position] = childFragmentManager.getFragment(it, LibraryTab.BOOKMARKS.tag) as BaseFragment
            fragments[LibraryTab.DOWNLOADED.position] = childFragmentManager.getFragment(it, LibraryTab.DOWNLOADED.tag) as BaseFragment
            fragments[LibraryTab.ARCHIVED.position] = childFragmentManager.getFragment(it, LibraryTab.ARCHIVED.tag) as BaseFragment
            setViews()
            // Restores the query that onSaveInstanceState wrote, so configureMenuItems can
            // re-expand the search view with it.
            presenter.searchQuery = it.get(QUERY_SEARCH_STATE) as String
        }?: run {
            // The downloaded and archived tabs reuse the issues fragment class; their position and
            // the data set that setFragmentsDataSets gives them tell them apart.
            fragments[LibraryTab.ISSUES.position] = newInstanceOfMyLibraryIssuesFragment()
            fragments[LibraryTab.BOOKMARKS.position] = newInstanceOfMyLibraryBookmarksFragment()
            fragments[LibraryTab.DOWNLOADED.position] = newInstanceOfMyLibraryIssuesFragment()
            fragments[LibraryTab.ARCHIVED.position] = newInstanceOfMyLibraryIssuesFragment()
            setViews()
        }
    }

    /**
     * Rebuilds the menu state on every preparation. It binds the search view and its close button,
     * re-expands search when the presenter holds a query, applies the sort-dependent edit
     * enablement and finally applies showMenu to the three items.
     */
    private fun configureMenuItems(menu: Menu) {
        // SEARCH
        val itemSearchAction = menu.findItem(R.id.search_action)
        itemSearchAction?.setOnActionExpandListener(this)

        // SORT
        val itemFilterAction = menu.findItem(R.id.filter_action)
        val itemEditAction = menu.findItem(R.id.edit_action)
        configureEditModeEnableConfig(itemEditAction)

        itemSearchAction?.let {
            searchView = it.actionView as? SearchView
            searchView?.let { searchView ->
                searchView.initializeForMyLibrary(menu, R.string.search_library_hint,
                    ExecuteSearchReference(this), this)
                if (!presenter.searchQuery.isNullOrEmpty()) {
                    // Below Android N the expansion is posted to the search view's queue and runs
                    // after the current pass; from N on it runs inline.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        searchView.post(ExpandSearchRunnable(this, menu, itemSearchAction))
                    } else {
                        expandActionView(itemSearchAction, presenter.searchQuery)
                    }
                }
                // The close button is found by the appcompat id and given a
                // ClearSearchClickListener; clearSearchView triggers it through performClick.
                val closeButton = searchView.findViewById(R.id.search_close_btn) as ImageView
                closeButton.setOnClickListener(
                    ClearSearchClickListener(searchView,
                    this, menu, itemSearchAction)
                )
            }
        }
        itemFilterAction?.isVisible = showMenu
        itemEditAction?.isVisible = showMenu
        itemSearchAction?.isVisible = showMenu
    }

    fun showTopBarMenu(showMenu: Boolean) {
        this.showMenu = showMenu
        activity?.invalidateOptionsMenu()
    }

    /**
     * ValueTwo disables the edit item and sets the disabled icon, and ValueZero or ValueOne
     * enables it with the enabled icon. Any other sort value leaves the item as it was.
     */
    private fun configureEditModeEnableConfig(itemEditAction: MenuItem) {
        val sort = presenter.sortingSelected
        if (sort == ListItemType.ValueTwo) {
            itemEditAction.isEnabled = false
            setEditModeIcon(itemEditAction, false)
        } else if (sort == ListItemType.ValueZero || sort == ListItemType.ValueOne) {
            itemEditAction.isEnabled = true
            setEditModeIcon(itemEditAction, true)
        }
    }

    /**
     * The icon is set only while a context is available.
     */
    private fun setEditModeIcon(itemEditAction: MenuItem?, enabled: Boolean) {
        context?.let {
            itemEditAction?.setIcon(
                if (enabled)
                    R.drawable.ic_action_edit_enabled
                else
                    R.drawable.ic_action_edit_disabled
            )
        }
    }

    /**
     * Returning true lets the search item expand.
     */
    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        return true
    }

    /**
     * Maps each view state to one UI action. Hidden shows sign-in and Idle hides it. Shown and
     * Dismissed start and stop loading. Sync switches between the sync view, the library and an
     * error snackbar. Error passes generic or network errors to the three issue tabs. Other states
     * and statuses are ignored.
     */
    override fun render(status: MyLibraryViewState) {
        when (status) {
            is MyLibraryViewState.Hidden -> showLogin()
            is MyLibraryViewState.Idle -> hideLogin()
            is MyLibraryViewState.Shown -> showLoading()
            is MyLibraryViewState.Dismissed -> hideLoading()
            is MyLibraryViewState.Sync -> {
                // The sync view is hidden first, so any status other than SYNCING leaves it
                // hidden.
                hideSyncInProgress()
                when (status.syncStatus) {
                    SyncStatus.SYNCING -> showSyncInProgress()
                    SyncStatus.SYNCED -> showLibrary()
                    SyncStatus.ERROR -> showSyncError()
                    else -> {
                    }
                }
            }
            is MyLibraryViewState.Error -> when (status.errorType) {
                ErrorType.GenericError -> onUnexpectedError()
                ErrorType.NetworkError -> {
                    onNetworkError()
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }

    /**
     * When the search view is expanded, its close button is clicked, which runs the
     * ClearSearchClickListener, and swipe-to-refresh is re-enabled. The three issue lists are
     * refreshed either way.
     */
    private fun clearSearchView() {
        searchView?.let {
            if (!it.isIconified) {
                val closeButton = it.findViewById<ImageView>(R.id.search_close_btn)
                closeButton.performClick()
                toggleSwipeToRefresh(true)
            }
        }
        getMyLibraryIssuesFragment().refreshList()
        getMyLibraryDownloadedIssuesFragment().refreshList()
        getMyLibraryArchivedIssuesFragment().refreshList()
    }

    /**
     * Builds the pager adapter from the tab titles and the fragments array, then attaches it,
     * tracking and the tab layout. requireNoNulls throws if any slot is still empty.
     */
    private fun setViews() {
        pagerAdapter = LibraryPagerAdapter(
            childFragmentManager, resources.getStringArray(R.array.my_library_tabs),
            fragments.requireNoNulls()
        )
        withViewPager()?.adapter = pagerAdapter
        // With four tabs, a limit of 3 keeps every other page alive next to the current one, so
        // all children stay created while the pager exists.
        withViewPager()?.offscreenPageLimit = 3
        withViewPager()?.let { viewPager ->
            viewPager.onPageSelected { position -> trackActionPageChanged(position) }
        }
        view?.findViewById<TabLayout>(R.id.library_tab_layout)?.setupWithViewPager(withViewPager())
        // Tablets get fixed-width tabs; other devices get scrollable tabs.
        if (resources.getBoolean(R.bool.isTablet)) {
            view?.findViewById<TabLayout>(R.id.library_tab_layout)?.tabMode = TabLayout.MODE_FIXED
        } else {
            view?.findViewById<TabLayout>(R.id.library_tab_layout)?.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    /**
     * Resets the stored selection and the selection of the three issue tabs; the bookmarks tab is
     * not included.
     */
    private fun clearSelectedIdList() {
        selectedIssuesIds = ArrayList()
        getMyLibraryIssuesFragment().restoreSelectedItems(emptyList())
        getMyLibraryDownloadedIssuesFragment().restoreSelectedItems(emptyList())
        getMyLibraryArchivedIssuesFragment().restoreSelectedItems(emptyList())
    }

    /**
     * Unlimited maps to the issues tab, Trial to downloaded and Expired to archived. Any other
     * type, including Limited used for bookmarks, yields an empty list. The ids are copied with
     * toList.
     */
    private fun getSelectedIdList(accessType: AccessType): List<Int> {
        return when (accessType) {
            AccessType.Unlimited -> getMyLibraryIssuesFragment().getSelectedIds().toList()
            AccessType.Trial -> getMyLibraryDownloadedIssuesFragment().getSelectedIds().toList()
            AccessType.Expired -> getMyLibraryArchivedIssuesFragment().getSelectedIds().toList()
            else -> emptyList()
        }
    }

    /**
     * Clears edit state, ends the mode, empties the selections and turns edit mode off in all four
     * tabs.
     */
    override fun onDestroyActionMode() {
        isOnEditMode = false
        finishEditActionMode()
        clearSelectedIdList()
        getMyLibraryIssuesFragment().setEditMode(false)
        getMyLibraryBookmarksFragment().setEditMode(false)
        getMyLibraryDownloadedIssuesFragment().setEditMode(false)
        getMyLibraryArchivedIssuesFragment().setEditMode(false)
    }

    /**
     * Requests from the child tabs call launchEditAction(true), while the toolbar edit item calls
     * it with no argument.
     */
    override fun enableEditMode() {
        presenter.launchEditAction(true)
    }

    override fun enableBookmarkEditMode() {
        presenter.launchEditAction(true)
    }

    /**
     * Only on Lollipop and above, and only with a window and context.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because the window draws the statusBarColor only
     * while that flag is set.
     */
    private fun changeStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                context?.let {
                    window.statusBarColor = ContextCompat.getColor(it, color)
                }
            }
        }
    }

    /**
     * A new callback is built for each start with the current access type, replacing the previous
     * one.
     */
    private fun showEditActionMode(accessType: AccessType, fromLongPress: Boolean) {
        multipleSelectionModeListener = MyLibraryActionModeCallback(context, accessType, this)
        startEditActionMode(fromLongPress)
    }

    /**
     * Recolours the status bar, starts the ActionMode on this fragment's view, locks pager swiping
     * so the tab cannot change mid-selection, and shows the select-all bar.
     */
    private fun startEditActionMode(fromLongPress: Boolean) {
        changeStatusBarColor(R.color.action_mode_statusBarColor)
        editActionMode = view?.startActionMode(multipleSelectionModeListener)
        withViewPager()?.setSwipeable(false)
        showSelectAllView()
        // Analytics record whether edit mode came from a long press or from the toolbar.
        val accessVia: String = if (fromLongPress) getString(R.string.an_action_edit_from_longpress) else getString(R.string.an_action_edit_from_topbar)
        Analytics.INSTANCE.trackAction(
            getString(R.string.an_action_library_selection_mode),
            mapOf(
                getString(R.string.an_param_source_screen) to getLibraryActionModeTracking(),
                getString(R.string.an_action_accessvia) to accessVia
            )
        )
    }

    /**
     * Reverses startEditActionMode: white status bar, finished mode, swipeable pager and hidden
     * select-all bar. It can run when no mode is active, since the mode is reached through a safe
     * call.
     */
    override fun finishEditActionMode() {
        changeStatusBarColor(android.R.color.white)
        editActionMode?.finish()
        withViewPager()?.setSwipeable(true)
        hideSelectAllView()
    }

    /**
     * Takes effect only while an action mode is running; invalidate makes the mode rebuild its
     * menu with the new state.
     */
    override fun enableDownloadMenuItem(enabled: Boolean) {
        editActionMode?.let { it ->
            multipleSelectionModeListener?.setDownloadMenuItemEnabled(enabled)
            it.invalidate()
        }
    }

    override fun enableDeleteMenuItem(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.setDeleteMenuItemEnabled(enabled)
            it.invalidate()
        }
    }

    /**
     * Reports false when no callback exists yet.
     */
    override fun isDeleteMenuItemEnabled(): Boolean {
        return multipleSelectionModeListener?.isDeleteMenuItemEnabled() ?: false
    }

    override fun isDownloadMenuItemEnabled(): Boolean {
        return multipleSelectionModeListener?.isDownloadMenuItemEnabled() ?: false
    }

    /**
     * Scans LibraryTab for the entry whose position equals the pager's current item. For example,
     * if the pager is on the page whose position matches BOOKMARKS, BOOKMARKS is returned. It
     * returns null when there is no view or no entry matches.
     */
    private fun getLibraryFragment(): LibraryTab? {
        viewPagerPosition?.let {
            for (libraryFragment in LibraryTab.values()) {
                if (libraryFragment.position == it) {
                    return libraryFragment
                }
            }
        }
        return null
    }

    /**
     * Each child gets this fragment as its listener; the bookmarks tab gets a title listener and a
     * bookmarks listener.
     */
    private fun setFragmentsListeners() {
        getMyLibraryIssuesFragment().setMyLibraryIssuesListener(this@MyLibraryFragment)
        getMyLibraryBookmarksFragment().setMyLibraryTitleListener(this@MyLibraryFragment)
        getMyLibraryBookmarksFragment().setMyLibraryBookmarksListener(this@MyLibraryFragment)
        getMyLibraryDownloadedIssuesFragment().setMyLibraryIssuesListener(this@MyLibraryFragment)
        getMyLibraryArchivedIssuesFragment().setMyLibraryIssuesListener(this@MyLibraryFragment)
    }

    /**
     * Each issue tab gets its own presenter data set; the bookmarks tab gets none here.
     */
    private fun setFragmentsDataSets() {
        getMyLibraryIssuesFragment().setDataset(presenter.getDataSet())
        getMyLibraryDownloadedIssuesFragment().setDataset(presenter.getDownloadedDataSet())
        getMyLibraryArchivedIssuesFragment().setDataset(presenter.getArchivedDataSet())
    }

    /**
     * Relies on setViews having built pagerAdapter; while it is null, the result is null and
     * casting it to the non-null type throws.
     */
    private fun getMyLibraryIssuesFragment(): MyLibraryIssuesFragment {
        return pagerAdapter?.getItem(LibraryTab.ISSUES.position) as MyLibraryIssuesFragment
    }

    private fun getMyLibraryBookmarksFragment(): BookmarksFragment {
        return pagerAdapter?.getItem(LibraryTab.BOOKMARKS.position) as BookmarksFragment
    }

    private fun getMyLibraryDownloadedIssuesFragment(): MyLibraryIssuesFragment {
        return pagerAdapter?.getItem(LibraryTab.DOWNLOADED.position) as MyLibraryIssuesFragment
    }

    private fun getMyLibraryArchivedIssuesFragment(): MyLibraryIssuesFragment {
        return pagerAdapter?.getItem(LibraryTab.ARCHIVED.position) as MyLibraryIssuesFragment
    }

    /**
     * Builds the component from the application component with fragment and library modules bound
     * to this fragment, and injects presenter and pushNotificationManager.
     */
    private fun setupComponent() {
        MyLibraryFragmentComponent.builder()
            .applicationComponent(applicationComponent)
            .fragmentModule(FragmentModule(this))
            .myLibraryModule(MyLibraryModule(this))
            .build().inject(this)
    }

    /**
     * The sign-in listener is taken from the host only when it implements
     * SignInVisibilityListener; otherwise showLogin and hideLogin do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignInVisibilityListener) {
            showSignInListener = context
        }
    }

    /**
     * Rebuilds the menu, resets the presenter's paging and loads the library from the start.
     */
    private fun loadLibrary() {
        activity?.invalidateOptionsMenu()
        presenter.resetPage()
        presenter.loadMyLibrary()
    }

    /**
     * The message argument joins publication and issue with " - ", for example "Gazette - No. 4".
     * The positive, negative and neutral buttons are bound to DeleteIssueListener,
     * DeleteIssueWithFilesListener and DismissDialogListener. Title, message and buttons are reset
     * because the bulk variant shares this dialog.
     */
    private fun showDeleteDialogCheckingBookmarksFor(myLibraryIssueView: LibraryIssueView) {
        bookmarkDeletionDialog?.setTitle(getString(R.string.my_library_issue_deletion_title))
        bookmarkDeletionDialog?.setMessage(getString(R.string.delete_issue_bookmark,
            "${myLibraryIssueView.publicationName} - ${myLibraryIssueView.name}"))
        bookmarkDeletionDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.yes),
            DeleteIssueListener(this, myLibraryIssueView)
        )
        bookmarkDeletionDialog?.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.no),
            DeleteIssueWithFilesListener(this, myLibraryIssueView)
        )
        bookmarkDeletionDialog?.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.cancel), DismissDialogListener)
        bookmarkDeletionDialog?.show()
    }

    /**
     * Confirm goes to ConfirmDeleteSingleIssueListener bound to this issue, and cancel uses
     * NoOpDismissListener.
     */
    private fun showDeleteDialogFor(myLibraryIssueView: LibraryIssueView) {
        deletionDialog?.setTitle(getString(R.string.my_library_issue_deletion_title))
        deletionDialog?.setMessage(getString(R.string.my_library_entitlement_deletion_confirmation))
        deletionDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.confirm),
            ConfirmDeleteSingleIssueListener(this, myLibraryIssueView)
        )
        deletionDialog?.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), NoOpDismissListener)
        deletionDialog?.show()
    }

    /**
     * Only the positive button is rebound for each issue; the title and message come from the
     * dialog factory.
     */
    private fun showRemoveCheckoutDialogFor(myLibraryIssueView: LibraryIssueView) {
        removeCheckoutDialog?.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.confirm),
            UncheckoutIssueListener(this, myLibraryIssueView))
        removeCheckoutDialog?.show()
    }

    private fun isDeletionDialogVisible(): Boolean {
        return deletionDialog?.isShowing ?: false
    }

    private fun isBulkDeletionDialogVisible(): Boolean {
        return bulkDeletionDialog?.isShowing ?: false
    }

    private fun isBookmarkDeletionDialogVisible(): Boolean {
        return bookmarkDeletionDialog?.isShowing ?: false
    }

    private fun isRemoveCheckoutDialogVisible(): Boolean {
        return removeCheckoutDialog?.isShowing ?: false
    }

    /**
     * Checks isVisible on the DialogFragment, whereas the other checks use isShowing on
     * AlertDialogs.
     */
    private fun isSortDialogVisible(): Boolean {
        return sortDialogFragment?.isVisible ?: false
    }

    override fun launchHideErrorDelay(publicationId: Int, issueId: Int) {
        launchHideErrorCoroutine(publicationId, issueId)
    }

    /**
     * Creates a new main-dispatcher scope for each call and runs hideErrorCoroutine in it with
     * this fragment and the ids.
     */
    private fun launchHideErrorCoroutine(publicationId: Int, issueId: Int) {
        CoroutineScope(Dispatchers.Main).launch(
            block = { hideErrorCoroutine(this@MyLibraryFragment, publicationId, issueId) }
        )
    }
}
