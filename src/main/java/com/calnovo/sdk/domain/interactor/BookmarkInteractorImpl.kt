/*
 * Keeps PDF and story bookmarks in the local database and reconciles them with a remote bookmark
 * service. Create or update calls store bookmarks as unsynchronized, then run syncBookmarks. It
 * fetches remote bookmarks using the latest sync date, saves those missing locally or newer than
 * the local copy, and then uploads every local bookmark still unsynchronized: live ones as puts,
 * deleted ones as deletes. Each save writes a BookmarkConverter table row tagged with projectId, a
 * synchronized flag and a status of 0 for deleted or 1 otherwise.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import java.sql.SQLException

private val TAG = BookmarkInteractorImpl::class.java.simpleName

internal class BookmarkInteractorImpl(
    private val userRepository: UserRepository,
    private val databaseRepository: DatabaseRepository,
    private val bookmarkNetworkRepository: BookmarkNetworkRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val projectId: Int
) : BookmarkInteractor {

    @Throws(CalnovoErrorType.InternalError::class)
    override suspend fun createOrUpdatePdfBookmarks(bookmarks: List<PdfBookmark>) {
        // An empty list neither touches the database nor triggers a sync; the same holds for story
        // bookmarks.
        if (bookmarks.isNotEmpty()) {
            savePdfBookmarks(bookmarks, isSynchronized = false)
            syncBookmarks()
        }
    }

    @Throws(CalnovoErrorType.InternalError::class)
    override suspend fun createOrUpdateStoryBookmarks(bookmarks: List<StoryBookmark>) {
        if (bookmarks.isNotEmpty()) {
            saveStoryBookmarks(bookmarks, isSynchronized = false)
            syncBookmarks()
        }
    }

    /**
     * Passes deleted = true, unlike the local lookups used by syncBookmarks, which pass false.
     */
    override fun getAllPdfBookmarks(): List<PdfBookmark> {
        return BookmarkConverter.convertPdfBookmarks(
            databaseRepository.getPdfBookmarks(deleted = true), fileSystemRepository
        )
    }

    override fun getAllStoryBookmarks(): List<StoryBookmark> {
        return BookmarkConverter.convertStoryBookmarks(
            databaseRepository.getStoryBookmarks(deleted = true), fileSystemRepository
        )

    }

    /**
     * The arguments go to the repository in the order received; a missing row gives null.
     */
    override fun getPdfBookmark(issueId: Int, sectionId: Int, pageId: Int): PdfBookmark? {
        val bookmark = databaseRepository.getPdfBookmark(issueId, sectionId, pageId)
        return if (bookmark != null) BookmarkConverter.mapToPdfBookmark(bookmark) else null
    }

    @Throws(SQLException::class)
    override fun getStoryBookmark(issueId: Int, sectionId: Int, pageId: Int): StoryBookmark? {
        val bookmark = databaseRepository.getStoryBookmark(issueId, sectionId, pageId)
        return if (bookmark != null) BookmarkConverter.mapToStoryBookmark(bookmark) else null
    }

    /**
     * True when either the PDF table or the story table has a bookmark for the pair; the story
     * query runs only when the PDF query finds none.
     */
    @Throws(SQLException::class)
    override fun hasBookmarks(issueId: Int, productVersionId: Int): Boolean {
        return databaseRepository.getBookmarksPdfByIssue(issueId, productVersionId).isNotEmpty()
                || databaseRepository.getBookmarksStoryByIssue(
            issueId,
            productVersionId
        ).isNotEmpty()
    }

    /**
     * Makes the required requests to the server to sync the bookmarks: remote bookmarks that are
     * new or newer than the local ones are saved, then the unsynchronized local bookmarks are uploaded.
     */
    @Throws(CalnovoErrorType.InternalError::class)
    override suspend fun syncBookmarks() {
        // Sync is skipped silently, without error, when there is no positive user id or bookmark
        // sync is not allowed.
        if (userRepository.userId <= 0L || !userRepository.isBookmarksSyncAllowed) {
            return
        }

        // The remote fetch is parameterised by the latest sync date stored in the database.
        val updateDate = databaseRepository.getLatestBookmarkSyncDate()

        val bookmarks = bookmarkNetworkRepository.getBookmarks(updateDate)

        // Remote bookmarks are split by type string, PDF or TEXT, into uuid lists; any other type
        // takes no part in the rest of the sync.
        val hashesPdf = bookmarks.filter { it.type == "PDF" }.map { it.uuid }
        val hashesStory = bookmarks.filter { it.type == "TEXT" }.map { it.uuid }

        if (bookmarks.isNotEmpty()) {
            // Local snapshots are taken before any remote bookmark is saved, so the newer-than
            // checks below compare against rows as they were before this sync.
            val localPdfBookmarks = getLocalPdfBookmarks()
            val localStoryBookmarks = getLocalStoryBookmarks()
            val localStoryHashes = localStoryBookmarks.map { it.fingerprint }
            val localPdfHashes = localPdfBookmarks.map { it.fingerprint }

            // Despite its name, this set holds remote story uuids with no local fingerprint,
            // meaning bookmarks new to this device; they are saved as already synchronized.
            val hashesIntersectionStory = hashesStory subtract localStoryHashes

            val fileHashesStory = mutableListOf<StoryBookmark>()
            // first() cannot fail here, because every hash was taken from bookmarks.
            hashesIntersectionStory.forEach { hash ->
                fileHashesStory += BookmarkConverter.mapToStoryBookmark(bookmarks.first { it.uuid == hash })
            }

            saveStoryBookmarks(fileHashesStory, true)

            // The same step for PDF bookmarks: remote uuids with no local fingerprint are saved as
            // synchronized.
            val hashesIntersectionPdf = hashesPdf subtract localPdfHashes

            val fileHashesPdf = mutableListOf<PdfBookmark>()
            hashesIntersectionPdf.forEach { hash ->
                fileHashesPdf += BookmarkConverter.mapToPdfBookmark(bookmarks.first { it.uuid == hash })
            }

            savePdfBookmarks(fileHashesPdf, true)
            Log.i(
                TAG,
                "${fileHashesStory.size + fileHashesPdf.size} new remote bookmarks have been added"
            )

            var localUpdates = 0

            // get local story updates using hashes
            val localHashesIntersectionStory = localStoryHashes intersect hashesStory
            // For uuids on both sides, the remote copy replaces the local one only when its
            // updatedAt is more than 1 ms later. E.g. with local 5000, remote 5002 updates but
            // 5001 does not, and an older remote copy never overwrites.
            localHashesIntersectionStory.forEach { hash ->
                val remoteBookmark = bookmarks.first { it.uuid == hash }
                val localBookmark = localStoryBookmarks.first { it.fingerprint == hash }
                if ((remoteBookmark.updatedAt.time - localBookmark.modificationDate.time) > 1) {
                    val storyBookmark = BookmarkConverter.mapToStoryBookmark(remoteBookmark)
                    saveStoryBookmarks(listOf(storyBookmark), true)
                    localUpdates++
                }
            }

            // get local pdf updates using hashes
            val localHashesIntersectionPdf = localPdfHashes intersect hashesPdf
            // The same rule for PDF bookmarks; localUpdates counts replacements across both types
            // and is only logged.
            localHashesIntersectionPdf.forEach { hash ->
                val remoteBookmark = bookmarks.first { it.uuid == hash }
                val localBookmark = localPdfBookmarks.first { it.fingerprint == hash }
                if ((remoteBookmark.updatedAt.time - localBookmark.modificationDate.time) > 1) {
                    val dbBookmarkPdf = BookmarkConverter.mapToPdfBookmark(remoteBookmark)
                    savePdfBookmarks(listOf(dbBookmarkPdf), true)
                    localUpdates++
                }
            }
            Log.i(TAG, "$localUpdates out of date bookmarks have been updated")
        }

        // Read again after the remote saves, so the upload pass sees the rows written above; those
        // were saved as synchronized and are not sent back.
        val dbLocalBookmarksPdf = getLocalPdfBookmarks()
        val dbLocalBookmarksStory = getLocalStoryBookmarks()

        var bookmarksUploaded = 0

        // This upload step runs even when the remote fetch returned nothing.
        val localBookmarkStory = dbLocalBookmarksStory.filter { !it.isSynchronized }

        if (localBookmarkStory.isNotEmpty()) {
            val newBookmarksStory = mutableListOf<StoryBookmark>()
            localBookmarkStory.forEach {
                newBookmarksStory += BookmarkConverter.mapToStoryBookmark(it)
            }
            // uploadStoryBookmarks splits the list into puts and deletes, and each is followed by
            // a local save that marks the rows synchronized.
            uploadStoryBookmarks(newBookmarksStory)
            bookmarksUploaded += newBookmarksStory.size
        }

        val localBookmarksPdf = dbLocalBookmarksPdf.filter { !it.isSynchronized }

        if (localBookmarksPdf.isNotEmpty()) {
            val newBookmarksPdf = mutableListOf<PdfBookmark>()
            localBookmarksPdf.forEach {
                newBookmarksPdf += BookmarkConverter.mapToPdfBookmark(it)
            }
            uploadPdfBookmarks(newBookmarksPdf)
            bookmarksUploaded += newBookmarksPdf.size
        }
        Log.i(TAG, "$bookmarksUploaded local bookmarks uploaded")
    }

    /**
     * The remote put comes before the local save, so if putBookmarks throws, the rows stay
     * unsynchronized and are picked up by the next sync.
     */
    internal suspend fun putStoryBookmarks(bookmarks: List<StoryBookmark>) {
        if (bookmarks.isNotEmpty()) {
            bookmarkNetworkRepository.putBookmarks(bookmarks, mutableListOf())
            saveStoryBookmarks(bookmarks, true)
        }
    }

    internal suspend fun putPdfBookmarks(bookmarks: List<PdfBookmark>) {
        if (bookmarks.isNotEmpty()) {
            // PDF bookmarks go in the second argument of putBookmarks and story bookmarks in the
            // first.
            bookmarkNetworkRepository.putBookmarks(
                mutableListOf(), bookmarks
            )

            savePdfBookmarks(bookmarks, true)
        }
    }

    /**
     * Remote deletion is by fingerprint only. The rows are then saved locally as synchronized;
     * bookmarks marked deleted get status 0 rather than being removed from the database.
     */
    internal suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        if (bookmarks.isNotEmpty()) {
            val fingerPrints = mutableListOf<String>()
            bookmarks.forEach {
                fingerPrints += it.fingerprint
            }

            bookmarkNetworkRepository.deleteBookmarks(fingerPrints)
            saveStoryBookmarks(bookmarks, true)
        }
    }

    internal suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        if (bookmarks.isNotEmpty()) {
            val fingerPrints = mutableListOf<String>()
            bookmarks.forEach {
                fingerPrints += it.fingerprint
            }

            bookmarkNetworkRepository.deleteBookmarks(fingerPrints)
            savePdfBookmarks(bookmarks, true)
        }
    }

    internal suspend fun uploadStoryBookmarks(bookmarks: List<StoryBookmark>) {
        if (bookmarks.isEmpty()) {
            return
        }
        // Empty halves do no harm: the put and delete helpers return early on an empty list.
        val putBookmarks = bookmarks.filter { !it.isDeleted }
        putStoryBookmarks(putBookmarks)
        val deleteBookmarks = bookmarks.filter { it.isDeleted }
        deleteStoryBookmarks(deleteBookmarks)
    }

    internal suspend fun uploadPdfBookmarks(bookmarks: List<PdfBookmark>) {
        if (bookmarks.isEmpty()) {
            return
        }
        val putBookmarks = bookmarks.filter { !it.isDeleted }
        putPdfBookmarks(putBookmarks)
        val deleteBookmarks = bookmarks.filter { it.isDeleted }
        deletePdfBookmarks(deleteBookmarks)
    }


    @Throws(SQLException::class)
    private fun getLocalPdfBookmarks() = databaseRepository.getPdfBookmarks(false)

    @Throws(SQLException::class)
    private fun getLocalStoryBookmarks() = databaseRepository.getStoryBookmarks(false)

    /**
     * Saves a list of bookmarks on the database.
     *
     * @param bookmarks The list of bookmarks.
     * @param isSynchronized True if the bookmarks are already synchronized with the server.
     */
    private fun saveStoryBookmarks(bookmarks: List<StoryBookmark>, isSynchronized: Boolean) {
        // Writes each bookmark separately. An SQLException is only logged and ends the loop,
        // leaving the remaining bookmarks unwritten without telling the caller.
        if (bookmarks.isNotEmpty()) {
            try {
                bookmarks.forEach {
                    val bookmarkImage =
                        BookmarkConverter.mapToStoryBookmarkTable(it, projectId)
                    bookmarkImage.isSynchronized = isSynchronized
                    bookmarkImage.status = if (it.isDeleted) 0 else 1
                    databaseRepository.createOrUpdateBookmarkStory(bookmarkImage)
                }
            } catch (e: SQLException) {
                Log.e(TAG, e.message, e)
            }
        }
    }

    /**
     * Saves a list of bookmarks on the database.
     *
     * @param bookmarks The list of bookmarks.
     * @param isSynchronized True if the bookmarks are already synchronized with the server.
     */
    private fun savePdfBookmarks(bookmarks: List<PdfBookmark>, isSynchronized: Boolean) {
        // Mirrors saveStoryBookmarks for PDF rows, including stopping at the first SQLException.
        if (bookmarks.isNotEmpty()) {
            try {
                bookmarks.forEach {
                    val bookmarkImage =
                        BookmarkConverter.mapToPdfBookmarkTable(it, projectId)
                    bookmarkImage.isSynchronized = isSynchronized
                    bookmarkImage.status = if (it.isDeleted) 0 else 1
                    databaseRepository.createOrUpdateBookmarkPdf(bookmarkImage)
                }
            } catch (e: SQLException) {
                Log.e(TAG, e.message, e)
            }
        }
    }
}
