/*
 * Each Observable-returning method passes createBooleanObservable either a lambda or a task
 * object, which starts an SDK call and routes its success and failure callbacks to onSuccess and
 * onError. Those two helpers end the stream with a single true, or with the SDK's error.
 * Unsubscribing cancels the CalnovoTask that the call returned. Getters, setters and auth methods
 * call SDK preferences, content and auth directly and return their results unchanged. Task objects
 * receive this service so they can reuse the same two callbacks.
 */
package app.reader.task

import android.app.Activity
import android.util.Log
import app.library.issues2.IssueRepository
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.common.util.CalnovoTask
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import rx.Emitter
import rx.Observable

/**
 * Adapts the Calnovo SDK's callback-based content, reader, preference and auth calls to the
 * IssueRepository interface, turning each asynchronous SDK operation into an Observable<Boolean>.
 */
class CalnovoLibraryService : IssueRepository {
    // Runs the Calnovo task for each subscriber and cancels it when the emitter is cancelled
    private fun createBooleanObservable(taskMethod: (Emitter<Boolean>) -> CalnovoTask): Observable<Boolean> {
        // Observable.create runs this block once per subscriber, so each subscription starts a
        // fresh SDK task. BACKPRESSURE_POLICY drops values a slow subscriber cannot take, which
        // matters little because at most one value is emitted.
        return Observable.create({ emitter ->
            val task = taskMethod(emitter)
            // The cancellation is registered only after taskMethod has returned, so a callback
            // fired synchronously inside taskMethod reaches the emitter before this hook exists.
            emitter?.setCancellation { task.cancel() }
        }, BACKPRESSURE_POLICY)
    }

    override fun allowMobileDataDownloads(): Boolean {
        return CalnovoPro.sdk().preferences.downloadUsingMobileData
    }

    override fun deleteIssue(issueId: Int, deleteBookmarks: Boolean): Observable<Boolean> {
        // The single id is wrapped in a one-element list so the SDK's bulk delete also serves the
        // single-issue case.
        return createBooleanObservable { emitter ->
            CalnovoPro.sdk().content.deleteIssues(arrayListOf(issueId), deleteBookmarks, { onSuccess(emitter) }, { onError(emitter, it) })
        }
    }

    override fun deleteIssues(issueIdList: List<Int>, deleteBookmarks: Boolean): Observable<Boolean> {
        return createBooleanObservable { emitter ->
            CalnovoPro.sdk().content.deleteIssues(issueIdList, deleteBookmarks, { onSuccess(emitter) }, { onError(emitter, it) })
        }
    }

