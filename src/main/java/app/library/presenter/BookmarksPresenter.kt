/*
 * Drives a bookmarks screen: it loads bookmark views from the data source, groups them with
 * BookmarkGrouper, and pushes sorted, searched or edit-mode lists to the view. Loading, deletion
 * and opening run as Rx streams registered with addSubscription, and their results arrive through
 * small handler classes that call back into this presenter. Every later sort, search and edit-mode
 * call reads bookmarksViewManager, which starts as a grouper over an empty list. The saved
 * filter's sorting value picks which grouping is shown, unless the view is in publication bookmark
 * mode. Opening a bookmark also records an analytics action.
 */
package app.library.presenter

import android.util.SparseArray
import app.account.interactor.BookmarksDataSource
import app.account.interactor.IssueActions
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.bookmarks.model.BookmarkGrouper
import app.bookmarks.model.BookmarkList
import app.bookmarks.model.BookmarkView
import app.bookmarks.model.DisplayMode
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryFilters
import app.bookmarks.model.ListItemType
import app.navigation.Navigator
import app.presenter.BasePresenter
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksPresenter as BookmarksPresenterContract
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksView
import rx.Observable
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

/**
 * Names the list left after the by-issue-publish-date items are narrowed to one publication in
 * showSortedBookmarks.
 */
private typealias BookmarksGroupedByIssuePublicationDate = List<BookmarkList>

