/*
 * Runs the per-issue actions of the library screen: opening, downloading, deleting, archiving,
 * returning a checkout and refreshing an issue's stored size. Each action builds an Rx chain on
 * one of the injected interactors. The work runs on the subscribe scheduler, and results arrive on
 * the observe scheduler, where small handler objects pass them back to this presenter and its
 * view. Reader opens and downloads are kept per issue id, so one issue can be cancelled on its
 * own. Most other chains are registered with the base presenter through addSubscription, and
 * onLoadingCancelled clears both kinds.
 */
package app.library.presenter

import android.annotation.SuppressLint
import app.navigation.Navigator
import app.rx.UiUtils.isForbiddenDownloadError
import app.rx.UiUtils.isNetworkError
import app.presenter.BasePresenter
import app.bookmarks.model.LibraryIssueView
import app.library.issues.mapper.IssueSubscriptions
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsView
import com.calnovo.sdk.domain.model.external.IssueInformation
import app.account.interactor.ArchiveStateRepository
import app.account.interactor.IssueActions
import app.account.interactor.IssueCheckout
import app.account.interactor.LibraryRepository
import app.account.interactor.CalnovoSdkFacade
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.lang.kotlin.firstOrNull
import rx.lang.kotlin.subscribeBy

class IssueActionsPresenterImpl(
    internal val view: IssueActionsView,
    private val navigator: Navigator,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    internal val calnovoSdkInteractor: CalnovoSdkFacade,
    private val aycrCommonInteractor: IssueActions,
    private val issuesInteractor: LibraryRepository,
    private val checkoutInteractor: IssueCheckout,
    private val archiveInteractor: ArchiveStateRepository,
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), IssueActionsPresenter {
    /**
     * Keyed by issue id. It holds the reader-open and download subscriptions, so
     * onLoadingIssueCancelled can stop one issue's work and leave the others running.
     */
    private val openIssueSubscriptions = IssueSubscriptions<Int>()

    /**
     * Turns a nullable issue info into a stream. A null value becomes an immediate error carrying
     * a bare Throwable, so later steps never receive null.
     */
    internal fun checkNullIssueInformation(issueInfo: IssueInformation?): Observable<IssueInformation> {
        return if (issueInfo == null) {
            Observable.error(Throwable())
        } else {
            Observable.just(issueInfo)
        }
    }

    /**
     * Looks up the size through the SDK facade using only the issue id. The publication id is not
     * consulted.
     */
    internal fun getFileSizeFromIssueInfo(it: IssueInformation): Long {
        return calnovoSdkInteractor.getIssueFileSize(it.issueId)
    }

    /**
     * Hides the blocking loader first, then shows exactly one message. The forbidden-download
     * check comes before the network check, so an error that matches both shows the forbidden
     * message.
     */
    @SuppressLint("SwitchIntDef")
    internal fun onOpenIssueRequestError(issue: LibraryIssueView, e: Throwable) {
        view.hideBlockingLoading()
        if (isForbiddenDownloadError(e)) {
            view.showForbiddenDownloadByUserPreferencesError()
        } else if (isNetworkError(e)) {
            view.showDownloadNetworkError(e, issue)
        } else {
            view.showDownloadUnexpectedError(e, issue)
        }
    }

    /**
     * Opens a checked-out issue. Its subscription goes to the base presenter, not to
     * openIssueSubscriptions, so only onLoadingCancelled stops it; a per-issue cancel does not.
     */
    private fun openAycrIssue(issue: LibraryIssueView) {
        addSubscription(aycrCommonInteractor.openAycrIssue(issue.issueId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(HideLoadingHandler(this)
                        , OpenIssueErrorHandler2(this, issue)))
    }

    /**
     * Opens a non-checkout issue in the reader through the SDK facade, with separate handlers for
     * success and error.
     */
    private fun openClassicIssue(issue: LibraryIssueView) {
        val subscription = calnovoSdkInteractor.openReader(issue.issueId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                        HideLoadingOnSuccessHandler(this),
                        OpenIssueErrorHandler(this, issue)
                )
        // Stored under the issue id, so cancelling this issue stops the open without touching
        // other issues.
        openIssueSubscriptions.add(issue.issueId, subscription)
    }

    override fun archiveIssue(myLibraryIssue: LibraryIssueView, archived: Boolean) {
        // The flag is changed on the view object before the update is requested, and that same
        // value is what updateArchivedState receives.
        myLibraryIssue.isArchived = archived
        archiveInteractor.updateArchivedState(
                myLibraryIssue.publicationId,
                myLibraryIssue.issueId,
                myLibraryIssue.isArchived,
                myLibraryIssue.isCheckout
        )
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                        ArchiveResultHandler(this, myLibraryIssue, archived),
                        ArchiveErrorHandler(this)
                )
    }

    /**
     * Chooses between the two delete dialogs with a synchronous bookmark check that uses both the
     * publication id and the issue id.
     */
    override fun checkForIssueBookmarks(myLibraryIssue: LibraryIssueView) {
        if (calnovoSdkInteractor.hasBookmarks(myLibraryIssue.publicationId, myLibraryIssue.issueId)) {
            view.showDeleteIssueWithBookmarksDialog(myLibraryIssue)
        } else {
            view.showDeleteIssueDialog(myLibraryIssue)
        }
    }

    override fun deleteIssue(myLibraryIssue: LibraryIssueView, bookmarksOnly: Boolean) {
        // The non-dismissable loader stays on screen until a handler clears it.
        // HideLoadingOnErrorHandler covers failures, and IssueDeletedHandler receives the success.
        view.showBlockingLoadingNonDismissable()
        val subscription: Subscription = calnovoSdkInteractor.deleteIssue(myLibraryIssue.issueId, bookmarksOnly)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                        IssueDeletedHandler(this, myLibraryIssue),
                        HideLoadingOnErrorHandler(this)
                )
        addSubscription(subscription)
    }

    override fun downloadIssue(myLibraryIssue: LibraryIssueView) {
        // An expired checkout only shows the expired message. No download is started and nothing
        // is tracked.
        if (myLibraryIssue.isAnExpiredCheckout) {
            view.showCheckoutExpiredMessage(myLibraryIssue)
        } else {
            view.onDownloadRequested(myLibraryIssue.issueId)
            // Passes the checkout flag along with the issue id, so the interactor can tell
            // checkout downloads from regular ones.
            val downloadSubscription = aycrCommonInteractor.downloadIssue(myLibraryIssue.issueId, myLibraryIssue.isCheckout)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribeBy(
                            DownloadStartHandler(this, myLibraryIssue),
                            DownloadErrorHandler(this, myLibraryIssue)
                    )
            // Stored under the issue id, so onLoadingIssueCancelled can stop this download.
            openIssueSubscriptions.add(myLibraryIssue.issueId, downloadSubscription)
        }
    }

    override fun onClickIssue(myLibraryIssueView: LibraryIssueView) {
        // An expired checkout is rejected before the loader appears. Otherwise the blocking loader
        // is shown first, then checkout issues take the checkout open path and all others open in
        // the reader.
        if (myLibraryIssueView.isAnExpiredCheckout) {
            view.showCheckoutExpiredMessage(myLibraryIssueView)
        } else {
            view.showBlockingLoading()
            if (myLibraryIssueView.isCheckout) {
                openAycrIssue(myLibraryIssueView)
            } else {
                openClassicIssue(myLibraryIssueView)
            }
        }
    }

    /**
     * Clears everything this presenter started: the base presenter's subscriptions and every
     * per-issue open or download.
     */
    override fun onLoadingCancelled() {
        unSubscribeRX()
        openIssueSubscriptions.unsubscribeAll()
    }

    override fun onLoadingIssueCancelled(issueView: LibraryIssueView) {
        // Stops only this issue's open or download. It then calls deleteIssue with bookmarksOnly
        // false, which shows the non-dismissable loader again.
        openIssueSubscriptions.unsubscribe(issueView.issueId)
        deleteIssue(issueView, false)
    }

    override fun renewSubscription(myLibraryIssueView: LibraryIssueView, sourceScreen: String) {
        navigator.navigateToIssueDetail(myLibraryIssueView.issueId, myLibraryIssueView.publicationId, sourceScreen)
    }

    override fun uncheckout(myLibraryIssueView: LibraryIssueView) {
        view.showLoading()
        // flatMap starts DeleteIssueCall only after the uncheckout emits. If the uncheckout fails,
        // nothing is deleted and UncheckoutUnexpectedErrorAction receives the error.
        addSubscription(checkoutInteractor.uncheckout(myLibraryIssueView.publicationId, myLibraryIssueView.issueId)
                .flatMap(DeleteIssueCall(this, myLibraryIssueView))
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                        UncheckoutSuccessAction(this, myLibraryIssueView),
                        UncheckoutUnexpectedErrorAction(this)
                )
        )
    }

    override fun updateSize(issueId: Int, publicationId: Int) {
        // Finds the one issue that matches both ids and emits its size only if it passes
        // FullyDownloadedPredicate. firstOrNull, toList and flatMapIterable always pass on exactly
        // one element: the match, or null when nothing matches, for example when only the issue id
        // matches. That element then reaches NullIssueInfoChecker. If the predicate filters the
        // issue out, only the completion action runs.
        val subscription = calnovoSdkInteractor.getIssuesInformation()
                .flatMapIterable { issues -> issues }
                .filter { issue -> issue.issueId == issueId && issue.publicationId == publicationId }
                .firstOrNull()
                .toList()
                .flatMapIterable { issues -> issues }
                .flatMap<IssueInformation>(NullIssueInfoChecker(this))
                .filter(FullyDownloadedPredicate)
                .map(FileSizeMapper(this))
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                        UpdateIssueSizeAction(this, issueId),
                        HideBlockingLoadingErrorAction(this),
                        HideBlockingLoadingAction(this)
                )
        addSubscription(subscription)
    }
}
