/*
 * Implements the reader SDK facade by forwarding each call to one IssueRepository. Calls that open
 * a reader screen also pass the Activity given at construction. Most methods hand back the
 * repository's Observable or value directly, and the sign-in, sign-out and cydenex calls return
 * nothing. getIssueInformation reads its value at once, while getIssuesInformation delays the read
 * until subscription through IssuesInformationSupplier, which reaches the repository through the
 * public calnovoSdkRepository field.
 */
package app.account.interactor

import android.app.Activity
import app.library.issues2.IssueRepository
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import rx.Observable

/**
 * The repository is public so IssuesInformationSupplier can reach it. The activity stays
 * referenced for as long as this facade lives.
 */
class CalnovoSdkFacadeImpl(
    val calnovoSdkRepository: IssueRepository,
    private val activity: Activity
) :
    CalnovoSdkFacade {

    override fun signIn(calnovoId: Long) {
        calnovoSdkRepository.signIn(calnovoId)
    }

    override fun signOut() {
        calnovoSdkRepository.signOut()
    }

    override fun downloadIssue(issueId: Int): Observable<Boolean> {
        return calnovoSdkRepository.downloadIssue(issueId)
    }

    override fun deleteIssue(issueId: Int, withTts: Boolean): Observable<Boolean> {
        return calnovoSdkRepository.deleteIssue(issueId, withTts)
    }

    override fun openReader(issueId: Int): Observable<Boolean> {
        // Opening the reader needs a host screen, so the stored activity is passed along with the
        // issue id, as in every open call below.
        return calnovoSdkRepository.openReader(activity, issueId)
    }

    override fun openStoryById(issueId: Int, storyId: Int): Observable<Boolean> {
        return calnovoSdkRepository.openStoryById(activity, issueId, storyId)
    }

    override fun getIssueInformation(issueId: Int): Observable<IssueInformation> {
        // The repository is queried when this method runs, not at subscription. The value is
        // therefore fixed before anyone subscribes, and an exception is thrown from here rather
        // than emitted.
        return Observable.just(calnovoSdkRepository.getIssueInformation(issueId))
    }

    override fun getIssuesInformation(): Observable<List<IssueInformation>> {
        // defer calls the supplier on each subscription, so every subscriber gets its own fresh
        // read of the issue list.
        return Observable.defer(IssuesInformationSupplier(this))
    }

    override fun allowMobileDataDownloads(): Boolean {
        return calnovoSdkRepository.allowMobileDataDownloads()
    }

    override fun enableThumbnailsNavigation(): Boolean {
        return calnovoSdkRepository.enableThumbnailsNavigation()
    }

    override fun getIssueFileSize(issueId: Int): Long {
        return calnovoSdkRepository.getIssueFileSize(issueId)
    }

    override fun hasBookmarks(issueId: Int, pageNumber: Int): Boolean {
        return calnovoSdkRepository.hasBookmarks(issueId, pageNumber)
    }

    override fun openFeaturedArticle(issueId: Int, featuredArticleId: Int): Observable<Boolean> {
        return calnovoSdkRepository.openFeaturedArticle(activity, issueId, featuredArticleId)
    }

    /**
     * The return type narrows the interface's nullable list to non-null. Code holding only the
     * interface type must still handle null.
     */
    override fun getPdfBookmarks(): List<PdfBookmark> {
        return calnovoSdkRepository.getPdfBookmarks()
    }

    override fun reset(): Observable<Boolean> {
        return calnovoSdkRepository.reset()
    }

    override fun getStoryBookmarks(): List<StoryBookmark> {
        return calnovoSdkRepository.getStoryBookmarks()
    }

    override fun showArticlesPopUp(): Boolean {
        return calnovoSdkRepository.showArticlesPopUp()
    }

    override fun openPdfByPage(issueId: Int, pageNumber: Int): Observable<Boolean> {
        return calnovoSdkRepository.openPdfByPage(activity, issueId, pageNumber)
    }

    override fun signInGuest(calnovoDeviceId: Long) {
        calnovoSdkRepository.signInGuest(calnovoDeviceId)
    }

    override fun signOutGuest() {
        calnovoSdkRepository.signOutGuest()
    }

    override fun setCydenexId(cydenexId: Int) {
        calnovoSdkRepository.setCydenexId(cydenexId)
    }

    override fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>): Observable<Boolean> {
        return calnovoSdkRepository.deleteStoryBookmarks(storyBookmarks)
    }

    override fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>): Observable<Boolean> {
        return calnovoSdkRepository.deletePdfBookmarks(pdfBookmarks)
    }

    override fun deleteIssues(issuesList: List<Int>, withTts: Boolean): Observable<Boolean> {
        return calnovoSdkRepository.deleteIssues(issuesList,withTts)
    }
}
