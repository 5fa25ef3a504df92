/*
 * Wraps the reader for issues: listing, downloading and deleting issues, opening stories, featured
 * articles, PDF pages or a whole reader, and managing PDF and story bookmarks. Reader-opening
 * calls need an Activity and report through an rx Observable of Boolean, while lookups and
 * preference-style toggles are synchronous. Sign-in and guest sign-in take a user id, the sign-out
 * calls take none, and reset returns an Observable.
 */
package app.library.issues2

import android.app.Activity

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark

import rx.Observable

/**
 * Repository for managing issues, opening them in the reader and their bookmarks.
 */
interface IssueRepository {

    /**
     * The cydenex id scopes the other issue calls, so set it first.
     */
    fun setCydenexId(cydenexId: Int)

    fun getIssuesInformation(): List<IssueInformation>

    fun downloadIssue(issueId: Int): Observable<Boolean>

    /**
     * May return null, so callers must handle a missing issue, whereas the list form above is
     * non-nullable.
     */
    fun getIssueInformation(issueId: Int): IssueInformation?

    fun deleteIssue(issueId: Int, needsFullDelete: Boolean): Observable<Boolean>

    /**
     * The needsFullDelete flag applies to every id in the batch, as in the single-issue delete.
     */
    fun deleteIssues(
        issueIdsToDelete: List<Int>,
        needsFullDelete: Boolean
    ): Observable<Boolean>

    fun openStoryById(
        activity: Activity,
        publicationId: Int,
        articleId: Int
    ): Observable<Boolean>

    fun openFeaturedArticle(
        activity: Activity,
        publicationId: Int,
        articleId: Int
    ): Observable<Boolean>

    fun openReader(activity: Activity, entityId: Int): Observable<Boolean>

    fun openPdfByPage(
        activity: Activity,
        publicationId: Int,
        pageNumber: Int
    ): Observable<Boolean>

    fun hasBookmarks(publicationId: Int, entityId: Int): Boolean

    fun getPdfBookmarks(): List<PdfBookmark>

    fun getStoryBookmarks(): List<StoryBookmark>

    fun deletePdfBookmarks(bookmarksToDelete: List<PdfBookmark>): Observable<Boolean>

    fun deleteStoryBookmarks(bookmarksToDelete: List<StoryBookmark>): Observable<Boolean>

    /**
     * Reader mode is a plain Int here, not the ReadMode type used in the user preferences.
     */
    fun setDefaultReaderMode(readerMode: Int)

    fun setArticlePopupVisibility(isVisible: Boolean)

    fun showArticlesPopUp(): Boolean

    fun allowMobileDataDownloads(): Boolean

    fun setAllowMobileDataDownloads(allowDownloads: Boolean)

    fun showThumbnailNavigation(showsThumbnailNavigation: Boolean)

    fun enableThumbnailsNavigation(): Boolean

    fun signInGuest(userId: Long)

    fun signOutGuest()

    fun signIn(userId: Long)

    fun signOut()

    fun getIssueFileSize(issueId: Int): Long

    fun isDownloadAllowed(): Boolean

    fun reset(): Observable<Boolean>
}
