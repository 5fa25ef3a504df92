/*
 * Declares local database reads and writes for publications, issues, stories, PDF pages, ads,
 * download bookkeeping, download priorities and bookmarks. It adds these to the transaction hook
 * inherited from BaseDatabaseRepository. Most reads return a List, and publications, issues,
 * stories and pages also have an rx Observable form. The create-or-update calls for catalogue
 * content return Observable<Boolean>, while bookmark, download and priority writes return plain
 * values or nothing.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import rx.Observable
import java.sql.SQLException
import java.util.Date

/**
 * Extends BaseDatabaseRepository, so any implementation must also supply callInTransaction.
 */
interface DatabaseRepository : BaseDatabaseRepository {

    @Throws(SQLException::class)
    fun getPublications(): List<PublicationsTable>

    /**
     * Observable form of getPublications; issues, stories and pages have the same List and
     * Observable pairing.
     */
    @Throws(SQLException::class)
    fun getPublicationsObservable(): Observable<PublicationsTable>

    @Throws(SQLException::class)
    fun getIssues(): List<IssuesTable>

    @Throws(SQLException::class)
    fun getIssuesObservable(): Observable<IssuesTable>

    @Throws(SQLException::class)
    fun getStories(): List<StoriesTable>

    @Throws(SQLException::class)
    fun getStoriesObservable(): Observable<StoriesTable>

    @Throws(SQLException::class)
    fun getPages(): List<PdfTable>

    @Throws(SQLException::class)
    fun getPagesObservable(): Observable<PdfTable>

    /**
     * Two overloads delete a publication, one by id and one by row, and both report the outcome as
     * a Boolean.
     */
    @Throws(SQLException::class)
    fun deletePublication(publicationId: Int): Boolean

    @Throws(SQLException::class)
    fun deletePublication(publication: PublicationsTable): Boolean

    /**
     * Create-or-update calls for catalogue content return Observable<Boolean>, so the outcome
     * reaches the caller through the stream rather than as a direct value.
     */
    @Throws(SQLException::class)
    fun createOrUpdatePublication(publication: PublicationsTable): Observable<Boolean>

    @Throws(SQLException::class)
    fun createOrUpdateIssue(issue: IssuesTable): Observable<Boolean>

    @Throws(SQLException::class)
    fun createOrUpdateStory(story: StoriesTable): Observable<Boolean>

    @Throws(SQLException::class)
    fun createOrUpdatePage(page: PdfTable): Observable<Boolean>

    @Throws(SQLException::class)
    fun createOrUpdateStoryImage(image: StoriesImageTable): Observable<Boolean>

    @Throws(SQLException::class)
    fun createOrUpdateAd(ad: AdsTable): Observable<Boolean>

    @Throws(SQLException::class)
    fun existsIssue(publicationId: Int, issueId: Int): Boolean

    /**
     * Nullable return, so Kotlin callers must handle a null issue.
     */
    @Throws(SQLException::class)
    fun getIssue(issueId: Int): IssuesTable?

    @Throws(SQLException::class)
    fun getIssuePages(publicationId: Int, issueId: Int): List<PdfTable>

    @Throws(SQLException::class)
    fun getIssuesCountByPublication(publicationId: Int): Long

    @Throws(SQLException::class)
    fun getIssueStories(issueId: Int): List<StoriesTable>

    /**
     * Non-null return, unlike getIssue and getPageByIndex, so Kotlin callers need no null check
     * here.
     */
    @Throws(SQLException::class)
    fun getStoryById(issueId: Int, storyId: Int): StoriesTable

    fun getPageByIndex(issueId: Int, pageIndex: Int): PdfTable?

    @Throws(SQLException::class)
    fun getAdById(adId: Int): Observable<AdsTable>

    @Throws(SQLException::class)
    fun getStoryByStoryId(storyId: Int): List<StoriesTable>

    @Throws(SQLException::class)
    fun getStoryImagesByImageUrl(storyId: Int, imageId: Int, imageUrl: String): List<StoriesImageTable>

    @Throws(SQLException::class)
    fun getStoryImagesByStoryId(storyId: Int, imageId: Int): List<StoriesImageTable>

    @Throws(SQLException::class)
    fun getDownloadCompletedStories(issueId: Int): List<StoriesTable>

    @Throws(SQLException::class)
    fun getPagesPerStory(storiesTable: StoriesTable): List<PdfTable>

    @Throws(SQLException::class)
    fun getStoriesPerPage(pagesTable: PdfTable): List<StoriesTable>

    /**
     * Returns a Long, as the other count queries here do.
     */
    @Throws(SQLException::class)
    fun getTotalDownloads(issueId: Int, pdfIndex: Int): Long

    @Throws(SQLException::class)
    fun getMetadataFiles(issueId: Int, pageIndex: Int): List<DownloadMetadataTable>

    /**
     * The pending counts and the pending file list below are all keyed by both publication id and
     * issue id.
     */
    @Throws(SQLException::class)
    fun getPendingStoriesCount(publicationId: Int, issueId: Int): Long

    @Throws(SQLException::class)
    fun getPendingPagesCount(publicationId: Int, issueId: Int): Long

    @Throws(SQLException::class)
    fun getPendingDownloadFiles(publicationId: Int, issueId: Int): List<DownloadMetadataTable>

    /**
     * The story check needs an imageId as well as story and issue ids, while the issue check needs
     * only publication and issue ids.
     */
    @Throws(SQLException::class)
    fun isStoryDownloading(storyId: Int, issueId: Int, imageId: Int): Boolean

