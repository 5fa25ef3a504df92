/*
 * Drives the My Library screen: it decides whether there is a library to show, waits for the
 * library sync, fetches the issues into allIssues, and derives the Issues, Downloaded and Archived
 * tab lists from that master list using the chosen sort and the search filter before pushing them
 * to IssueListView. Open, download, delete, archive and uncheckout requests start here as RxJava
 * chains that subscribe on subscribeOnScheduler and deliver on observeOnScheduler. Download events
 * come back through the callbacks further down, which rewrite an issue's status and progress in
 * place and refresh its row in every tab that holds it. The expected order is loadMyLibrary, then
 * fetchIssues (directly or once the sync service connects), then onLoadAllIssues; until allIssues
 * is set, status updates and rebuilds change nothing. Open and download subscriptions are kept per
 * issue id in openIssueSubscriptions, so they can be cancelled one at a time or all together.
 */
package app.library.presenter

import android.annotation.SuppressLint
import android.util.SparseArray
import app.account.interactor.ArchiveStateRepository
import app.account.interactor.ErrorReporter
import app.account.interactor.IssueActions
import app.account.interactor.IssueCheckout
import app.account.interactor.LibraryRepository
import app.account.interactor.IssueSorter
import app.account.interactor.CalnovoSdkFacade
import app.library.issues.IssuesSource
import app.issue.model.IssueViewIdentifier
import app.analytics3.AnalyticsTracker
import app.library.sync.LibrarySyncController
import app.navigation.Navigator
import app.rx.UiUtils
import app.rx.subscribeErrorSafe
import app.presenter.BasePresenter
import app.bookmarks.model.AccessType
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.MyLibraryItemRecyclerItem
import app.bookmarks.model.ListItemType
import app.bookmarks.model.createMyLibraryItemRecyclerItemWith
import app.library.issues.mapper.IssueSubscriptions
import app.library.issues.mapper.mapToRecyclerItemsByTitle
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueListView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.ErrorType
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.LibraryTab
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.SyncStatus
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.utils.IssueIdentifier
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.lang.kotlin.filterNotNull
import rx.lang.kotlin.subscribeBy

/**
 * Both schedulers are passed to BasePresenter and then read back for observeOn and subscribeOn in
 * the chains here. The view, sorter, error reporter and sync controller are internal, so other
 * code in this module can reach them.
 */
