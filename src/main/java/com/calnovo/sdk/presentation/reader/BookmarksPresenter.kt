/*
 * Gives reader screens a shared base for reading and writing PDF page bookmarks and story
 * bookmarks through a BookmarkInteractor. Every write, including removal, goes through one
 * create-or-update path handed to launchTask with the stored dispatchers. Lookups call the
 * interactor directly and return its result, and PDF lookups shift the page number down by one
 * first.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log
import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.common.launchTask
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.sql.SQLException

/**
 * Log tag for failed writes, taken from the class's simple name.
 */
private val TAG = BookmarksPresenter::class.java.simpleName

abstract class BookmarksPresenter(internal val bookmarkInteractor: BookmarkInteractor,
                                  private val coroutineDispatchers: ReaderCoroutineDispatchers = ReaderCoroutineDispatchers()) {

    /**
     * Wraps the single bookmark in a one-element list for the interactor. A failure reported to
     * the error handler is only logged, so callers get neither a result nor an error signal.
     */
    private fun createOrUpdatePdfBookmark(bookmark: PdfBookmark) {
        launchTask(
            work = {
                bookmarkInteractor.createOrUpdatePdfBookmarks(arrayListOf(bookmark))
            },
            errorHandler = {
                Log.e(TAG, "Something went wrong while trying to create bookmark")
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun createOrUpdateStoryBookmark(bookmark: StoryBookmark) {
        launchTask(
            work = {
                bookmarkInteractor.createOrUpdateStoryBookmarks(arrayListOf(bookmark))
            },
            errorHandler = {
                Log.e(TAG, "Something went wrong while trying to create bookmark")
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    fun createPdfBookmark(pdfBookmark: PdfBookmark) = createOrUpdatePdfBookmark(pdfBookmark)

    fun createStoryBookmark(storyBookmark: StoryBookmark) = createOrUpdateStoryBookmark(storyBookmark)

    @Throws(SQLException::class)
    fun getBookmarkStory(publicationId: Int, issueId: Int, articleId: Int) = bookmarkInteractor.getStoryBookmark(publicationId, issueId, articleId)

    fun getPdfBookmark(publicationId: Int, issueId: Int, page: Int): PdfBookmark? {
        // Pages above zero move down by one, so page 5 queries 4. Zero and negative pages stay as
        // they are, so both page 1 and page 0 query 0.
        val calculatedPage = if (page > 0) page - 1 else page
        return bookmarkInteractor.getPdfBookmark(publicationId, issueId, calculatedPage)
    }

    fun isPdfBookmark(publicationId: Int, issueId: Int, page: Int): Boolean {
        val calculatedPage = if (page > 0) page - 1 else page
        // Returns false both when no bookmark exists (null) and when the stored one is flagged
        // deleted.
        return bookmarkInteractor.getPdfBookmark(publicationId, issueId, calculatedPage)?.isDeleted == false
    }

    @Throws(SQLException::class)
    fun isStoryBookmark(publicationId: Int, issueId: Int, articleId: Int) =
            bookmarkInteractor.getStoryBookmark(publicationId, issueId, articleId)?.isDeleted == false

    /**
     * Removal runs the same write as creation and does not change the bookmark, so the state of
     * the passed object decides what is stored.
     */
    fun removePdfBookmark(pdfBookmark: PdfBookmark) = createOrUpdatePdfBookmark(pdfBookmark)

    fun removeStoryBookmark(storyBookmark: StoryBookmark) = createOrUpdateStoryBookmark(storyBookmark)
}
