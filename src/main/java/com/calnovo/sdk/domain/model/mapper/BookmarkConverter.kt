/*
 * Converts bookmarks between database rows, the domain StoryBookmark and PdfBookmark models, and
 * web-service BookmarkDto objects. It has one function for each direction. The two convert
 * functions pass a list of rows through mapToStoryBookmark or mapToPdfBookmark. They then replace
 * each thumbnail with a local file path when FileSystemRepository reports that the file exists.
 * The mapTo*Table functions go the other way to build rows for writing. The BookmarkDto overloads
 * build domain models from server data, with -1 in the id slot and isDeleted in the Boolean slot
 * that rows fill from status == 0.
 */
package com.calnovo.sdk.domain.model.mapper

import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.FileSystemRepository
import java.net.MalformedURLException
import java.net.URL

/**
 * Holds no fields. Each function depends only on its arguments and, for the convert functions, on
 * the FileSystemRepository passed in.
 */
object BookmarkConverter {

    /**
     * Builds one StoryBookmark per row, in input order, and an empty input gives an empty list. If
     * a non-empty stored thumbnail cannot be parsed as a URL, the URL constructor throws
     * MalformedURLException, and that aborts the whole list.
     */
    @Throws(MalformedURLException::class)
    fun convertStoryBookmarks(storyBookmarkTables: List<BookmarkStoryTable>,
                              fileSystemRepository: FileSystemRepository): List<StoryBookmark> {
        val storyBookmarks = mutableListOf<StoryBookmark>()
        storyBookmarkTables.forEach { it ->
            val storyBookmark = BookmarkConverter.mapToStoryBookmark(it)
            // A null or empty thumbnail skips the file lookup. Otherwise the candidate local file
            // is the story file, in the bookmark's publication, issue and story, named by
            // getFileNameFromUrl for that URL.
            val thumbnailFile =
                    if (storyBookmark.storyThumbnail.isNullOrEmpty()) null
                    else fileSystemRepository.getStoryFile(
                            publicationId = storyBookmark.publicationId,
                            issueId = storyBookmark.issueId,
                            storyId = storyBookmark.storyId,
                            fileName = fileSystemRepository.getFileNameFromUrl(URL(storyBookmark.storyThumbnail)))
            // The check `?.exists() == true` treats a null file (no thumbnail) the same as a
            // missing file. Example: thumbnail set and file on disk gives the local path;
            // thumbnail set but file absent, or thumbnail empty, keeps the stored string.
            if (thumbnailFile?.exists() == true) {
                storyBookmark.storyThumbnail = thumbnailFile.path
            } else {
                // Reassigns the same value that mapToStoryBookmark already copied, so a bookmark
                // with no local file keeps the row's thumbnail unchanged.
                storyBookmark.storyThumbnail = it.storyThumbnail
            }
            storyBookmarks.add(storyBookmark)
        }
        return storyBookmarks
    }

    /**
     * Follows the same pattern as convertStoryBookmarks. Here the thumbnail file is located by
     * publication, issue and page index alone, so no URL is parsed and the stored pdfThumbnail
     * plays no part in the lookup.
     */
    @Throws(MalformedURLException::class)
    fun convertPdfBookmarks(pdfBookmarkTables: List<BookmarkPdfTable>,
                            fileSystemRepository: FileSystemRepository): List<PdfBookmark> {
        val pdfBookmarks = mutableListOf<PdfBookmark>()
        pdfBookmarkTables.forEach { it ->
            val pdfBookmark = BookmarkConverter.mapToPdfBookmark(it)
            val thumbnailFile = fileSystemRepository
                    .getPdfThumbFile(pdfBookmark.publicationId, pdfBookmark.issueId, pdfBookmark.pdfIndex)
            // getPdfThumbFile returns a non-null File, so exists() is called directly. When the
            // file is absent, the row's pdfThumbnail is kept.
            if (thumbnailFile.exists()) {
                pdfBookmark.pdfThumbnail = thumbnailFile.path
            } else {
                pdfBookmark.pdfThumbnail = it.pdfThumbnail
            }
            pdfBookmarks.add(pdfBookmark)
        }
        return pdfBookmarks
    }

    /**
     * Copies a row field by field and keeps its database id. The Boolean is true only when status
     * is exactly 0: status 0 gives true, 1 gives false, and null gives false.
     */
    fun mapToStoryBookmark(bookmarkStoryTable: BookmarkStoryTable): StoryBookmark =
            StoryBookmark(
                    bookmarkStoryTable.id,
                    bookmarkStoryTable.publicationId,
                    bookmarkStoryTable.issueId,
                    bookmarkStoryTable.storyId,
                    bookmarkStoryTable.storyTitle,
                    bookmarkStoryTable.storyThumbnail,
                    bookmarkStoryTable.publicationName,
                    bookmarkStoryTable.issueName,
                    bookmarkStoryTable.issueCover,
                    bookmarkStoryTable.modificationDate,
                    bookmarkStoryTable.createdAt,
                    bookmarkStoryTable.publishDate,
                    bookmarkStoryTable.status?.let { it == 0 } ?: false,
                    bookmarkStoryTable.ownerId,
                    bookmarkStoryTable.fingerprint
            )