@SuppressWarnings("TooManyFunctions")
class BookmarksPresenter(
    private val interactor: BookmarksDataSource,
    private val aycrCommonInteractor: IssueActions,
    val view: BookmarksView,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    private val navigator: Navigator,
    private val calnovoSdkInteractor: CalnovoSdkFacade,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : BasePresenter(observeOnScheduler, subscribeOnScheduler),
        BookmarksPresenterContract {

    // Public and mutable; its source list is the full, unsearched set that applyFilters,
    // searchBookmarks and launchEditAction start from.
    var bookmarksViewManager: BookmarkGrouper = BookmarkGrouper(emptyList())

    // Predicate for searchBookmarks; the search text is handed to it as is, and searchBookmarks
    // allows it to be null.
    private val filterByText: (BookmarkView, String?) -> Boolean = BookmarkSearchFilter

    // Shows loading, maps the data source's bookmark stream through BookmarksViewMapper and
    // delivers each mapped value to BookmarksLoadedHandler on the observe scheduler; failures go
    // to ShowErrorViewFunction.
    override fun fetchBookmarks() {
        view.showLoading()
        addSubscription(
                interactor.getBookmarksView()
                        .map(BookmarksViewMapper(this))
                        .observeOn(observeOnScheduler)
                        .subscribeOn(subscribeOnScheduler)
                        .subscribeBy(
                                onNext = BookmarksLoadedHandler(this),
                                onError = ShowErrorViewFunction(view)
                        )
        )
    }

    // With an empty source the empty view is shown and no sorting is applied; otherwise the saved
    // sorting is applied. Available actions are refreshed in both cases.
    internal fun onBookmarksLoaded() {
        view.hideLoading()
        if (bookmarksViewManager.source.isEmpty()) {
            view.showEmptyView()
        } else {
            view.hideEmptyView()
            applyFilters(interactor.myLibraryBookmarkFilter.sorting)
        }
        view.refreshAvailableActions()
    }

    // Only builds a grouper over the given list; it does not store it in bookmarksViewManager.
    internal fun createBookmarksView(bookmarks: List<BookmarkView>) = BookmarkGrouper(bookmarks)

    // The search uses the saved sorting, so the results keep the layout the list is already in.
    override fun searchBookmarksByText(text: String) {
        searchBookmarks(interactor.myLibraryBookmarkFilter.sorting, text)
    }

    // Three cases: an expired checkout only shows a message; a live checkout first runs
    // verifyUserOnlineIn(30) and CheckoutValidator before opening; any other bookmark opens
    // directly. The open is tracked in all three cases, the expired one included.
    override fun onBookmarkClicked(bookmarkView: BookmarkView) {
        if (bookmarkView.isFromAnExpiredCheckout) {
            view.showCheckoutExpiredMessage(bookmarkView)
        } else if (bookmarkView.isCheckout) {
            view.showBlockingLoading()
            // The checkout path is passed to addSubscription, so onBlockingLoadingCancelled's
            // unSubscribeRX reaches it.
            addSubscription(
                    aycrCommonInteractor.verifyUserOnlineIn(30)
                            .flatMap(CheckoutValidator)
                            .flatMap(OpenBookmarkMapper(this, bookmarkView))
                            .subscribeOn(subscribeOnScheduler)
                            .observeOn(observeOnScheduler)
                            .subscribeBy(
                                    onNext = BookmarkLoadingDismisser(this, bookmarkView),
                                    onError = OpenBookmarkErrorHandler(this, bookmarkView)
                            )
            )
        } else {
            // The blocking loading is shown before the open observable is built, which may turn
            // out to be null.
            view.showBlockingLoading()
            addOpenBookmarkSubscription(bookmarkView)
        }
        trackOpenBookmark(bookmarkView)
    }

    // Cancellation of the blocking dialog is handled by the base presenter's unSubscribeRX, not by
    // disposing only the open request.
    override fun onBlockingLoadingCancelled() {
        unSubscribeRX()
    }

    override fun onBookmarkByTitleClicked(position: Int, bookmarkIds: List<Int>) {
        // position must index bookmarksByTitle, and the first item of that group must be a
        // BookmarkView for the cast to hold; its publication name and the position are what the
        // navigator receives.
        val title = bookmarksViewManager.bookmarksByTitle[position][0] as BookmarkView
        navigator.navigateBookmarksByTitle(title.publicationName, position)
    }

    override fun renewSubscription(bookmarkView: BookmarkView, sourceScreen: String) {
        // Only navigates; no bookmark state or subscription changes here.
        navigator.navigateToIssueDetail(bookmarkView.issueId, bookmarkView.publicationId, sourceScreen)
    }

    // Shows the full grouping from bookmarksViewManager, not any searched subset, in the layout
    // chosen by the saved sorting: ValueOne by added date, ValueZero by issue publish date,
    // ValueTwo by title. The Boolean passed to loadBookmarksByDate is true only for the
    // publish-date layout.
    override fun launchEditAction() {
        when (interactor.myLibraryBookmarkFilter.sorting) {
            ListItemType.ValueOne -> {
                view.loadBookmarksByDate(bookmarksViewManager.bookmarksByAddedDateRecyclerItems, false)
                view.onEnterEditMode()
            }
            ListItemType.ValueZero -> {
                view.loadBookmarksByDate(bookmarksViewManager.bookmarksByIssuePublishDateRecyclerItems, true)
                view.onEnterEditMode()
            }
            ListItemType.ValueTwo -> {
                view.loadBookmarksByTitle(bookmarksViewManager.bookmarkRecyclerItems)
                view.onEnterEditMode()
            }
        }
    }

    // Rebuilds from the full source with the saved sorting, so search text that was active before
    // edit mode is not shown again.
    override fun exitEditMode() {
        applyFilters(interactor.myLibraryBookmarkFilter.sorting)
        view.onExitEditMode()
    }

    // Builds a fresh grouper over the same source instead of reusing bookmarksViewManager; with an
    // empty source the view is left as it is.
    private fun applyFilters(sortingSelectedId: ListItemType) {
        if (bookmarksViewManager.source.isNotEmpty()) {
            showSortedBookmarks(sortingSelectedId, BookmarkGrouper(bookmarksViewManager.source))
        }
    }

    // Success goes to DeletionDoneHandler and failure to ErrorLoadingHandler; bookmarksViewManager
    // is not touched in this method.
    override fun deleteBookmarks(selectedBookmarks: List<BookmarkView>) {
        view.showLoading()
        addSubscription(
                interactor.deleteAllBookmarks(selectedBookmarks)
                        .observeOn(observeOnScheduler)
                        .subscribeOn(subscribeOnScheduler)
                        .subscribeBy(
                                onNext = DeletionDoneHandler(this),
                                onError = ErrorLoadingHandler(this)
                        )
        )
    }

    // Keeps the source bookmarks that filterByText accepts for title, in source order, groups the
    // matches anew and shows them; an empty source skips the search entirely.
    private fun searchBookmarks(sortingSelectedId: ListItemType, title: String? = null) {
        if (bookmarksViewManager.source.isNotEmpty()) {
            val filteredBookmarks: MutableList<BookmarkView> = mutableListOf()
            bookmarksViewManager.source.filterTo(filteredBookmarks, { bookmark -> filterByText(bookmark, title) })

            showSortedBookmarks(sortingSelectedId, BookmarkGrouper(filteredBookmarks))
        }
    }

    // Saves the chosen sorting with fixed Downloaded and Large values rather than the ones already
    // stored, then redraws from the full source, which drops any search text.
    override fun onSortingSelected(sorting: ListItemType) {
        val bookmarksFilters = LibraryFilters(
                sorting,
                DownloadStatus.Downloaded,
                DisplayMode.Large
        )

        interactor.saveMyLibraryBookmarkFilter(bookmarksFilters)

        applyFilters(bookmarksFilters.sorting)
    }

    // Publication bookmark mode overrides the sorting: only issue-publish-date groups whose
    // publicationId equals the view's id are loaded. For example, groups for publications 3, 5 and
    // 3 with id 3 leave two groups. A null id from the view loads nothing and leaves the
    // visibility unchanged.
    private fun showSortedBookmarks(sortingSelectedId: ListItemType, bookmarkViewManager: BookmarkGrouper) {
        if (view.isPublicationBookmarkMode()) {
            view.getBookmarkPublicationIdToShow()?.let { publicationIdToShow ->
                val bookmarksGroupedByDate = bookmarkViewManager.bookmarksByIssuePublishDateRecyclerItems
                val bookmarksGroupedByIssuePublicationDate: BookmarksGroupedByIssuePublicationDate =
                        bookmarksGroupedByDate.filter { it.publicationId == publicationIdToShow }
                view.loadBookmarksByDate(bookmarksGroupedByIssuePublicationDate, true)
                setVisibilityBookmarksResult(bookmarksGroupedByIssuePublicationDate)
            }
        } else {
            // Same mapping from sorting to layout as launchEditAction, but applied to the grouper
            // passed in, which may hold search results.
            when (sortingSelectedId) {
                ListItemType.ValueOne -> {
                    view.loadBookmarksByDate(bookmarkViewManager.bookmarksByAddedDateRecyclerItems, false)
                    setVisibilityBookmarksResult(bookmarkViewManager.bookmarksByAddedDateRecyclerItems)
                }
                ListItemType.ValueZero -> {
                    view.loadBookmarksByDate(bookmarkViewManager.bookmarksByIssuePublishDateRecyclerItems, true)
                    setVisibilityBookmarksResult(bookmarkViewManager.bookmarksByIssuePublishDateRecyclerItems)
                }
                ListItemType.ValueTwo -> {
                    view.loadBookmarksByTitle(bookmarkViewManager.bookmarkRecyclerItems)
                    setVisibilityBookmarksResult(bookmarkViewManager.bookmarkRecyclerItems)
                }
            }
        }
    }

    // Chooses between the no-results view and hiding the empty view; showEmptyView is only called
    // in onBookmarksLoaded, for an empty source.
    private fun setVisibilityBookmarksResult(listToShow: List<Any>) {
        if (listToShow.isEmpty()) {
            view.showNoBookmarksResult()
        } else {
            view.hideEmptyView()
        }
    }

    // A result goes to HideBlockingLoadingOnResult and a failure to BlockingLoadingErrorHandler;
    // the subscription is registered only when one was created.
    private fun addOpenBookmarkSubscription(bookmark: BookmarkView) {
        // With a null observable the safe calls yield null, so nothing is subscribed and the
        // blocking loading shown before is not hidden here.
        getOpenBookmarkObservable(bookmark)
                ?.subscribeOn(subscribeOnScheduler)
                ?.observeOn(observeOnScheduler)
                ?.subscribeBy(
                        onNext = HideBlockingLoadingOnResult(this),
                        onError = BlockingLoadingErrorHandler(this)
                )
                ?.let { addSubscription(it) }
    }

    // PDF bookmarks open by page and need pdfIndex; others open by story and need storyId. If the
    // needed value is null the result is null, e.g. a PDF bookmark with no pdfIndex gives null
    // even when storyId is set.
    internal fun getOpenBookmarkObservable(bookmark: BookmarkView): Observable<Boolean>? {
        return if (bookmark.isPdf) {
            bookmark.pdfIndex?.let {
                calnovoSdkInteractor.openPdfByPage(bookmark.issueId, it)
            }
        } else {
            bookmark.storyId?.let {
                calnovoSdkInteractor.openStoryById(bookmark.issueId, it)
            }
        }
    }

    // Sends the open action with parameters keyed by string resource ids.
    private fun trackOpenBookmark(bookmark: BookmarkView) {
        calnovoAnalyticsRepository.trackAction(R.string.an_action_bookmarks_open, getBookmarkTrackingParams(bookmark))
    }

    // Publication and issue ids are always added; access type is the checkout value when
    // isCheckout is set, otherwise the entitlement value.
    private fun getBookmarkTrackingParams(bookmark: BookmarkView): SparseArray<String> {
        val params = SparseArray<String>()

        params.put(R.string.an_param_publication_id, bookmark.publicationId.toString())
        params.put(R.string.an_param_issue_id, bookmark.issueId.toString())
        params.put(
                R.string.an_param_access_type,
                if (bookmark.isCheckout) {
                    calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_checkout)
                } else {
                    calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_entitlement)
                }
        )
        if (bookmark.isPdf) {
            // A null pdfIndex is stored as a null value under the page-number key; the same holds
            // for a null storyId below.
            params.put(R.string.zsdk_an_param_page_number, bookmark.pdfIndex?.toString())
            params.put(R.string.an_param_bookmark_type, "PDF")
        } else {
            params.put(R.string.an_param_article_id, bookmark.storyId?.toString())
            params.put(R.string.an_param_bookmark_type, "Article")
        }

        return params
    }
}