    @Throws(SQLException::class)
    fun isIssueDownloading(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    fun getIssuesDownloadingCount(): Long

    /**
     * Returns an Int, unlike the Boolean results of the delete methods.
     */
    @Throws(SQLException::class)
    fun removeDownloads(publicationId: Int, issueId: Int): Int

    /**
     * Takes a Set, so elements that are equal under equals appear only once in a batch.
     */
    @Throws(SQLException::class)
    fun createDownloads(downloads: Set<DownloadMetadataTable>)

    @Throws(SQLException::class)
    fun createOrUpdateDownload(download: DownloadMetadataTable)

    @Throws(SQLException::class)
    fun getCurrentDownloads(): List<DownloadMetadataTable>

    @Throws(SQLException::class)
    fun getPendingDownloads(): List<DownloadMetadataTable>

    /**
     * Returns an Int rather than the Boolean or Observable<Boolean> of the other create calls.
     */
    @Throws(SQLException::class)
    fun createStoryPdfRelation(storyPdfTable: StoryPdfTable): Int

    @Throws(SQLException::class)
    fun getStoriesPerPageOnIssue(issueId: Int): List<StoryPdfTable>

    @Throws(SQLException::class)
    fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable>

    /**
     * Batch deletes accept any Collection, including an empty one, and report a single Boolean for
     * the whole batch.
     */
    @Throws(SQLException::class)
    fun deletePages(pageTables: Collection<PdfTable>): Boolean

    @Throws(SQLException::class)
    fun deleteStories(storiesTables: Collection<StoriesTable>): Boolean

    @Throws(SQLException::class)
    fun deleteAdsByStories(storiesTables: Collection<StoriesTable>): Boolean

    @Throws(SQLException::class)
    fun deleteStoryImagesByStories(storiesTables: Collection<StoriesTable>): Boolean

    /**
     * Story-page relations can be removed singly or in batches, keyed either by story or by page.
     */
    @Throws(SQLException::class)
    fun deleteStoryPagesByStory(storiesTable: StoriesTable): Boolean

    @Throws(SQLException::class)
    fun deleteStoryPagesByStories(storiesTables: Collection<StoriesTable>): Boolean

    @Throws(SQLException::class)
    fun deleteStoryPagesByPage(pagesTable: PdfTable): Boolean

    @Throws(SQLException::class)
    fun deleteStoryPagesByPages(pagesTables: Collection<PdfTable>): Boolean

    @Throws(SQLException::class)
    fun deleteIssue(issue: IssuesTable): Boolean

    /**
     * Takes no arguments and returns nothing, so a caller learns of failure only through an
     * exception.
     */
    @Throws(SQLException::class)
    fun deleteTables()

    /**
     * getPriorityDownload returns a non-null value, while getMostPriorityDownload may return null,
     * so only the second needs a null check.
     */
    @Throws(SQLException::class)
    fun getPriorityDownload(publicationId: Int, issueId: Int): DownloadPriorityTable

    @Throws(SQLException::class)
    fun getMostPriorityDownload(): DownloadPriorityTable?

    @Throws(SQLException::class)
    fun createOrUpdatePriority(downloadPriorityTable: DownloadPriorityTable)

    @Throws(SQLException::class)
    fun getPriorityDownloadsCount(): Long

    @Throws(SQLException::class)
    fun deletePriorityDownload(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    fun deleteIssueMetadata(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    fun deletePdfBookmarks(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    fun deleteStoryBookmarks(publicationId: Int, issueId: Int): Boolean

    /**
     * Returns the row type that BookmarkConverter.convertPdfBookmarks takes; the story query below
     * returns the input type of convertStoryBookmarks.
     */
    @Throws(SQLException::class)
    fun getBookmarksPdfByIssue(publicationId: Int, issueId: Int): List<BookmarkPdfTable>

    @Throws(SQLException::class)
    fun getBookmarksStoryByIssue(publicationId: Int, issueId: Int): List<BookmarkStoryTable>

    /**
     * Nullable lookup by publication, issue and story id. getPdfBookmark below uses pdfIndex in
     * place of the story id.
     */
    @Throws(SQLException::class)
    fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): BookmarkStoryTable?

    @Throws(SQLException::class)
    fun getPdfBookmark(publicationId: Int, issueId: Int, pdfIndex: Int): BookmarkPdfTable?

    @Throws(SQLException::class)
    fun deleteBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean

    /**
     * Returns a plain Boolean, unlike the Observable<Boolean> of the catalogue create-or-update
     * calls.
     */
    @Throws(SQLException::class)
    fun createOrUpdateBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean

    /**
     * A call with no argument passes deleted = true, so a caller must pass false explicitly to
     * change the filter; getPdfBookmarks has the same default.
     */
    @Throws(SQLException::class)
    fun getStoryBookmarks(deleted: Boolean = true): List<BookmarkStoryTable>

    @Throws(SQLException::class)
    fun getPdfBookmarks(deleted: Boolean = true): List<BookmarkPdfTable>

    /**
     * Accepts a BookmarkPdfTable row, whatever the parameter name says.
     */
    @Throws(SQLException::class)
    fun deleteBookmarkPdf(bookmarkStoryTable: BookmarkPdfTable): Boolean

    @Throws(SQLException::class)
    fun createOrUpdateBookmarkPdf(bookmarkStoryTable: BookmarkPdfTable): Boolean

    /**
     * Returns a non-null Date, the type that BookmarkNetworkRepository.getBookmarks takes.
     */
    @Throws(SQLException::class)
    fun getLatestBookmarkSyncDate(): Date
}