    /**
     * Builds a row for insert or update. The bookmark's id is not passed, and three constructor
     * slots get null. The bookmark's own fingerprint field is not read; the fingerprint argument
     * goes to setFingerprintByDefault instead.
     */
    fun mapToStoryBookmarkTable(storyBookmark: StoryBookmark, fingerprint: Int): BookmarkStoryTable =
            BookmarkStoryTable(
                    storyBookmark.publicationId,
                    storyBookmark.issueId,
                    storyBookmark.storyId,
                    storyBookmark.storyTitle,
                    storyBookmark.storyThumbnail,
                    storyBookmark.publicationName,
                    storyBookmark.issueName,
                    storyBookmark.issueCover,
                    null,
                    null,
                    storyBookmark.publishDate,
                    storyBookmark.ownerId,
                    null
            ).apply {
                setFingerprintByDefault(fingerprint)
                // Assigned after construction, so the row's createdAt is the bookmark's whatever
                // the constructor set.
                createdAt = storyBookmark.createdAt
            }

    /**
     * PDF counterpart of mapToStoryBookmark, with pdfIndex and folioNumber in place of the story
     * fields. The same status rule applies: only status 0 gives true.
     */
    fun mapToPdfBookmark(bookmarkPdfTable: BookmarkPdfTable): PdfBookmark =
            PdfBookmark(
                    bookmarkPdfTable.id,
                    bookmarkPdfTable.publicationId,
                    bookmarkPdfTable.issueId,
                    bookmarkPdfTable.pdfIndex,
                    bookmarkPdfTable.publicationName,
                    bookmarkPdfTable.issueName,
                    bookmarkPdfTable.issueCover,
                    bookmarkPdfTable.pdfThumbnail,
                    bookmarkPdfTable.folioNumber,
                    bookmarkPdfTable.modificationDate,
                    bookmarkPdfTable.createdAt,
                    bookmarkPdfTable.publishDate,
                    bookmarkPdfTable.status?.let { it == 0 } ?: false,
                    bookmarkPdfTable.ownerId,
                    bookmarkPdfTable.fingerprint
            )

    /**
     * PDF counterpart of mapToStoryBookmarkTable. The id is omitted, the last constructor slot is
     * null, the fingerprint comes from the argument and createdAt is copied after construction.
     */
    fun mapToPdfBookmarkTable(pdfBookmark: PdfBookmark, fingerprint: Int): BookmarkPdfTable =
            BookmarkPdfTable(
                    pdfBookmark.publicationId,
                    pdfBookmark.issueId,
                    pdfBookmark.pdfIndex,
                    pdfBookmark.publicationName,
                    pdfBookmark.issueName,
                    pdfBookmark.issueCover,
                    pdfBookmark.pdfThumbnail,
                    pdfBookmark.folioNumber,
                    pdfBookmark.publishDate,
                    pdfBookmark.ownerId,
                    null
            ).apply {
                setFingerprintByDefault(fingerprint)
                createdAt = pdfBookmark.createdAt
            }

    /**
     * Builds a PdfBookmark from server data. Integer.parseInt throws NumberFormatException for
     * non-numeric ids or page; for example, page "12" gives pdfIndex 12 but "12a" fails. updatedAt
     * fills the modification-date slot, and uuid fills the slot that the row mappers fill from
     * fingerprint. The -1 id never reaches a row, because mapToPdfBookmarkTable does not read the
     * id.
     */
    fun mapToPdfBookmark(bookmarkDto: BookmarkDto) =
            PdfBookmark(
                    -1,
                    Integer.parseInt(bookmarkDto.publicationId),
                    Integer.parseInt(bookmarkDto.issueId),
                    Integer.parseInt(bookmarkDto.page),
                    bookmarkDto.publicationName,
                    bookmarkDto.issueName,
                    bookmarkDto.issueCover,
                    bookmarkDto.thumbnail,
                    bookmarkDto.folioNumber,
                    bookmarkDto.updatedAt,
                    bookmarkDto.createdAt,
                    bookmarkDto.publishDate,
                    bookmarkDto.isDeleted,
                    bookmarkDto.userId.toLong(),
                    bookmarkDto.uuid)

    /**
     * Story counterpart of the DTO overload. articleId becomes storyId through parseInt, under the
     * same NumberFormatException rule, and articleTitle becomes the story title. The -1 id,
     * isDeleted and uuid are handled as in the PDF overload.
     */
    fun mapToStoryBookmark(bookmarkDto: BookmarkDto) =
            StoryBookmark(
                    -1,
                    Integer.parseInt(bookmarkDto.publicationId),
                    Integer.parseInt(bookmarkDto.issueId),
                    Integer.parseInt(bookmarkDto.articleId),
                    bookmarkDto.articleTitle,
                    bookmarkDto.thumbnail,
                    bookmarkDto.publicationName,
                    bookmarkDto.issueName,
                    bookmarkDto.issueCover,
                    bookmarkDto.updatedAt,
                    bookmarkDto.createdAt,
                    bookmarkDto.publishDate,
                    bookmarkDto.isDeleted,
                    bookmarkDto.userId.toLong(),
                    bookmarkDto.uuid
            )
}
