/*
 * Shows the user's bookmarks in a grid and sends every user action to the injected
 * BookmarksPresenter, which calls back through the BookmarksView methods to load lists, show
 * loading, empty or error states, and confirm deletions. Both loaders clear and refill one shared
 * list that the single BookmarkAdapter reads, then swap the recycler's layout manager and the
 * adapter's sorting value. The presenter is injected in onCreate, the adapter is built in
 * onActivityCreated, and bookmarks are fetched again on every onResume. Edit mode, the search text
 * and an open deletion dialog are saved to the state bundle and replayed after recreation. Event
 * bus delivery runs only between onStart and onStop.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import app.analytics.Analytics
import app.navigation.injection.ScreenTracker as Injectable
import app.di.component.MyLibraryBookmarksComponent
import app.di.factory.FragmentModule
import app.di.factory.MyLibraryBookmarksModule
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.bookmarks.model.BookmarkList
import app.bookmarks.model.BookmarkView
import app.bookmarks.model.ListItemType

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment
import com.calnovo.baseapplication.common.presentation.mylibrary.view.ActionModeView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarkEditModeView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.model.LibraryTab
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.BookmarkAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_my_library_bookmarks.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as a DialogInterface.OnCancelListener, whose onCancel tells the presenter that the
 * blocking load was cancelled.
 */
