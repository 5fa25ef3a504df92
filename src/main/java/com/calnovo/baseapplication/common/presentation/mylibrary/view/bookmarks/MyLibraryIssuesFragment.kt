/*
 * Shows the user's library issues in a grid list with a shimmer loading state, and switches
 * between that list, an empty-state layout and error screens or snackbars. Dependencies are
 * injected in onCreate, then onViewCreated sets up swipe-to-refresh and the recycler view, reusing
 * an adapter that setDataset may already have built. Callers then push data through show,
 * setDataset and the updateList methods. User actions on issues arrive through the listener
 * interfaces and are forwarded to the LibraryView given to setMyLibraryIssuesListener.
 * Bottom-sheet actions go to the host activity when it implements BottomSheetController.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.resource.ids.ViewIds
import app.ui.callbacks.BottomSheetController
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.MyLibraryItemRecyclerItem
import app.di.component.MyLibraryIssuesFragmentComponent
import app.di.factory.MyLibraryIssuesModule
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.rx.UiUtils

import com.audiencemedia.app483.R
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.IssueFilterListener
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.IssueGroupListener
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.IssueListAdapter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.IssueViewListener

import javax.inject.Inject


class MyLibraryIssuesFragment : BaseFragment(),
        MyLibraryIssuesView,
        IssueViewListener,
        IssueGroupListener,
        IssueFilterListener {

    @Inject lateinit var presenter: MyLibraryListView
    /**
     * Null until setMyLibraryIssuesListener is called, and every forwarding call uses a safe call,
     * so events that arrive before then are dropped.
     */
    internal var myLibraryIssuesListener: LibraryView? = null
    /**
     * Set only in onAttach, and only when the host context implements BottomSheetController;
     * otherwise it stays null and every bottom-sheet call here does nothing.
     */
    private var bottomSheetListener: BottomSheetController? = null
    private var isEditModeEnabled = false
    /**
     * Created by whichever runs first, setDataset or initRecyclerView, and replaced each time
     * setDataset runs.
     */
    private var myIssuesAdapter: IssueListAdapter? = null

    /**
     * Hides the list and any error view and shows the empty-state layout instead; the call is
     * ignored while the fragment is not added.
     */
    fun showEmptyView(
            title: String,
            message: String? = null,
            iconRes: Int,
            showButton: Boolean = false,
    ) {
        if (isAdded) {
            hideErrorView()
            requireView().findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.setGone()
            // Releases any postponed enter transition here, because the list is hidden and the
            // empty layout is what gets shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) startPostponedEnterTransition()

            // A ViewStub loses its parent once inflated, so this inflates the empty layout only on
            // the first call, and later calls reuse view_empty_library.
            if (requireView().findViewById<ViewStub>(ViewIds.viewstub_empty_library)?.parent != null) {
                requireView().findViewById<ViewStub>(ViewIds.viewstub_empty_library).inflate()
            }
            requireView().findViewById<ConstraintLayout>(ViewIds.view_empty_library)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.iv_empty_library).setImageResource(iconRes)
            requireView().findViewById<TextView>(ViewIds.tv_title).text = title
            // A null message hides the message line, so text from an earlier call is not left on
            // screen.
            message?.let {
                requireView().findViewById<TextView>(ViewIds.tv_message).text = it
                requireView().findViewById<TextView>(ViewIds.tv_message).setVisible()
            } ?: kotlin.run { requireView().findViewById<TextView>(ViewIds.tv_message).setGone() }

            requireView()
                    .findViewById<CalnovoConversionButton>(ViewIds.button_cta_empty_library)
                    .visibility = if (showButton) View.VISIBLE else View.GONE
            // The click listener is set on every call, even when the button is hidden.
            requireView().findViewById<CalnovoConversionButton>(ViewIds.button_cta_empty_library).setOnClickListener(BackToShopClickListener(this))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomSheetController) {
            bottomSheetListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponent()
        // The publication id argument is optional; without it the presenter is given no title id.
        arguments?.let {
            if (it.containsKey(TITLE_PUBLICATION_ID)) {
                presenter.setTitlePublicationId(it.getInt(TITLE_PUBLICATION_ID))
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_my_library_issues, container, false)

    /**
     * The recycler view is set up before the saved state is restored, and initRecyclerView always
     * leaves an adapter in place, so the restored selection state has an adapter to go into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeToRefresh(true)
        initRecyclerView()
        savedInstanceState?.let {
            myIssuesAdapter?.restoreSavedInstanceState(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        myIssuesAdapter?.saveInstanceState(outState)
    }

    /**
     * With an adapter that has no items, a full-screen network error with a refresh action is
     * inflated. If items are shown, or no adapter exists yet (null compared with 0 is false), a
     * retry snackbar is shown through the library listener instead.
     */
    fun onNetworkError() {
        if (isAdded) {
            (if (isEmptyLibrary()) {
                showNetworkErrorView(requireView().findViewById<ViewStub>(ViewIds.viewstub_error_view), RefreshClickListener(this))
            } else {
                myLibraryIssuesListener?.showMyLibrarySnackBar(
                        getString(R.string.network_error),
                        getString(R.string.retry),
                        RetryRefreshClickListener(this),
                )
            })
            // Runs in both branches so the empty-state layout does not cover the error view or the
            // list.
            hideEmptyView()
        }
    }

    fun onUnexpectedError() {
        if (isAdded) {
            (if (isEmptyLibrary()) {
                showUnexpectedErrorView(requireView().findViewById<ViewStub>(ViewIds.viewstub_error_view), EmptyViewRefreshListener(this))
            } else {
                myLibraryIssuesListener?.showMyLibrarySnackBar(
                        getString(R.string.unexpected_error),
                        getString(R.string.retry),
                        ErrorRefreshClickListener(this),
                )
            })
            hideEmptyView()
        }
    }

    /**
     * The bottom sheet is closed before the title click and its shared views are passed on
     * unchanged.
     */
    override fun onTitleClicked(
            myLibraryIssueViews: Array<LibraryIssueView>,
            vararg imageViews: Any,
    ) {
        bottomSheetListener?.hideBottomSheet()
        myLibraryIssuesListener?.onClickTitle(myLibraryIssueViews, *imageViews)
    }

    override fun onEnableIssueViewToEdit() {
        myLibraryIssuesListener?.enableEditMode()
    }

    /**
     * The listener records the selection first, and then the action-mode title is refreshed with
     * the position. The options menu is invalidated last, so it is rebuilt for the new selection.
     */
    override fun onSelectIssueViewToEdit(position: Int, myLibraryIssueView: LibraryIssueView) {
        myLibraryIssuesListener?.onIssueSelected(position, myLibraryIssueView)
        hideBottomSheet()
        refreshEditModeTitle(position)
        activity?.invalidateOptionsMenu()
    }

    override fun onClickIssueView(
            view: View,
            position: Int,
            myLibraryIssueView: LibraryIssueView,
    ) {
        hideBottomSheet()
        myLibraryIssuesListener?.onClickIssue(myLibraryIssueView)
    }

    override fun loadPublicationByTitleIssues(titlePublicationId: Int) {
        myLibraryIssuesListener?.loadPublicationByTitleIssues(titlePublicationId)
    }

    /**
     * Turning edit mode on puts the adapter in selection mode and disables its more-options
     * action. Turning it off clears the selection. Without an adapter, only the flag is stored.
     */
    fun setEditMode(isEditModeEnabled: Boolean) {
        this.isEditModeEnabled = isEditModeEnabled
        myIssuesAdapter?.run {
            setIsSelectionMode(isEditModeEnabled)
            if (isEditModeEnabled) {
                disableMoreOption()
            } else {
                removeSelection()
            }
        }
    }

    override fun onClickMoreOptions(myLibraryIssueView: LibraryIssueView) {
        // Closes the soft keyboard against the fragment's root view before the bottom sheet is
        // filled for this issue.
        context?.let { UiUtils.closeKeyBoard(it, view) }
        bottomSheetListener?.setupBottomSheetElements(myLibraryIssueView)
    }

    /**
     * Stops both loading indicators, replaces the adapter's items with a full rebind, and groups
     * them when showOnlyNews is true.
     */
    fun show(issues: List<MyLibraryItemRecyclerItem>, showOnlyNews: Boolean) {
        hideLoading()
        myIssuesAdapter?.run {
            items = issues
            isGrouped = showOnlyNews
            notifyDataSetChanged()
        }
        requireView().findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.hideShimmerAdapter()
        requireView().findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.setVisible()
    }

    /**
     * Does nothing while detached from a context. If the view does not exist yet, the adapter is
     * only stored, and initRecyclerView picks it up later. Selection state from an earlier adapter
     * is not carried over.
     */
    fun setDataset(dataSet: List<MyLibraryItemRecyclerItem>) {
        context?.let { context ->
            val issuesAdapter = IssueListAdapter(context)
            issuesAdapter.items = dataSet
            // The filled adapter replaces the one initRecyclerView put on the list
            issuesAdapter.setOnMyLibraryIssueClickListener(this)
            issuesAdapter.setOnMyLibraryIssueGroupClickListener(this)
            issuesAdapter.setOnMyLibrarySearchListener(this)
            myIssuesAdapter = issuesAdapter
            view?.findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.adapter = issuesAdapter
        }
    }

    /**
     * After the insert, rows from position onward are rebound so that rows which shifted show
     * their new positions, and the list then scrolls to the new item.
     */
    fun updateListAddingIssue(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        myIssuesAdapter?.run {
            items = list
            notifyItemInserted(position)
            notifyItemRangeChanged(position, itemCount)
        }
        requireView().findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.scrollToPosition(position)
    }

    fun updateListDeletingIssue(
            position: Int,
            list: List<MyLibraryItemRecyclerItem>,
    ) {
        // As with adding, rows after the removed one are rebound because their positions shifted.
        myIssuesAdapter?.run {
            items = list
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount)
        }
    }

    fun updateIssueItem(position: Int) {
        myIssuesAdapter?.notifyItemChanged(position)
    }

    fun restoreSelectedItems(selectedIds: List<Int>) {
        myIssuesAdapter?.setSelectedItemsIds(selectedIds)
    }

    private fun initializeAdapter(context: Context) {
        myIssuesAdapter = IssueListAdapter(context).also {
            it.setOnMyLibraryIssueClickListener(this)
            it.setOnMyLibraryIssueGroupClickListener(this)
            it.setOnMyLibrarySearchListener(this)
        }
    }

    private fun refreshEditModeTitle(position: Int) {
        myLibraryIssuesListener?.refreshActionModeSelectedItemsTitle(position)
    }

    /**
     * The action-mode title gets the adapter's itemCount when everything is selected, and 0 when
     * the selection is cleared; for example, 12 items give a title count of 12.
     */
    fun onSelectAllOptionChanged(isSelectAll: Boolean) {
        myIssuesAdapter?.run {
            onSelectAllOptionChanged(isSelectAll)
            if (isSelectAll) {
                refreshEditModeTitle(itemCount)
            } else {
                refreshEditModeTitle(0)
            }
        }
    }

    /**
     * Returns an empty set when there is no adapter yet.
     */
    fun getSelectedIds(): HashSet<Int> {
        return myIssuesAdapter?.getSelectedIds() ?: hashSetOf()
    }

    fun hideEmptyView() {
        requireView().findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.setVisible()
        requireView().findViewById<ConstraintLayout>(ViewIds.view_empty_library)?.setGone()
    }

    /**
     * Passing false still installs the refresh listener, but it disables the pull gesture.
     */
    fun initSwipeToRefresh(allowRefresh: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener(PrepareRefreshListener(this@MyLibraryIssuesFragment, allowRefresh))
            isEnabled = allowRefresh
        }
    }

    override fun onStopDownloadingContent(issueView: LibraryIssueView) {
        myLibraryIssuesListener?.onCancelDownloadingIssue(issueView)
    }

    /**
     * The bottom sheet is closed before the fragment stops, so it is not left open over a screen
     * that is no longer shown.
     */
    override fun onStop() {
        hideBottomSheet()
        super.onStop()
    }

    private fun initRecyclerView() {
        val recyclerView: ShimmerRecyclerView = requireView().findViewById(ViewIds.recycler_view)
        recyclerView.apply {
            // Reuses the adapter from setDataset or from an earlier view; otherwise an empty one
            // is created with the recycler view's context.
            adapter = myIssuesAdapter ?: run {
                initializeAdapter(context)
                myIssuesAdapter
            }
            // Change animations take zero time, so rows rebound through notifyItemChanged, as in
            // updateIssueItem, redraw in place.
            itemAnimator?.changeDuration = 0L
            layoutManager = NpaGridLayoutManager(context,
                    resources.getInteger(R.integer.issues_columns))
            visibility = View.VISIBLE
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(context, R.dimen.grid_item_margin))
        }
    }

    private fun hideBottomSheet() {
        bottomSheetListener?.hideBottomSheet()
    }

    private fun isEmptyLibrary(): Boolean {
        // False when no adapter exists, because a null itemCount does not equal 0.
        return myIssuesAdapter?.itemCount == 0
    }

    /**
     * Must run before the presenter is used, which is why onCreate calls it before reading the
     * arguments.
     */
    private fun setupComponent() {
        MyLibraryIssuesFragmentComponent
            .builder()
            .applicationComponent(applicationComponent)
            .myLibraryIssuesModule(MyLibraryIssuesModule(this))
            .build()
            .inject(this)
    }

    /**
     * The list is made visible again after filtering, and the library listener then decides
     * whether an empty view is needed.
     */
    override fun onIssuesFiltered() {
        hideEmptyView()
        myLibraryIssuesListener?.checkLibraryEmptyViews()
    }

    fun showLoading() {
        requireView().findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.showShimmerAdapter()
    }

    /**
     * Also stops the swipe-refresh spinner, so a pull-to-refresh ends when data is shown.
     */
    private fun hideLoading() {
        requireView().findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.hideShimmerAdapter()
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)?.isRefreshing = false
    }

    fun setMyLibraryIssuesListener(myLibraryIssuesListener: LibraryView) {
        this.myLibraryIssuesListener = myLibraryIssuesListener
    }

    internal fun prepareToRefresh() {
        myLibraryIssuesListener?.onRefreshResetSearch()
    }

    /**
     * The shimmer is shown and the empty layout hidden before the presenter reloads, so the list
     * area shows loading rather than a stale empty state.
     */
    fun refreshList() {
        showLoading()
        hideEmptyView()
        presenter.refreshList()
    }

    override fun reloadIssues() {
        myLibraryIssuesListener?.reloadIssues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