    override fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>): Observable<Boolean> {
        return createBooleanObservable { emitter ->
            CalnovoPro.sdk().content.deletePdfBookmarks(pdfBookmarks, { onSuccess(emitter) }, { onError(emitter, it) })
        }
    }

    override fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>): Observable<Boolean> {
        return createBooleanObservable { emitter ->
            CalnovoPro.sdk().content.deleteStoryBookmarks(storyBookmarks, { onSuccess(emitter) }, { onError(emitter, it) })
        }
    }

    override fun downloadIssue(issueId: Int): Observable<Boolean> {
        // The task object is passed as the function itself, so it must build and return a
        // CalnovoTask when given the emitter; it receives this service so it can reuse onSuccess and
        // onError.
        return createBooleanObservable(DownloadIssueTask(this, issueId))
    }

    override fun enableThumbnailsNavigation(): Boolean {
        return CalnovoPro.sdk().preferences.showThumbnailsBar
    }

    override fun getIssueFileSize(issueId: Int): Long {
        return CalnovoPro.sdk().content.getIssueSize(issueId)
    }

    override fun getIssueInformation(issueId: Int): IssueInformation {
        // The !! turns a null from getIssueInfo into a NullPointerException, because the interface
        // promises a non-null IssueInformation.
        return CalnovoPro.sdk().content.getIssueInfo(issueId)!!
    }

    override fun getIssuesInformation(): List<IssueInformation> {
        return CalnovoPro.sdk().content.issuesInfo
    }

    override fun getPdfBookmarks(): List<PdfBookmark> {
        return CalnovoPro.sdk().content.allPdfBookmarks
    }

    override fun getStoryBookmarks(): List<StoryBookmark> {
        return CalnovoPro.sdk().content.allStoryBookmarks
    }

    override fun hasBookmarks(issueId: Int, storyId: Int): Boolean {
        return CalnovoPro.sdk().content.hasBookmarks(issueId, storyId)
    }

    override fun isDownloadAllowed(): Boolean {
        return CalnovoPro.sdk().preferences.isDownloadAllowed
    }

    override fun openFeaturedArticle(fromActivity: Activity, issueId: Int, storyId: Int): Observable<Boolean> {
        // As in downloadIssue, the task object is the taskMethod; it also holds the activity the
        // reader is opened from.
        return createBooleanObservable(OpenArticleTask(this, fromActivity, issueId, storyId))
    }

    override fun openPdfByPage(fromActivity: Activity, issueId: Int, pageNumber: Int): Observable<Boolean> {
        return createBooleanObservable(OpenReaderPageTask(this, fromActivity, issueId, pageNumber))
    }

    override fun openReader(fromActivity: Activity, issueId: Int): Observable<Boolean> {
        return createBooleanObservable(OpenReaderTask(this, fromActivity, issueId))
    }

    override fun openStoryById(fromActivity: Activity, issueId: Int, storyId: Int): Observable<Boolean> {
        // Unlike the other open methods, this one calls the SDK reader inline instead of through a
        // task object.
        return createBooleanObservable { emitter ->
            CalnovoPro.sdk().reader.openReaderByStory(fromActivity, issueId, storyId, { onSuccess(emitter) }, { onError(emitter, it) })
        }
    }

    override fun reset(): Observable<Boolean> {
        // Subscribers see true and completion only after the SDK reports that removeAllData
        // succeeded.
        return createBooleanObservable { emitter ->
            CalnovoPro.sdk().content.removeAllData({ onSuccess(emitter) }, { onError(emitter, it) })
        }
    }

    override fun setAllowMobileDataDownloads(allow: Boolean) {
        CalnovoPro.sdk().preferences.downloadUsingMobileData = allow
    }

    override fun setArticlePopupVisibility(visible: Boolean) {
        CalnovoPro.sdk().preferences.showArticlePopup = visible
    }

    override fun setDefaultReaderMode(readerMode: Int) {
        // getReadMode maps the plain Int to the SDK's read-mode type before it is stored.
        CalnovoPro.sdk().preferences.defaultReaderMode = getReadMode(readerMode)
    }

    override fun setCydenexId(cydenexId: Int) {
        CalnovoPro.sdk().preferences.cydenexId = cydenexId
    }

    override fun showArticlesPopUp(): Boolean {
        return CalnovoPro.sdk().preferences.showArticlePopup
    }

    override fun showThumbnailNavigation(show: Boolean) {
        CalnovoPro.sdk().preferences.showThumbnailsBar = show
    }

    override fun signIn(userId: Long) {
        // Auth calls are not wrapped in an Observable, so no completion or error is reported
        // through Rx.
        return CalnovoPro.sdk().auth.signIn(userId)
    }

    override fun signInGuest(guestId: Long) {
        return CalnovoPro.sdk().auth.signInGuest(guestId)
    }

    override fun signOut() {
        return CalnovoPro.sdk().auth.signOut()
    }

    override fun signOutGuest() {
        return CalnovoPro.sdk().auth.signOutGuest()
    }

    /**
     * Emits exactly one true and then completes; with a null emitter both calls do nothing.
     */
    internal fun onSuccess(emitter: Emitter<Boolean>?) {
        emitter?.onNext(true)
        emitter?.onCompleted()
    }

    internal fun onError(emitter: Emitter<Boolean>?, e: Throwable) {
        // e.message may be null, and toString then yields the text "null", so Log.d always
        // receives a string.
        Log.d(TAG, e.message.toString())
        emitter?.onError(e)
        emitter?.onCompleted()
    }
}