class BookmarksFragment : BaseFragment(),
    BookmarksView,
    BookmarkAdapter.BookmarkByDateListener,
    BookmarkAdapter.BookmarkByTitleListener,
    Injectable,
    DialogInterface.OnCancelListener
{

    // Filled by setupComponent in onCreate, so no presenter call works before then.
    @Inject lateinit var presenter: BookmarksPresenter

    // Assigned only in initRecyclerView. setEditMode and onSelectAllOptionChanged check
    // isInitialized because they can run before that.
    private lateinit var bookmarksAdapter: BookmarkAdapter
    // The adapter is given this exact instance, so the list is never replaced; loaders clear and
    // refill it so the adapter sees the new rows.
    private val bookmarks = mutableListOf<BookmarkList>()
    private var isEditModeEnabled = false

    // Non-null only when the arguments carry PUBLICATION_ID, and then isPublicationBookmarkMode
    // returns true.
    private var bookmarksFromPublicationId: Int? = null
    private var myLibraryTitleListener: ActionModeView? = null
    private var myLibraryBookmarksListener: BookmarkEditModeView? = null
    // Each lazy value is built once, on first access, by a provider that receives this fragment.
    // It is then reused on every later switch between the title and date views.
    private val layoutManagerByTitle: NpaGridLayoutManager by lazy(GridLayoutManagerProvider(this))
    private val layoutManagerByDate: NpaGridLayoutManager by lazy(BookmarksGridLayoutProvider(this))
    // Nullable, so every use is a safe call. showDeletionDialog sets the message and positive
    // button again on each show, so the count shown stays current.
    private val deletionDialog: AlertDialog? by lazy(BookmarkDeleteDialogProvider(this))
    private val renewExpiredCheckoutDialogBuilder: AlertDialog.Builder? by lazy(ExpiredCheckoutDialogProvider(this))
    private var searchView: SearchView? = null
    // Read only by loadBookmarksByDate, which reopens the deletion dialog once the restored
    // selection can be mapped to loaded rows.
    private var restoreDialog = false
    private var restoreEditMode = false
    private val progressDialog: ProgressDialog? by lazy(BookmarksAdapterProvider(this))
    // Set in onPause when the dialog is open, turned into SHOW_DIALOG in onSaveInstanceState, and
    // then cleared.
    private var saveDialogState = false
    private var searchQuery: String = ""
    // A snapshot taken just before the deletion dialog opens; its size chooses the plural message.
    // Internal visibility lets other classes in the module read it.
    internal var selectedBookmarks: List<BookmarkView> = ArrayList()

    // The title view always uses the title layout manager with sorting ValueTwo.
    // notifyDataSetChanged redraws all rows after the list is refilled.
    override fun loadBookmarksByTitle(bookmarkRecyclerItems: List<BookmarkList>) {
        prepareView(bookmarksAdapter, layoutManagerByTitle)
        bookmarks.clear()
        bookmarks.addAll(bookmarkRecyclerItems)
        bookmarksAdapter.sorting = ListItemType.ValueTwo
        bookmarksAdapter.notifyDataSetChanged()
    }

    override fun loadBookmarksByDate(bookmarkByDateRecyclerItems: List<BookmarkList>, sortByIssueDate: Boolean) {
        prepareView(bookmarksAdapter, layoutManagerByDate)
        bookmarks.clear()
        bookmarks.addAll(bookmarkByDateRecyclerItems)
        // true gives ValueZero and false gives ValueOne. Both use the date layout manager.
        bookmarksAdapter.sorting = when {
            sortByIssueDate -> ListItemType.ValueZero
            else -> ListItemType.ValueOne
        }
        bookmarksAdapter.notifyDataSetChanged()
        if (restoreDialog) {
            selectedBookmarks = getSelectedBookmarks()
            showDeletionDialog()
            restoreDialog = false
        }
    }

    // Matches the adapter's selected ids against listId in every group. For example, groups
    // [[a(3), b(5)], [c(7)]] with selectedIds {5, 7} give [b, c]. The result follows group order,
    // and it is empty when nothing is loaded.
    private fun getSelectedBookmarks(): List<BookmarkView> {
        val bookmarkItems = mutableListOf<BookmarkView>()
        val selectedIds = bookmarksAdapter.selectedIds
        if (bookmarks.isNotEmpty()) {
            bookmarkItems.addAll(bookmarks.flatMap { bookmarkList ->
                bookmarkList.bookmarks.filter { selectedIds.contains(it.listId) }
            })
        }
        return bookmarkItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so without this check publication mode would
        // turn on with id 0.
        if (arguments?.containsKey("PUBLICATION_ID") == true) {
            bookmarksFromPublicationId = arguments?.getInt("PUBLICATION_ID")
        }
        // Injection happens here so the presenter exists before onResume calls fetchBookmarks.
        setupComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_library_bookmarks, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    private fun initRecyclerView() {
        context?.let {
            bookmarksAdapter = BookmarkAdapter(it, bookmarks, this, this)
        }

        recycler_view.run {
            adapter = bookmarksAdapter

            // Publication mode starts with the same ValueTwo sorting that loadBookmarksByTitle
            // sets.
            if (isPublicationBookmarkMode())
                bookmarksAdapter.sorting = ListItemType.ValueTwo

            // A zero change duration makes selection toggles and full refreshes redraw with no
            // fade.
            itemAnimator?.changeDuration = 0
            // The column count comes from resources, so it can differ by configuration. The first
            // loader replaces this manager through prepareView.
            layoutManager = NpaGridLayoutManager(context, resources.getInteger(R.integer.bookmarks_columns))
            addItemDecoration(SpacingItemDecoration(context, R.dimen.grid_item_margin))
            visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before the saved selection is restored into it below.
        initRecyclerView()

        savedInstanceState?.run {
            restoreDialog = getBoolean("SHOW_DIALOG")
            restoreEditMode = get("is_edit_mode") as Boolean
            searchQuery = get("QUERY_SEARCH") as String
            bookmarksAdapter.restoreSavedInstanceState(this)
        }

        // Edit mode resumes through the presenter, not by setting the flag directly.
        if (restoreEditMode) {
            onEnterEditMode()
            restoreEditMode = false
        }
    }

    // recycler_view is null when there is no view, and then nothing changes.
    private fun prepareView(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) {
        recycler_view?.let {
            it.visibility = View.VISIBLE
            it.adapter = adapter
            it.layoutManager = layoutManager
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made on other screens show up on return.
        refreshBookmarks()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (saveDialogState) {
            outState.putBoolean("SHOW_DIALOG", true)
            deletionDialog?.dismiss()
            saveDialogState = false
        }
        outState.putBoolean("is_edit_mode", isEditModeEnabled)
        bookmarksAdapter.saveInstanceState(outState)
        // Falls back to an empty string when there is no search view or query.
        searchQuery = searchView?.query?.toString() ?: ""
        outState.putString("QUERY_SEARCH", searchQuery)
    }

    private fun showDeletionDialog() {
        // The size is passed twice: once to choose the plural form and once as the format
        // argument, so 3 selected gives the "other" form showing 3.
        val message = resources.getQuantityString(R.plurals.my_lib_bookmark_deletion_confirmation,
            selectedBookmarks.size, selectedBookmarks.size)
        deletionDialog?.run {
            setMessage(message)
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm),
                DeleteBookmarksClickListener(this@BookmarksFragment))
            show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Remember an open deletion dialog so it can be shown again after recreation
        deletionDialog?.run {
            if (isShowing) {
                saveDialogState = true
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so onIssueDeleted fires only while the fragment is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // EventBus calls this through @Subscribe, which is why "unused" is suppressed. Any LibraryTab
    // event triggers a refetch on the main thread.
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIssueDeleted(event: LibraryTab) {
        presenter.fetchBookmarks()
    }

    private fun setupComponent() {
        MyLibraryBookmarksComponent.builder()
            .applicationComponent(applicationComponent)
            .fragmentModule(FragmentModule(this))
            .myLibraryBookmarksModule(MyLibraryBookmarksModule(this))
            .build()
            .inject(this)
    }

    fun refreshBookmarks() {
        presenter.fetchBookmarks()
    }

    override fun onBookmarkByTitleCLicked(publicationId: Int, bookmarkIds: List<Int>) {
        presenter.onBookmarkByTitleClicked(publicationId, bookmarkIds)
    }

    override fun onBookmarkByDateClicked(position: Int, bookmarkView: BookmarkView) {
        presenter.onBookmarkClicked(bookmarkView)
    }

    // The adapter reports the new selection count, and the parent's action-mode title shows it.
    override fun onBookmarkByDateSelectedToEdit(numberSelecteds: Int) {
        refreshEditModeTitle(numberSelecteds)
    }

    // The flag is stored even before the adapter exists, so onSaveInstanceState can still write
    // it. Leaving edit mode also clears the adapter's selection.
    fun setEditMode(isEditModeEnabled: Boolean) {
        this.isEditModeEnabled = isEditModeEnabled
        if (::bookmarksAdapter.isInitialized) {
            bookmarksAdapter.setIsSelectionMode(isEditModeEnabled)
            if (!isEditModeEnabled) {
                bookmarksAdapter.removeSelection()
            }
        }
    }

    // Select-all sets the title count to bookmarks.size; deselecting sets it to 0.
    fun onSelectAllOptionChanged(isSelectAllActive: Boolean) {
        if (::bookmarksAdapter.isInitialized) {
            bookmarksAdapter.onSelectAllOptionChanged(isSelectAllActive)
            if (isSelectAllActive) {
                refreshEditModeTitle(bookmarks.size)
            } else {
                refreshEditModeTitle(0)
            }
        }
    }

    // Takes the snapshot right before the dialog so the message count matches the current
    // selection.
    fun onBulkDeleteClicked() {
        selectedBookmarks = getSelectedBookmarks()
        showDeletionDialog()
    }

    override fun getBookmarkPublicationIdToShow(): Int? = bookmarksFromPublicationId

    override fun isPublicationBookmarkMode(): Boolean = bookmarksFromPublicationId != null

    override fun trackScreen(vararg params: String) {
        Analytics.INSTANCE.trackScreen(getString(R.string.an_read), getString(R.string.an_read_bookmarks))
    }

    override fun showLoading() {
        progress_bar?.run {
            visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        progress_bar?.run {
            visibility = View.GONE
        }
    }

    override fun showErrorView(e: Throwable) {
        // Logs the full throwable. The toast uses the application context so it does not hold on
        // to the activity.
        Log.e(TAG, "Bookmark error", e)
        context?.run {
            Toast.makeText(applicationContext, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showEmptyView() {
        showEmptyView(
            title = getString(R.string.no_articles_bookmarked_title),
            message = getString(R.string.no_articles_bookmarked),
            iconRes = R.drawable.ic_empty_bookmarks)
    }

    // Same icon as the no-bookmarks state, with different text.
    override fun showNoBookmarksResult() {
        showEmptyView(getString(R.string.no_entitlements_found_title),
            getString(R.string.no_entitlements_found_message),
            R.drawable.ic_empty_bookmarks)
    }

    override fun hideEmptyView() {
        view_empty_library?.run {
            ViewUtils.setGone(this)
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        presenter.onBlockingLoadingCancelled()
    }

    override fun showBlockingLoading() {
        progressDialog?.run {
            setCanceledOnTouchOutside(false)
            // The dialog can be dismissed with back but not by touching outside it.
            setCancelable(true)
            show()
        }
    }

    override fun hideBlockingLoading() {
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun showCheckoutExpiredMessage(bookmarkView: BookmarkView) {
        // Each call builds a new dialog from the cached builder and replaces the positive button
        // with a listener bound to this bookmark.
        renewExpiredCheckoutDialogBuilder?.run {
            setPositiveButton(R.string.renew, RenewSubscriptionClickListener(this@BookmarksFragment, bookmarkView))
            create().show()
        }
    }

    override fun showUserOfflineForReadingACheckoutError() {
        activity?.let {
            AlertDialog.Builder(it).run {
                setMessage(R.string.error_checkouts_no_internet)
                setPositiveButton(android.R.string.ok, null)
                show()
            }
        }
    }

    // Closes the dialog, reloads the list and asks the parent to finish its action mode, in that
    // order.
    override fun onDeletionDone() {
        deletionDialog?.dismiss()
        presenter.fetchBookmarks()
        myLibraryTitleListener?.finishEditActionMode()
    }

    override fun onEnableBookmarkViewToEdit() {
        myLibraryBookmarksListener?.enableBookmarkEditMode()
    }

    override fun onEnterEditMode() {
        presenter.launchEditAction()
        Analytics.INSTANCE.trackAction(getString(R.string.an_action_bookmarks_selection_mode))
    }

    override fun onExitEditMode() {}

    // Runs the saved search again only when there is a query; an empty query leaves the unfiltered
    // result in place.
    override fun refreshAvailableActions() {
        if (searchQuery.isNotEmpty()) {
            presenter.searchBookmarksByText(searchQuery)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Takes the query from the bundle, defaulting to empty, because onActivityCreated
            // reads it with no default.
            searchQuery = it.getString("QUERY_SEARCH", "")
        }
    }

    fun onSearchQueryChanged(searchQuery: String) {
        presenter.searchBookmarksByText(searchQuery)
    }

    // The presenter applies the sorting; the analytics event is sent afterwards.
    fun onSortSelected(sorting: ListItemType) {
        presenter.onSortingSelected(sorting)
        trackingSorting(sorting)
    }

    // Sends one analytics action per sorting value.
    private fun trackingSorting(selectedSorting: ListItemType) {
        when (selectedSorting) {
            ListItemType.ValueOne -> Analytics.INSTANCE.trackAction(getString(R.string.an_action_library_sort_by_purchase_date))
            ListItemType.ValueZero -> Analytics.INSTANCE.trackAction(getString(R.string.an_action_library_group_by_date))
            ListItemType.ValueTwo -> Analytics.INSTANCE.trackAction(getString(R.string.an_action_library_group_by_title))
        }
    }

    fun showEmptyView(title: String, message: String? = null, iconRes: Int) {
        // Skipped when the fragment is not attached, since getString and the views need a host.
        if (isAdded) {
            hideErrorView()
            // The list is cleared without notifying the adapter because the recycler is hidden
            // next.
            bookmarks.clear()
            recycler_view?.run {
                ViewUtils.setGone(this)
            }

            // The postponed enter transition runs even when the list turns out empty, on API 21
            // and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startPostponedEnterTransition()
            }

            // An inflated stub leaves its parent, so it is inflated only once.
            if (viewstub_empty_library?.parent != null) {
                viewstub_empty_library.inflate()
            }

            view_empty_library?.run {
                visibility = View.VISIBLE
            }

            iv_empty_library.setImageResource(iconRes)
            tv_title.text = title

            // A null message hides the message view instead of leaving old text on screen.
            message?.run {
                tv_message.text = this
                ViewUtils.setVisible(tv_message)
            } ?: ViewUtils.setGone(tv_message)
        }
    }

    // Set by the parent; until then, title refreshes and finishing the action mode do nothing.
    fun setMyLibraryTitleListener(myLibraryTitleListener: ActionModeView) {
        this.myLibraryTitleListener = myLibraryTitleListener
    }

    fun setMyLibraryBookmarksListener(myLibraryBookmarksListener: BookmarkEditModeView) {
        this.myLibraryBookmarksListener = myLibraryBookmarksListener
    }

    // Safe call: counts are dropped when no title listener has been set.
    private fun refreshEditModeTitle(numberSelecteds: Int) {
        myLibraryTitleListener?.refreshActionModeSelectedItemsTitle(numberSelecteds)
    }

}
