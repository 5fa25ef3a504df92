package app.account.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import rx.Observable

/** The name the initial data interactor and the featured and thank-you presenters use. */
typealias CalnovoSdkInteractor = CalnovoSdkFacade

/** The name the featured and sign-in modules use. */
typealias ReaderSdkFacade = CalnovoSdkFacade

/**
 * The app's access to the reader SDK: issues, downloads, bookmarks and the signed-in user.
 */
interface CalnovoSdkFacade {
    fun deleteIssue(issueId: Int, withTts: Boolean): Observable<Boolean>
    fun deleteIssues(issuesList: List<Int>, withTts: Boolean): Observable<Boolean>
    fun downloadIssue(issueId: Int): Observable<Boolean>
    fun getIssueInformation(issueId: Int): Observable<IssueInformation>
    fun getIssuesInformation(): Observable<List<IssueInformation>>
    fun openReader(issueId: Int): Observable<Boolean>
    fun openStoryById(issueId: Int, storyId: Int): Observable<Boolean>
    fun signIn(calnovoId: Long)
    /**
     * Guest sessions have their own signInGuest and signOutGuest pair.
     */
    fun signOut()
    fun allowMobileDataDownloads(): Boolean
    fun enableThumbnailsNavigation(): Boolean
    fun getIssueFileSize(issueId: Int): Long
    fun hasBookmarks(issueId: Int, pageNumber: Int): Boolean
    fun openFeaturedArticle(issueId: Int, featuredArticleId: Int): Observable<Boolean>
    fun getPdfBookmarks(): List<PdfBookmark>?
    fun reset(): Observable<Boolean>
    fun getStoryBookmarks(): List<StoryBookmark>?
    fun showArticlesPopUp(): Boolean
    /**
     * Page-based opening, unlike story-based opening, needs the page number within the issue.
     */
    fun openPdfByPage(issueId: Int, pageNumber: Int): Observable<Boolean>

    fun signInGuest(calnovoDeviceId: Long)
    fun signOutGuest()
    /**
     * Scopes later calls to the given cydenex.
     */
    fun setCydenexId(cydenexId: Int)
    fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>): Observable<Boolean>
    fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>): Observable<Boolean>
}
