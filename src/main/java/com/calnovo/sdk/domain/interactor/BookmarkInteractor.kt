package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark

import java.sql.SQLException

/**
 * Interface with main features associated to retrieve, save and update bookmarks.
 */
interface BookmarkInteractor {

    /**
     * Get PDF bookmark for the specified page, if any.
     *
     * @param publicationId The id of the publication.
     * @param issueId and of the issue.
     * @param pageNumber the page identifier.
     * @return [PdfBookmark], null otherwise.
     */
    fun getPdfBookmark(publicationId: Int, issueId: Int, pageNumber: Int): PdfBookmark?

    /**
     * Get Story bookmark for the specified story, if any.
     *
     * @param publicationId The id of the publication.
     * @param issueId and of the issue.
     * @param storyId the story identifier.
     * @return [StoryBookmark], null otherwise.
     */
    @Throws(SQLException::class)
    fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): StoryBookmark?

    /**
     * Inserts or modifies the specified bookmark list.
     *
     * @param bookmarkList The list with the [PdfBookmark] to be created or modified.
     */
    @Throws(CalnovoErrorType.ContentError::class, CalnovoErrorType.InternalError::class)
    suspend fun createOrUpdatePdfBookmarks(bookmarkList: List<PdfBookmark>)

    /**
     * Inserts or modifies the specified bookmark list.
     *
     * @param bookmarkList The list with the [StoryBookmark] to be created or modified.
     */
    @Throws(CalnovoErrorType.ContentError::class, CalnovoErrorType.InternalError::class)
    suspend fun createOrUpdateStoryBookmarks(bookmarkList: List<StoryBookmark>)

    /**
     * @return All [PdfBookmark] that have been scanned in the bookmark archive or loaded
     * directly from DB (i.e. after a first sync, or future download on the same device).
     */
    fun getAllPdfBookmarks(): List<PdfBookmark>?

    /**
     * @return All [StoryBookmark] that have been scanned in the bookmark archive or loaded
     * directly from DB (i.e. after a first sync, or future download on the same device).
     */
    fun getAllStoryBookmarks(): List<StoryBookmark>?

    /**
     * Check if any bookmark has been set to the specified issue.
     *
     * @param publicationId The id of the publication.
     * @param issueId and of the issue.
     * @return true if at least one bookmark exists for this issue, false otherwise.
     */
    @Throws(SQLException::class)
    fun hasBookmarks(publicationId: Int, issueId: Int): Boolean

    /**
     * Synchronize the bookmarks from file to database.
     */
    @Throws(CalnovoErrorType.InternalError::class)
    suspend fun syncBookmarks()
}