class MyLibraryPresenter internal constructor(
    internal val view: IssueListView,
    private val issuesInteractor: LibraryRepository,
    private val fetchIssuesInteractor: IssuesSource,
    internal val issueViewSortingInteractor: IssueSorter,
    private val checkoutInteractor: IssueCheckout,
    private val calnovoSdkInteractor: CalnovoSdkFacade,
    internal val errorLogRepository: ErrorReporter,
    private val aycrCommonInteractor: IssueActions,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val navigator: Navigator,
    private val archiveInteractor: ArchiveStateRepository,
    internal val syncLibraryServiceRepository: LibrarySyncController,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), LibraryPresenter {
    /**
     * Master list from the last successful fetch, and null until onLoadAllIssues stores one. All
     * three tab lists are rebuilt from it, and download-status and size updates find their row in
     * it by issue id plus publication id.
     */
    internal var allIssues: List<MyLibraryItemRecyclerItem>? = null
    /**
     * Rows bound to the Issues tab. getDataSet returns this same instance, so the list is only
     * cleared and refilled, or edited in place by index, and never replaced.
     */
    private val issues: MutableList<MyLibraryItemRecyclerItem> = ArrayList()
    /**
     * Rows bound to the Downloaded tab, exposed by getDownloadedDataSet and getDataSet(Trial)
     * under the same in-place rule.
     */
    private val downloadedIssues: MutableList<MyLibraryItemRecyclerItem> = ArrayList()
    /**
     * Rows bound to the Archived tab, exposed by getArchivedDataSet and getDataSet(Expired) under
     * the same in-place rule.
     */
    private val archivedIssues: MutableList<MyLibraryItemRecyclerItem> = ArrayList()
    /**
     * getRemovedIssuesForResult hands out this same mutable instance, not a copy.
     */
    internal val uncheckoutIssues: MutableList<LibraryIssueView> = ArrayList()
    /**
     * Keyed by issue id. openIssueItem and downloadIssueItem register their subscriptions here,
     * onLoadingIssueCancelled cancels one id, and onLoadingCancelled cancels them all.
     */
    internal val openIssueSubscriptions: IssueSubscriptions<Int> = IssueSubscriptions()
    /**
     * Applied to every built row in the show* methods; only rows it accepts reach the tab lists
     * and the view.
     */
    private val filterSearch: (MyLibraryItemRecyclerItem) -> (Boolean) =
        SearchFilterPredicate(this)

    /**
     * Setting the query immediately rebuilds every tab with the current sort.
     */
    override var searchQuery = ""
        set(value) {
            // The field is stored before the rebuild, so anything read during the rebuild sees the
            // new query. When allIssues is null the rebuild changes nothing.
            field = value
            showIssues(sortingSelected)
        }

    /**
     * onIssuesSelected does nothing when this returns null, so an unmapped pager position leaves
     * the menu items as they are.
     */
    override fun getLibraryActionMode(): AccessType? {
            // Tabs are mapped to access modes that getDataSet turns back into the matching list; a
            // position with no tab gives null.
            return view.viewPagerPosition?.let {
                LibraryTab.values().firstOrNull { tab -> tab.position == it }?.let {
                    return when (it) {
                        LibraryTab.ISSUES -> AccessType.Unlimited
                        LibraryTab.BOOKMARKS -> AccessType.Limited
                        LibraryTab.DOWNLOADED -> AccessType.Trial
                        LibraryTab.ARCHIVED -> AccessType.Expired
                        else -> null
                    }
                }
            }
        }

    /**
     * Read once at construction; later changes are saved only by onSortFilterSelected or
     * saveSortTypeFilter.
     */
    private var currentSorting: ListItemType = issuesInteractor.getSortTypeFilter()

    /**
     * A write changes only the in-memory value. Nothing is rebuilt or persisted until
     * publishResults, onSortFilterSelected or saveSortTypeFilter runs.
     */
    override var sortingSelected: ListItemType
        get() = currentSorting
        set(value) {
            currentSorting = value
        }

    /**
     * The live list is returned, so entries added to it later are visible to the caller.
     */
    override fun getRemovedIssuesForResult(): List<LibraryIssueView> = uncheckoutIssues

    /**
     * Each path renders a view state before any asynchronous work starts, so the screen never
     * waits without a state.
     */
    override fun loadMyLibrary() {
        // Neither a logged-in nor a guest user means there is no library to show, so the view is
        // hidden.
        if (issuesInteractor.isUserLogged() || isGuestUser()) {
            checkLibrarySync()
        } else {
            view.render(MyLibraryViewState.Hidden)
        }
    }

    private fun checkLibrarySync() {
        // Issues are fetched only after the library is synced; otherwise the sync service is bound
        // and its listener continues the flow.
        if (issuesInteractor.isLibrarySynced()) {
            view.render(MyLibraryViewState.Sync(SyncStatus.SYNCED))
            fetchIssues()
        } else {
            createServiceIntent()
        }
    }

    private fun isGuestUser(): Boolean {
        // -1 is treated as the absence of a device id; any other value counts as a guest session.
        return issuesInteractor.getZenithDeviceId() != -1L
    }

    /**
     * Shown is rendered before the request so the screen is visible while it runs. A repeated call
     * starts another request without cancelling the one already running.
     */
    override fun fetchIssues() {
        view.render(MyLibraryViewState.Shown)
        addSubscription(
            fetchIssuesInteractor
                .fetchIssues()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    IssuesLoadedHandler(this),
                    IssuesErrorHandler(this)
                )
        )
    }

    /**
     * A failed fetch is turned into one of two error view states; nothing is retried here.
     */
    @SuppressLint("SwitchIntDef")
    internal fun onIssuesRequestError(error: Throwable) {
        if (error is RetrofitException) {
            when (error.getKind()) {
                // Kind 1 is shown as a generic error; every other Retrofit kind and every
                // non-Retrofit error is shown as a network error.
                1 -> {
                    view.render(MyLibraryViewState.Error(ErrorType.GenericError))
                }
                else -> {
                    view.render(MyLibraryViewState.Error(ErrorType.NetworkError))
                }
            }
        } else {
            view.render(MyLibraryViewState.Error(ErrorType.NetworkError))
        }
    }

    override fun hideDownloadedIndicator(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(publicationId, issueId, DownloadStatus.Downloaded)
    }

    /**
     * Each successful fetch replaces the master list as a whole. Rows are then rebuilt, sizes of
     * fully downloaded issues are filled in asynchronously, revoked issues are cleared and
     * bookmarks are refreshed, in that order.
     */
    internal fun onLoadAllIssues(allIssues: List<MyLibraryItemRecyclerItem>) {
        // Must be assigned before showIssues, because every branch there is skipped while
        // allIssues is null.
        this.allIssues = allIssues
        showIssues(sortingSelected)
        // Empty views are refreshed after the lists are rebuilt so they reflect the new contents.
        checkLibraryEmptyViews()
        // The subscription is kept so onLoadingCancelled can cancel size updates along with other
        // work.
        addSubscription(
            updateSizes(
                calnovoSdkInteractor.getIssuesInformation().map { ArrayList(it) }
            )
        )
        // Runs only after the rows are built. Its subscription is not registered through
        // addSubscription, so onLoadingCancelled does not stop it.
        checkRevokedIssues()
        refreshBookmarks()
    }

    private fun refreshBookmarks() {
        view.refreshBookmarks()
    }

    /**
     * Always uses title grouping and ignores sortingSelected. The rows are built from allIssues as
     * it currently stands, because this method does not assign it.
     */
    internal fun onLoadPublicationIssues() {
        showIssues(ListItemType.ValueTwo)
        checkLibraryEmptyViews()
    }

    /**
     * The SDK list is flattened into single items, a null entry fails the stream, only fully
     * downloaded issues are kept, and each size is written into its row. The updated view is then
     * passed on, and items with no matching row are dropped by filterNotNull. Because a null entry
     * raises an error, the entries after it are not processed and the error goes to the error
     * reporter.
     */
    private fun updateSizes(observableData: Observable<List<IssueInformation>>): Subscription {
        return observableData
            .flatMapIterable { it }
            .flatMap { checkNullIssueInformation(it) }
            .filter { it.isFullDownloaded }
            .map { setSizeTo(it) }
            .filterNotNull()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(
                UpdateIssueItemAction(this),
                onError = { errorLogRepository.sendError(it, "FILE_SYSTEM_MANAGER_ERROR") }
            )
    }

    /**
     * A null entry becomes an error instead of being skipped, so a single null ends the whole size
     * pass in updateSizes.
     */
    internal fun checkNullIssueInformation(issueInformation: IssueInformation?): Observable<IssueInformation> {
        return if (issueInformation == null) {
            // The Throwable has no message, so the report sent by updateSizes carries only its
            // tag.
            Observable.error(Throwable())
        } else {
            Observable.just(issueInformation)
        }
    }

    /**
     * Returns null for null input, or when no row in allIssues matches. The returned view is the
     * same object held in the row, so the size change shows up in every tab that holds that view.
     */
    internal fun setSizeTo(issueInformation: IssueInformation?): LibraryIssueView? {
        if (issueInformation == null) {
            return null
        } else {
            // A match needs both issueId and publicationId, since an issue id alone may not be
            // unique across publications.
            val model = allIssues?.firstOrNull {
                val issueIdCheck = issueInformation.getIssueId() == it.issueId
                val publicationIdCheck = issueInformation.getPublicationId() == it.publicationId
                issueIdCheck && publicationIdCheck
            }
            // The SDK is asked for the file size by issue id alone, even when no row matched
            // above.
            val sizeInBytes = calnovoSdkInteractor.getIssueFileSize(issueInformation.getIssueId())
            // bytes to megabytes
            val sizeInMB = sizeInBytes / 1048576f

            // toLong truncates. For example, 5,242,880 bytes gives 5.0 and stores 5, and 1,572,864
            // bytes gives 1.5 and stores 1. Any file under 1,048,576 bytes stores 0.
            model?.issueView?.size = sizeInMB.toLong()
            return model?.issueView
        }
    }

    /**
     * Refreshes one issue's size after a download completes or fails. The visible effect is the
     * size that setSizeTo writes into the matching row. If the SDK does not report the issue as
     * fully downloaded, nothing changes.
     */
    override fun updateSize(issueId: Int, publicationId: Int) {
        calnovoSdkInteractor
            .getIssuesInformation()
            .flatMapIterable { it }
            .filter { it.isFullDownloaded }
            .filter { it.getIssueId() == issueId && it.getPublicationId() == publicationId }
            .map { setSizeTo(it) }
            .toList()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeErrorSafe()
    }

    /**
     * Base-presenter subscriptions are stopped first, then every open or download subscription, so
     * neither group delivers further results to the rows.
     */
    override fun onLoadingCancelled() {
        unSubscribeRX()
        openIssueSubscriptions.unsubscribeAll()
    }

    override fun onLoadingIssueCancelled(myLibraryIssueView: LibraryIssueView) {
        // The open subscription is cancelled first so a late result cannot overwrite the
        // NotDownloaded status set below.
        openIssueSubscriptions.unsubscribe(myLibraryIssueView.issueId)
        updateIssueItem(myLibraryIssueView)
        deleteIssue(myLibraryIssueView, false)
        // The status is reset after deleteIssue, so filterOnlyDownloadedIssues still sees the old
        // in-progress status and includes this issue.
        myLibraryIssueView.downloadStatus = DownloadStatus.NotDownloaded
    }

    private fun setDownloadProgressStatus(issue: LibraryIssueView) {
        // A Downloaded issue keeps its status so opening it does not show a download spinner.
        if (issue.downloadStatus != DownloadStatus.Downloaded) {
            issue.downloadStatus = DownloadStatus.Requested
        }
    }

    /**
     * The checks run in order, so an error that is both forbidden and network-related gets the
     * forbidden message.
     */
    @SuppressLint("SwitchIntDef")
    internal fun onOpenIssueRequestError(issue: LibraryIssueView, error: Throwable) {
        if (UiUtils.isForbiddenDownloadError(error)) {
            view.showForbiddenDownloadByUserPreferencesError()
        } else if (UiUtils.isNetworkError(error)) {
            view.showDownloadNetworkError(error, issue)
        } else {
            view.showDownloadUnexpectedError(error, issue)
        }
    }

    /**
     * The revoked list comes from the repository, is deleted when it is non-empty, and is then
     * handed to RevokedIssuesNotifier on observeOnScheduler.
     */
    private fun checkRevokedIssues() {
        issuesInteractor.getRevokedIssues()
            .flatMap { deleteRevokedIssues(it) }
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeErrorSafe(RevokedIssuesNotifier(this))
    }

    internal fun deleteRevokedIssues(revokedIssues: List<LibraryIssueTable>): Observable<List<LibraryIssueTable>> {
        // The repository delete runs only when something was revoked; the list is passed on
        // unchanged for notification either way.
        if (revokedIssues.isNotEmpty()) {
            issuesInteractor.deleteRevoked()
        }
        return Observable.just(revokedIssues)
    }

    /**
     * Both the bulk delete and the single delete arrive here, as do cancelled downloads through
     * onLoadingIssueCancelled.
     */
    private fun deleteIssuesCheckingBookmarks(issues: List<LibraryIssueView>, shouldReporting: Boolean) {
        // Filled by DeletedIssuesHandler as deletions succeed and read by
        // DeletedIssueMessageAction on completion to choose the single or multiple message.
        val successDeletedIssues = HashSet<Int>()
        val issuesPossibleToDelete = filterOnlyDownloadedIssues(issues)

        // With nothing deletable the message is still shown, with an empty success set, so the
        // user gets feedback; showDeletedIssueMessage reports a count of 0 in that case.
        if (issuesPossibleToDelete.isEmpty()) {
            showDeletedIssueMessage(successDeletedIssues, issuesPossibleToDelete)
        } else {
            val mappedIds = issuesPossibleToDelete.map {
                IssueIdentifier(it.issueId, it.publicationId)
            }
            // IssueIdentifier takes the issue id first and IssueViewIdentifier takes the
            // publication id first. Because the fields are read by name, both identifiers hold the
            // same pair.
            val issueViewIds = mappedIds.map {
                IssueViewIdentifier(it.publicationId, it.issueId)
            }

            // DeleteIssuesMapper receives the identifier list both as its input and as a
            // constructor argument. Errors go to IgnoreErrorHandler, and since an RxJava error
            // ends the stream without onCompleted, a failed deletion shows no deletion message at
            // all. This subscription is not registered through addSubscription.
            Observable.just(issueViewIds)
                .flatMap(DeleteIssuesMapper(this, shouldReporting, issueViewIds))
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    DeletedIssuesHandler(this, successDeletedIssues, shouldReporting),
                    IgnoreErrorHandler,
                    DeletedIssueMessageAction(this, successDeletedIssues, issuesPossibleToDelete)
                )
        }
    }

    /**
     * Requested, InProgress, Downloaded and DownloadError issues may have files on disk to remove;
     * NotDownloaded issues are dropped before deletion.
     */
    private fun filterOnlyDownloadedIssues(issues: List<LibraryIssueView>): List<LibraryIssueView> {
        return issues.filter {
            it.downloadStatus in listOf(
                DownloadStatus.Requested,
                DownloadStatus.InProgress,
                DownloadStatus.Downloaded,
                DownloadStatus.DownloadError
            )
        }
    }

    /**
     * The flag passed to the view is true only while searchQuery is non-empty. The Downloaded and
     * Archived checks below follow the same rule for their own lists.
     */
    private fun checkShowEmptyLibrary() {
        if (issues.isEmpty()) {
            view.showEmptyLibrary(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyLibrary()
        }
    }

    internal fun checkShowEmptyDownloaded() {
        if (downloadedIssues.isEmpty()) {
            view.showEmptyDownloads(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyDownloads()
        }
    }

    private fun checkShowEmptyStateArchived() {
        if (archivedIssues.isEmpty()) {
            view.showEmptyArchived(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyArchived()
        }
    }

    /**
     * Keys are string resource ids. The access type is the checkout string for checkout issues and
     * the entitlement string for all other issues.
     */
    private fun trackOpenIssueClickEvent(issue: LibraryIssueView) {
        val params = SparseArray<String>().apply {
            put(R.string.an_param_publication_id, issue.publicationId.toString())
            put(R.string.an_param_issue_id, issue.issueId.toString())
            put(
                R.string.an_param_access_type,
                if (issue.isCheckout) {
                    calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_checkout)
                } else {
                    calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_entitlement)
                }
            )
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_library_issue, params)
    }

    /**
     * An expired checkout shows the renewal prompt, with its analytics, instead of opening. Every
     * other issue is sent to the reader through the view rather than through openIssueItem.
     */
    override fun onClickIssue(myLibraryIssueView: LibraryIssueView) {
        if (myLibraryIssueView.isAnExpiredCheckout) {
            showCheckoutExpiredMessage(myLibraryIssueView)
        } else {
            view.openReader(myLibraryIssueView)
        }

    }

    /**
     * The image views are forwarded unchanged to the navigation to the title's issues.
     */
    override fun onClickGroupedIssues(
        groupedIssues: Array<LibraryIssueView>,
        vararg imageViews: Any
    ) {
        navigator.navigateToTitleIssues(groupedIssues, *imageViews)
    }

    /**
     * Sent each time the expired-checkout prompt is shown, with issue and publication ids as
     * strings.
     */
    private fun trackShowRenewPopup(issue: LibraryIssueView) {
        val params = SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issue.issueId.toString())
            put(R.string.an_param_publication_id, issue.publicationId.toString())
        }
        calnovoAnalyticsRepository.trackAction(R.string.an_event_renew_sub_popup, params)
    }

    private fun trackClickRenewSubscription(issue: LibraryIssueView) {
        val params = SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issue.issueId.toString())
            put(R.string.an_param_publication_id, issue.publicationId.toString())
        }
        calnovoAnalyticsRepository.trackAction(R.string.an_click_renew_sub_button, params)
    }

    /**
     * The click is tracked before navigating to the detail screen of the same publication and
     * issue. sourceScreen is forwarded unchanged.
     */
    override fun renewSubscription(myLibraryIssueView: LibraryIssueView, sourceScreen: String) {
        trackClickRenewSubscription(myLibraryIssueView)
        navigator.navigateToIssueDetail(
            myLibraryIssueView.issueId,
            myLibraryIssueView.publicationId,
            sourceScreen
        )
    }

    /**
     * Both onClickIssue and downloadIssueItem use this path, so every prompt is tracked before it
     * appears.
     */
    private fun showCheckoutExpiredMessage(issue: LibraryIssueView) {
        trackShowRenewPopup(issue)
        view.showCheckoutExpiredMessage(issue)
    }

    /**
     * The issue is matched by view id in each tab list, and only the tabs that hold it are
     * refreshed at the found index. An issue found in none of the lists triggers no item update.
     * Empty views are rechecked only when checkEmptyState is true.
     */
    override fun updateIssueItem(myLibraryIssueView: LibraryIssueView, checkEmptyState: Boolean) {
        val indexInIssues = issues.indexOfFirst { it.issueView?.id == myLibraryIssueView.id }
        if (indexInIssues >= 0) {
            view.updateIssueItem(indexInIssues)
        }
        val indexInDownloads = downloadedIssues.indexOfFirst { it.issueView?.id == myLibraryIssueView.id }
        if (indexInDownloads >= 0) {
            view.updateDownloadedItem(indexInDownloads)
        }
        val indexInArchived = archivedIssues.indexOfFirst { it.issueView?.id == myLibraryIssueView.id }
        if (indexInArchived >= 0) {
            view.updateArchivedItem(indexInArchived)
        }
        if (checkEmptyState) {
            checkLibraryEmptyViews()
        }
    }

    override fun goBackToMyLibrary() {
        navigator.closeScreen()
    }

    override fun goBackToShop() {
        navigator.navigateToHomeAndSelectShopTab()
    }

    /**
     * The tab comes from the view pager position. Both menu items are then recomputed against that
     * tab's current rows.
     */
    override fun onIssuesSelected(selectedIds: List<Int>, mode: Int) {
        getLibraryActionMode()?.let {
            val setOfSelectedIds = selectedIds
            val modelDataSet: List<MyLibraryItemRecyclerItem> = getDataSet(it)
            manageDownloadMenuIconEnable(modelDataSet, setOfSelectedIds)
            manageDeleteMenuIconEnable(modelDataSet, setOfSelectedIds)
        }
    }

    private fun manageDeleteMenuIconEnable(
        pageMyLibraries: List<MyLibraryItemRecyclerItem>,
        modelIdSelected: List<Int>
    ) {
        val modelsSelected = pageMyLibraries
            .mapNotNull { it.issueView }
            .filter { modelIdSelected.contains(it.issueId) }
        // Only Downloaded and InProgress issues count as deletable here, while the delete flow
        // itself also accepts Requested and DownloadError.
        val modelDownloaded = modelsSelected.filter {
            it.downloadStatus == DownloadStatus.Downloaded ||
                it.downloadStatus == DownloadStatus.InProgress
        }
        val deleteCount = modelDownloaded.size
        // The view is called only on an enabled-state change, to avoid redundant menu updates on
        // every selection change.
        if (view.isDeleteMenuItemEnabled().not() && deleteCount > 0) {
            view.enableDeleteMenuItem(true)
        } else if (view.isDeleteMenuItemEnabled() && deleteCount == 0) {
            view.enableDeleteMenuItem(false)
        }
    }

    /**
     * Only NotDownloaded issues among the selected rows count toward the download limit.
     */
    private fun manageDownloadMenuIconEnable(
        pageMyLibraries: List<MyLibraryItemRecyclerItem>,
        modelIdSelected: List<Int>
    ) {
        val modelsSelected = pageMyLibraries
            .mapNotNull { it.issueView }
            .filter { modelIdSelected.contains(it.issueId) }
        val modelNotDownloaded = modelsSelected.filter {
            it.downloadStatus == DownloadStatus.NotDownloaded
        }
        // With 3 not-downloaded issues selected the item turns on; with 21, or with 0, it turns
        // off. When the count is already in range and the item is on, nothing is called.
        val downloadCount = modelNotDownloaded.size
        // bulk download is only offered for 1 to 20 issues
        if (view.isDownloadMenuItemEnabled().not() && downloadCount in 1..20) {
            view.enableDownloadMenuItem(true)
        } else if (view.isDownloadMenuItemEnabled() && (downloadCount > 20 || downloadCount == 0)) {
            view.enableDownloadMenuItem(false)
        }
    }

    /**
     * The dialog opens with the current in-memory sort preselected, which may not be saved yet.
     */
    override fun onFilterActionSelected() {
        view.showFiltersDialog(sortingSelected)
    }

    /**
     * Each tab's empty state is read from its own list, so this is only accurate after the lists
     * have been rebuilt.
     */
    override fun checkLibraryEmptyViews() {
        checkShowEmptyLibrary()
        checkShowEmptyDownloaded()
        checkShowEmptyStateArchived()
    }

    /**
     * Rebuilds every tab with the current sort without saving the sort or tracking it.
     */
    override fun publishResults() {
        showIssues(sortingSelected)
    }

    /**
     * The selection is persisted before republishing so a reload uses the same order.
     */
    override fun onSortFilterSelected() {
        issuesInteractor.saveSortTypeFilter(sortingSelected)
        publishResults()
        trackingSorting(sortingSelected)
    }

    /**
     * The toolbar menu is hidden before the local issues load. Results go to
     * PublicationsLoadedHandler and errors to IssuesRequestErrorRef, and both are built with this
     * presenter.
     */
    override fun fetchIssuesByPublicationTitle(publicationId: Int) {
        view.setToolbarMenuVisibility(false)
        addSubscription(
            fetchIssuesInteractor
                .fetchLocalIssues()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                    PublicationsLoadedHandler(this),
                    IssuesRequestErrorRef(this)
                )
        )
    }

    /**
     * Every progress event sets the issue to InProgress with the reported progress and refreshes
     * its rows.
     */
    override fun onDownloadProgressEvent(
        publicationId: Int,
        issueId: Int,
        progress: Float
    ) {
        updateIssueViewDownloadStatus(publicationId, issueId, DownloadStatus.InProgress, progress)
    }

    override fun onDownloadIssueStarted(
        publicationId: Int,
        issueId: Int,
        trackingParams: SparseArray<String>
    ) {
        // A tiny non-zero progress marks the download as started, as distinct from 0, which
        // stopped and paused events use.
        updateIssueViewDownloadStatus(publicationId, issueId, DownloadStatus.InProgress, .001f)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_download_start, trackingParams)
    }

    /**
     * The error status is set with progress 0. After that, the size refresh changes the row only
     * if the SDK still reports the issue as fully downloaded.
     */
    override fun onDownloadIssueErrorEvent(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(
            publicationId,
            issueId,
            DownloadStatus.DownloadError,
            0f
        )
        updateSize(issueId, publicationId)
    }

    /**
     * The status change runs first so the returned view already carries JustDownloaded. The
     * completion message is shown only when the issue exists in allIssues, but the analytics event
     * is sent either way.
     */
    override fun onDownloadIssueCompletedEvent(
        publicationId: Int,
        issueId: Int,
        trackingParams: SparseArray<String>
    ) {
        // No progress is passed, so the progress is reset to 0 together with the JustDownloaded
        // status.
        val model =
            updateIssueViewDownloadStatus(
                publicationId,
                issueId,
                DownloadStatus.JustDownloaded
            )
        updateSize(issueId, publicationId)
        model?.let { view.showIssueDownloadComplete(it.publicationName, it.name) }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_download_finished, trackingParams)
    }

    /**
     * A stopped download stays InProgress with progress 0 and is tracked as queued.
     */
    override fun onDownloadIssueStoppedEvent(
        publicationId: Int,
        issueId: Int,
        trackingParams: SparseArray<String>
    ) {
        updateIssueViewDownloadStatus(
            publicationId,
            issueId,
            DownloadStatus.InProgress,
            0f
        )
        calnovoAnalyticsRepository.trackAction(R.string.an_action_download_queued, trackingParams)
    }

    /**
     * Pause uses the same InProgress at 0 as a stop, but sends no analytics event.
     */
    override fun onDownloadIssuePausedEvent(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(
            publicationId,
            issueId,
            downloadStatus = DownloadStatus.InProgress,
            progress = 0f
        )
    }

    /**
     * Shown is rendered first. The uncheckout result is then chained into FindIssueByIdCall for
     * this issue before it reaches UncheckoutIssueAction, and failures go to
     * UnexpectedUncheckoutErrorAction.
     */
    override fun uncheckout(
        myLibraryIssueView: LibraryIssueView
    ) {
        view.render(MyLibraryViewState.Shown)
        addSubscription(
            checkoutInteractor.uncheckout(myLibraryIssueView.publicationId, myLibraryIssueView.issueId)
                .flatMap(FindIssueByIdCall(this, myLibraryIssueView))
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                    UncheckoutIssueAction(this),
                    UnexpectedUncheckoutErrorAction(this)
                )
        )
    }

    override fun openIssueItem(myLibraryIssueView: LibraryIssueView) {
        trackOpenIssueClickEvent(myLibraryIssueView)

        val issueId = myLibraryIssueView.issueId
        val subscription: Subscription
        // Checkout issues open through the checkout flow; other issues are marked as requested
        // first so the item shows progress at once.
        if (myLibraryIssueView.isCheckout) {
            // The checkout path does not change the download status or refresh the row before
            // subscribing.
            subscription = aycrCommonInteractor.openAycrIssue(issueId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                    DownloadCompleteHandler(this, myLibraryIssueView),
                    OpenIssueOfflineErrorHandler(this, myLibraryIssueView)
                )
        } else {
            setDownloadProgressStatus(myLibraryIssueView)
            updateIssueItem(myLibraryIssueView)
            subscription =
                calnovoSdkInteractor
                    .openReader(issueId)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribeBy(
                        AddToDownloadedIssuesAction(this, myLibraryIssueView),
                        UncheckoutErrorAction(this, myLibraryIssueView),
                        UnsubscribeIssueAction2(this, myLibraryIssueView)
                    )
        }
        // Stored by issue id so a single cancel or onLoadingCancelled can stop this open.
        openIssueSubscriptions.add(issueId, subscription)
    }

    /**
     * Bookmarks are checked synchronously on the calling thread before the dialog is chosen.
     */
    override fun checkForIssueBookmarksWhenDeleteClicked(issue: LibraryIssueView) {
        if (calnovoSdkInteractor.hasBookmarks(issue.publicationId, issue.issueId)) {
            view.showDeleteIssueWithBookmarksDialog(issue)
        } else {
            view.showDeleteIssueDialog(issue)
        }
    }

    override fun downloadIssueItem(myLibraryIssueView: LibraryIssueView) {
        // Expired checkouts are not downloaded; the renewal prompt is shown instead.
        if (myLibraryIssueView.isAnExpiredCheckout) {
            showCheckoutExpiredMessage(myLibraryIssueView)
        } else {
            // Set unconditionally, unlike setDownloadProgressStatus, so even a Downloaded issue
            // shows Requested when it is downloaded again.
            myLibraryIssueView.downloadStatus = DownloadStatus.Requested
            updateIssueItem(myLibraryIssueView)
            checkLibraryEmptyViews()
            val subscription =
                aycrCommonInteractor.downloadIssue(myLibraryIssueView.issueId, myLibraryIssueView.isCheckout)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribeBy(
                        DownloadCompletionHandler(this, myLibraryIssueView),
                        IssueDownloadErrorHandler(this, myLibraryIssueView),
                        UnsubscribeIssueAction(this, myLibraryIssueView)
                    )
            // Registered under the issue id so that onLoadingIssueCancelled for this issue can
            // stop the download.
            openIssueSubscriptions.add(myLibraryIssueView.issueId, subscription)
        }
    }

    /**
     * Clears a reported download state; the progress is also reset to 0.
     */
    override fun setNotDownloaded(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(publicationId, issueId, DownloadStatus.NotDownloaded)
    }

    /**
     * Returns the updated view. Null means allIssues is null or has no row with both ids, and in
     * that case nothing changes and no row is refreshed.
     */
    private fun updateIssueViewDownloadStatus(
        publicationId: Int,
        issueId: Int,
        downloadStatus: DownloadStatus,
        progress: Float? = null
    ): LibraryIssueView? {
        // Matches on issue id and publication id together, the same way setSizeTo does.
        val model: MyLibraryItemRecyclerItem? = allIssues?.find {
            it.issueId == issueId && it.publicationId == publicationId
        }
        model?.issueView?.let {
            it.downloadStatus = downloadStatus
            // A null progress resets to 0, so status-only updates never keep a stale percentage.
            if (progress != null) {
                it.progress = progress
            } else {
                it.progress = 0f
            }
            updateIssueItem(it)
        }
        return model?.issueView
    }

    private fun showIssues(sortingSelected: ListItemType) {
        // The Idle state is rendered only when issues exist; with a null or empty list the view
        // keeps its previous state while the tab lists are still rebuilt below.
        if (allIssues.isNullOrEmpty().not()) {
            view.render(MyLibraryViewState.Idle)
        }
        // Each branch is skipped when allIssues is null, so the three tab lists keep their old
        // contents until the first load arrives.
        when (sortingSelected) {
            // ValueZero sorts by publish date, ValueOne by purchase date and ValueTwo by title.
            // Each branch rebuilds all three tabs from the same list of issue views.
            ListItemType.ValueZero -> {
                allIssues?.let {
                    val myLibraryIssueViews = it.mapNotNull { it.issueView }
                    showIssuesSortedByPublishDate(myLibraryIssueViews)
                    showDownloadedIssuesSortedByPublishDate(myLibraryIssueViews)
                    showArchivedIssuesSortedByPublishDate(myLibraryIssueViews)
                    // Runs inside each branch, so when allIssues is null the empty views are left
                    // as they were.
                    checkLibraryEmptyViews()
                }
            }
            ListItemType.ValueOne -> {
                allIssues?.let {
                    val myLibraryIssueViews = it.mapNotNull { it.issueView }
                    showIssuesSortedByPurchaseDate(myLibraryIssueViews)
                    showDownloadedIssuesSortedByPurchaseDate(myLibraryIssueViews)
                    showArchivedIssuesSortedByPurchaseDate(myLibraryIssueViews)
                    checkLibraryEmptyViews()
                }
            }
            ListItemType.ValueTwo -> {
                allIssues?.let {
                    val myLibraryIssueViews = it.mapNotNull { it.issueView }
                    showIssuesSortedByTitle(myLibraryIssueViews)
                    showDownloadedIssuesSortedByTitle(myLibraryIssueViews)
                    showArchivedIssuesSortedByTitle(myLibraryIssueViews)
                    checkLibraryEmptyViews()
                }
            }
        }
    }

    /**
     * One row is built per issue, rows rejected by the search filter are dropped, the survivors
     * are copied into the Issues list, and the same filtered rows go to the view.
     */
    private fun showIssuesSortedByPublishDate(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByPublishDate(issues)
        val myLibraryItems = sortedIssues.map { createMyLibraryItemRecyclerItemWith(it) }
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.issues, filterResult)
        view.showIssues(filterResult)
    }

    private fun showIssuesSortedByPurchaseDate(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByPurchaseDate(issues)
        val myLibraryItems = sortedIssues.map { createMyLibraryItemRecyclerItemWith(it) }
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.issues, filterResult)
        view.showIssues(filterResult)
    }

    /**
     * The title mapper builds the grouped rows instead of making one row per issue.
     */
    private fun showIssuesSortedByTitle(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByTitle(issues)
        val myLibraryItems = mapToRecyclerItemsByTitle(sortedIssues)
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.issues, filterResult)
        // For Title sorting the view receives the presenter's own list with the grouped flag, not
        // filterResult, unlike the date sort branches.
        view.showIssues(this.issues, true)
    }

    /**
     * The sorter also narrows the list to downloaded issues, so only those issues reach the
     * Downloaded tab.
     */
    private fun showDownloadedIssuesSortedByPublishDate(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByPublishDateFilterIssuesDownloaded(issues)
        val myLibraryItems = sortedIssues.map { createMyLibraryItemRecyclerItemWith(it) }
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.downloadedIssues, filterResult)
        view.showDownloadedIssues(filterResult)
    }

    private fun showDownloadedIssuesSortedByPurchaseDate(issues: List<LibraryIssueView>) {
        val sortedIssues =
            issueViewSortingInteractor.sortByPurchaseDateFilterIssuesDownloaded(issues)
        val myLibraryItems = sortedIssues.map { createMyLibraryItemRecyclerItemWith(it) }
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.downloadedIssues, filterResult)
        view.showDownloadedIssues(filterResult)
    }

    private fun showDownloadedIssuesSortedByTitle(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByTitleFilterIssuesDownloaded(issues)
        val myLibraryItems = mapToRecyclerItemsByTitle(sortedIssues)
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.downloadedIssues, filterResult)
        view.showDownloadedIssues(this.downloadedIssues, true)
    }

    /**
     * The presenter's list is sent rather than filterResult; after refreshIssues both hold the
     * same rows.
     */
    private fun showArchivedIssuesSortedByPublishDate(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByPublishDateFilterIssuesArchived(issues)
        val myLibraryItems = sortedIssues.map { createMyLibraryItemRecyclerItemWith(it) }
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.archivedIssues, filterResult)
        view.showArchivedIssues(this.archivedIssues)
    }

    private fun showArchivedIssuesSortedByPurchaseDate(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByPurchaseDateFilterIssuesArchived(issues)
        val myLibraryItems = sortedIssues.map { createMyLibraryItemRecyclerItemWith(it) }
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.archivedIssues, filterResult)
        view.showArchivedIssues(filterResult)
    }

    private fun showArchivedIssuesSortedByTitle(issues: List<LibraryIssueView>) {
        val sortedIssues = issueViewSortingInteractor.sortByTitleFilterIssuesArchived(issues)
        val myLibraryItems = mapToRecyclerItemsByTitle(sortedIssues)
        val filterResult = myLibraryItems.filter { filterSearch(it) }
        refreshIssues(this.archivedIssues, filterResult)
        view.showArchivedIssues(this.archivedIssues, true)
    }

    /**
     * Publish date and title are tracked as grouping actions and purchase date as a sorting
     * action.
     */
    private fun trackingSorting(listItemType: ListItemType) {
        when (listItemType) {
            ListItemType.ValueZero -> calnovoAnalyticsRepository.trackAction(R.string.an_action_library_group_by_date)
            ListItemType.ValueTwo -> calnovoAnalyticsRepository.trackAction(R.string.an_action_library_group_by_title)
            ListItemType.ValueOne -> calnovoAnalyticsRepository.trackAction(R.string.an_action_library_sort_by_purchase_date)
        }
    }

    /**
     * Only Downloaded and InProgress count. An issue in any other status, such as Requested or
     * JustDownloaded, is removed from the Downloaded tab when its archive state changes.
     */
    private fun isDownloadGroup(downloadStatus: DownloadStatus): Boolean {
        return listOf(
            DownloadStatus.Downloaded,
            DownloadStatus.InProgress
        ).contains(downloadStatus)
    }

    /**
     * Inserts one issue into the Issues tab at its sorted position. The two sorters and the adder
     * are built with this presenter.
     */
    private fun addToIssues(issue: LibraryIssueView) {
        mapToRecyclerItemAndAddToList(
            issue,
            issues,
            PublishDateSorter(this),
            PurchaseDateSorter(this),
            IssuesFragmentIssuesAdder(this)
        )
    }

    /**
     * The same insertion for the Downloaded tab, internal so that other code in the module can
     * call it.
     */
    internal fun addToDownloadedIssues(issue: LibraryIssueView) {
        mapToRecyclerItemAndAddToList(
            issue,
            downloadedIssues,
            DownloadedPublishDateSorter(this),
            DownloadedPurchaseDateSorter(this),
            DownloadFragmentIssuesAdder(this)
        )
    }

    private fun addToArchivedIssues(issue: LibraryIssueView) {
        mapToRecyclerItemAndAddToList(
            issue,
            archivedIssues,
            ArchivedPublishDateSorter(this),
            ArchivedPurchaseDateSorter(this),
            ArchivedFragmentIssuesAdder(this)
        )
    }

    /**
     * The removals for the Archived, Downloaded and Issues tabs each pass their own list and
     * delete handler to mapToRecyclerItemAndRemoveFromList.
     */
    internal fun deleteFromArchivedIssues(issue: LibraryIssueView) {
        mapToRecyclerItemAndRemoveFromList(
            issue,
            archivedIssues,
            ArchivedFragmentDeleteHandler(this)
        )
    }

    internal fun deleteFromDownloadedIssues(issue: LibraryIssueView) {
        mapToRecyclerItemAndRemoveFromList(
            issue,
            downloadedIssues,
            DownloadFragmentDeleteHandler(this)
        )
    }

    internal fun deleteFromIssues(issue: LibraryIssueView) {
        mapToRecyclerItemAndRemoveFromList(
            issue,
            issues,
            IssuesFragmentDeleteHandler(this)
        )
    }

    private fun mapToRecyclerItemAndAddToList(
        issue: LibraryIssueView,
        list: MutableList<MyLibraryItemRecyclerItem>,
        publishDateSorter: (List<LibraryIssueView>) -> List<LibraryIssueView>,
        purchaseDateSorter: (List<LibraryIssueView>) -> List<LibraryIssueView>,
        adder: (Int, MutableList<MyLibraryItemRecyclerItem>) -> Unit
    ) {
        // The current items are copied so the sorter can peek at the new order without touching
        // the list the view is bound to.
        val listToPeek = ArrayList<LibraryIssueView>(list.mapNotNull { it.issueView }).apply {
            add(issue)
        }
        var peekIssues: List<LibraryIssueView> = listOf()

        // Under Title sorting peekIssues stays empty, so destinyIndex is -1 and nothing is
        // inserted; title grouping is rebuilt only by showIssues.
        when (sortingSelected) {
            ListItemType.ValueZero -> peekIssues = publishDateSorter(listToPeek)
            ListItemType.ValueOne -> peekIssues = purchaseDateSorter(listToPeek)
            ListItemType.ValueTwo -> {
                // No interaction needed with the list
            }
        }

        // The position comes from sorting the current items plus the new one, so the insert keeps
        // the list in the selected order without re-sorting the list itself.
        val destinyIndex = peekIssues.indexOfFirst { it.id == issue.id }

        val recyclerViewModel = createMyLibraryItemRecyclerItemWith(issue)
        // Insertion is skipped when an equal recycler item is already present, so repeated archive
        // toggles do not add the same issue twice.
        if (destinyIndex >= 0 && list.contains(recyclerViewModel)
                .not()
        ) {
            // For example, with two rows already listed, if the sorted copy places the new issue
            // second, it is inserted at index 1 and the adder receives 1 together with the updated
            // list.
            list.add(destinyIndex, recyclerViewModel)
            adder(destinyIndex, list)
        }
    }

    private fun mapToRecyclerItemAndRemoveFromList(
        issue: LibraryIssueView,
        list: MutableList<MyLibraryItemRecyclerItem>,
        deleter: (Int, MutableList<MyLibraryItemRecyclerItem>) -> Unit
    ) {
        val listToPeek = ArrayList<LibraryIssueView>(list.mapNotNull { it.issueView })
        val peekIssues: List<LibraryIssueView> = listToPeek
        // The index is looked up by issueId only, and removal also requires an equal recycler item
        // to be present, so an issue whose fields changed since it was listed is not removed.
        val destinyIndex = peekIssues.indexOfFirst { it.issueId == issue.issueId }
        val recyclerViewModel = createMyLibraryItemRecyclerItemWith(issue)
        if (destinyIndex >= 0 && list.contains(recyclerViewModel)) {
            // The item is removed from the backing list before the deleter runs, so the deleter
            // receives the list as it is after removal.
            list.removeAt(destinyIndex)
            deleter(destinyIndex, list)
        }
    }

    /**
     * The list is cleared and refilled in place rather than replaced, because dataSet,
     * downloadedDataSet and archivedDataSet expose these same list instances.
     */
    private fun refreshIssues(
        list: MutableList<MyLibraryItemRecyclerItem>,
        newList: List<MyLibraryItemRecyclerItem>
    ) {
        list.clear()
        list.addAll(newList)
    }

    private fun createServiceIntent() {
        // The listener is set before binding so a connection that arrives immediately is not
        // missed.
        view.render(MyLibraryViewState.Sync(SyncStatus.SYNCING))
        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(
            SyncServiceConnectionListener(this)
        )
        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    /**
     * A single delete takes the same path as a bulk deletion, as a list with one element.
     */
    override fun deleteIssue(myLibraryIssue: LibraryIssueView, reportAnalytics: Boolean) {
        deleteIssues(listOf(myLibraryIssue), reportAnalytics)
    }

    override fun deleteIssues(selectedItems: List<LibraryIssueView>, reportAnalytics: Boolean) {
        deleteIssuesCheckingBookmarks(selectedItems, reportAnalytics)
    }

    override fun changeArchivedStateIssueItem(
        myLibraryIssueView: LibraryIssueView,
        isArchivedState: Boolean
    ) {
        // The flag is set before the list moves and the persistence call below, so both use the
        // new state.
        myLibraryIssueView.isArchived = isArchivedState

        // Archive state decides the Issues or Archived list, while download state independently
        // decides membership of the Downloaded list.
        if (isArchivedState) {
            deleteFromIssues(myLibraryIssueView)
            addToArchivedIssues(myLibraryIssueView)
        } else {
            addToIssues(myLibraryIssueView)
            deleteFromArchivedIssues(myLibraryIssueView)
        }

        if (isDownloadGroup(myLibraryIssueView.downloadStatus)) {
            addToDownloadedIssues(myLibraryIssueView)
        } else {
            deleteFromDownloadedIssues(myLibraryIssueView)
        }

        // The list changes are made before the archive state is persisted, and a persistence
        // failure is not rolled back.
        updateIssueItem(myLibraryIssueView)
        archiveInteractor.updateArchivedState(
            myLibraryIssueView.publicationId,
            myLibraryIssueView.issueId,
            myLibraryIssueView.isArchived,
            myLibraryIssueView.isCheckout
        )
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeErrorSafe()
        checkLibraryEmptyViews()
    }

    override fun bulkArchivingIssues(
        libraryActionMode: AccessType,
        issueIdsToArchive: List<Int>,
        isArchivedState: Boolean
    ) {
        val modelIdSelected = issueIdsToArchive
        val modelsList = getDataSet(libraryActionMode)
            .filter { modelIdSelected.contains(it.issueView?.issueId) }
            .mapNotNull { it.issueView }
        // Each issue is moved between lists and persisted individually; the success message counts
        // the requested ids, not the issues actually found.
        modelsList.forEach { changeArchivedStateIssueItem(it, isArchivedState) }
        view.showBulkArchiveSuccess(isArchivedState, modelIdSelected.size)
    }

    override fun bulkDeletionIssues(libraryActionMode: AccessType, issueIdsToDelete: List<Int>) {
        val modelIdSelected = issueIdsToDelete
        val modelsList = getDataSet(libraryActionMode)
            .filter { modelIdSelected.contains(it.issueView?.issueId) }
            .mapNotNull { it.issueView }
        // This is stricter than the delete menu check, which also counts InProgress issues as
        // deletable.
        val modelsListDownloaded = modelsList.filter {
            it.downloadStatus == DownloadStatus.Downloaded
        }
        // Only Downloaded issues are offered for bulk delete, and the bookmark dialog is used if
        // any one of them has bookmarks.
        if (hasAnyBookmark(modelsListDownloaded)) {
            view.showBulkDeleteWithBookmarksDialog(modelsListDownloaded)
        } else {
            view.showBulkDeleteDialog(modelsListDownloaded)
        }
    }

    override fun bulkDownloadIssues(libraryActionMode: AccessType, selectedIds: List<Int>) {
        val modelIdSelected = selectedIds
        val modelsList = getDataSet(libraryActionMode)
            .filter { modelIdSelected.contains(it.issueView?.issueId) }
            .mapNotNull { it.issueView }
        val modelsListNotDownloaded = modelsList.filter {
            it.downloadStatus == DownloadStatus.NotDownloaded
        }
        // Only NotDownloaded issues are started; already requested, in-progress or downloaded ones
        // are left as they are.
        modelsListNotDownloaded.forEach { downloadIssueItem(it) }
        view.showBulkDownloadStart(modelsListNotDownloaded.size)
    }

    /**
     * Stops at the first issue that has bookmarks; an empty list gives false.
     */
    private fun hasAnyBookmark(list: List<LibraryIssueView>): Boolean {
        return list.any { calnovoSdkInteractor.hasBookmarks(it.publicationId, it.issueId) }
    }

    /**
     * These return the live tab lists, not copies, so callers see every later in-place change.
     */
    override fun getArchivedDataSet(): List<MyLibraryItemRecyclerItem> = archivedIssues
    override fun getDataSet(): List<MyLibraryItemRecyclerItem> = issues
    override fun getDownloadedDataSet(): List<MyLibraryItemRecyclerItem> = downloadedIssues

    override fun resetPage() {
        issuesInteractor.resetPage()
    }

    /**
     * Swipe to refresh is turned off while search is on. Only turning search on is tracked.
     */
    override fun toggleSearchAction(isEnabled: Boolean) {
        view.toggleSwipeToRefresh(!isEnabled)
        if (isEnabled) {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_search_issues)
        }
    }

    internal fun deleteIssuesWith(
        issueIdentifiers: List<IssueViewIdentifier>,
        reportAnalytics: Boolean,
        issueViewIds: List<IssueViewIdentifier>
    ): Observable<List<LibraryIssueView>> {
        // The SDK is given issue ids only, while the full identifiers go on to the mapper that
        // updates the views.
        val issuesId = issueIdentifiers.map { it.issueId }
        return calnovoSdkInteractor.deleteIssues(issuesId, reportAnalytics)
            .flatMap(DownloadingIssuesMapper(this, issueViewIds))
    }

    /**
     * Persists the sort without rebuilding the tabs or tracking anything, unlike
     * onSortFilterSelected.
     */
    override fun saveSortTypeFilter(sorting: ListItemType) {
        issuesInteractor.saveSortTypeFilter(sorting)
    }

    /**
     * Uses the same tab-to-access-type mapping as getLibraryActionMode and calls the edit-mode
     * entry for that tab. A position with no matching tab does nothing.
     */
    override fun launchEditAction(singleModel: Boolean) {
        view.viewPagerPosition?.let {
            LibraryTab.values().firstOrNull { tab -> tab.position == it }?.let {
                when (it) {
                    LibraryTab.ISSUES -> view.onMagazinesEnterEditMode(AccessType.Unlimited)
                    LibraryTab.BOOKMARKS -> view.onBookmarksEnterEditMode(AccessType.Limited)
                    LibraryTab.DOWNLOADED -> view.onDownloadedIssuesEnterEditMode(AccessType.Trial)
                    LibraryTab.ARCHIVED -> view.onArchivedIssuesEnterEditMode(AccessType.Expired)
                    else -> { /* No interaction needed */ }
                }
            }
        }
    }

    /**
     * The bookmark flag is sent as the string true or false, next to the same access type strings
     * used for open tracking.
     */
    internal fun trackActionDeleteIssue(issue: LibraryIssueView, trackBookmarks: Boolean) {
        val accessTypeName = if (issue.isCheckout) {
            calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_checkout)
        } else {
            calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_entitlement)
        }
        val properties = SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issue.issueId.toString())
            put(R.string.an_param_publication_id, issue.publicationId.toString())
            put(R.string.an_param_access_type, accessTypeName)
            put(R.string.an_param_delete_bookmarks, trackBookmarks.toString())
        }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_delete_issue, properties)
    }

    internal fun showDeletedIssueMessage(
        successDeletedIssues: HashSet<Int>,
        issuesPossibleToDelete: List<LibraryIssueView>
    ) {
        // One success shows the issue by name; zero or several show a count. A single id not found
        // among the candidates shows nothing.
        if (successDeletedIssues.size > 1) {
            // For example, a success set of {12, 15} shows a count of 2. A set of {12} shows the
            // publication and issue name of issue 12, provided it is among the candidates.
            view.showMultipleDeletionSucceed(successDeletedIssues.size)
        } else if (successDeletedIssues.size == 1) {
            val issueWithId = successDeletedIssues.first()
            issuesPossibleToDelete.firstOrNull { issueWithId == it.issueId }?.let {
                view.showSingleDeletionSucceed(it.publicationName, it.name)
            }
        } else {
            view.showMultipleDeletionSucceed(successDeletedIssues.size)
        }
    }

    /**
     * Any mode without its own list, including Limited for bookmarks, falls back to the issues
     * list.
     */
    internal fun getDataSet(mode: AccessType): List<MyLibraryItemRecyclerItem> {
        return when (mode) {
            AccessType.Unlimited -> this.issues
            AccessType.Trial -> this.downloadedIssues
            AccessType.Expired -> this.archivedIssues
            else -> issues
        }
    }
}
