/*
 * Converts library data between the catalog DTO, the LibraryIssueTable row and the view types.
 * mapLibraryIssueItemDto fills a row from a DTO, replacing missing values with 0, empty text,
 * false or the epoch date. mapLibraryIssueTable turns a row back into a LibraryIssueView, and
 * mapLibraryIssueTables does this for a list. The bookmark mappers build a BookmarkView from a PDF
 * or story bookmark. They attach the row's view when a row is given and derive listId through
 * getStoryId.
 */
package com.calnovo.baseapplication.common.data.database.mapper.mapping

import app.bookmarks.model.AccessType
import app.bookmarks.model.BookmarkView
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.ParcelableFlag
import app.catalog.dto.LibraryIssueItemDto
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.util.Date

val mapLibraryIssueItemDto: (LibraryIssueItemDto) -> LibraryIssueTable = {
    LibraryIssueTable().apply {
        issueId = it.id
        // With no publication, both the publication id and its name are stored as 0 and empty
        // text.
        publicationId = it.publication?.id ?: 0
        legacyIssueId = it.legacyIssueId
        entitlementId = it.entitlement?.id ?: 0
        checkoutId = it.checkout?.id ?: 0
        publicationName = it.publication?.name ?: ""
        name = it.name ?: ""
        isAllow = it.isAllow ?: false
        coverImage = it.coverImage
        // Missing dates become the epoch, Date(0L), so this mapper never writes null dates.
        coverDate = it.coverDate ?: Date(0L)
        addedAt = it.addedAt ?: Date(0L)
        publishDate = it.publishDate ?: Date(0L)
        // These flags are true only when the source value is exactly 1; a null publication makes
        // the allow flags false.
        isHasXml = it.hasXml == 1
        isHasPdf = it.hasPdf == 1
        isAllowXml = it.publication?.allowXml == 1
        isAllowPdf = it.publication?.allowPdf == 1
        isRightToLeft = it.binding == 1
        accessType = it.accessType ?: 0
        status = it.status
        entitlementStatus = it.entitlement?.status ?: 0
    }
}

/**
 * Fields the row does not hold are fixed: size is always 0L and progress 0f.
 */
val mapLibraryIssueTable: (LibraryIssueTable) -> LibraryIssueView = {
    LibraryIssueView(
        id = it.id,
        issueId = it.issueId,
        publicationId = it.publicationId,
        issueLegacyId = it.legacyIssueId,
        name = it.name,
        publicationName = it.publicationName,
        coverImage = it.coverImage ?: "",
        date = it.publishDate ?: Date(0L),
        entitledAt = it.addedAt ?: Date(0L),
        isHasPdf = it.isHasPdf,
        isHasXml = it.isHasXml,
        isAllowPdf = it.isAllowPdf,
        isAllowXml = it.isAllowXml,
        isExpired = !it.isAllow,
        accessType = if (it.accessType == 2) {
            // Access type 2 marks a checkout issue; every other value, including zero from a
            // missing source, is an entitlement.
            AccessType.Expired
        } else {
            // Any accessType other than 2, including the 0 stored when the DTO had none, maps to
            // Limited.
            AccessType.Limited
        },
        size = 0L,
        progress = 0f,
        isRightToLeft = it.isRightToLeft,
        isArchived = it.isArchived
    )
}

/**
 * Maps each row in order; an empty list gives an empty list.
 */
val mapLibraryIssueTables: (List<LibraryIssueTable>) -> List<LibraryIssueView> = {
    it.map(mapLibraryIssueTable)
}

/**
 * A PDF bookmark fills only the PDF fields, leaving the story fields null. Its createdAt comes
 * from updatedAt, and a null issue row gives a null myLibraryIssueView. For listId, pdfIndex 3 and
 * bookmark id 45 give "345", which parses to 345. If the joined digits exceed the Int range, the
 * string's hashCode is used instead.
 */
val mapPdfBookmark: (PdfBookmark, LibraryIssueTable?) -> BookmarkView =
    { pdfBookmark, libraryIssue ->
        BookmarkView(
            id = pdfBookmark.pdfBookmarkId,
            myLibraryIssueView = libraryIssue?.let(mapLibraryIssueTable),
            publicationId = pdfBookmark.publicationId,
            issueId = pdfBookmark.issueId,
            storyId = null,
            pdfIndex = pdfBookmark.pdfIndex,
            publicationName = pdfBookmark.publicationName,
            issueName = pdfBookmark.issueName,
            storyTitle = null,
            storyThumbnail = null,
            pdfThumbNail = pdfBookmark.pdfThumbnail,
            issueCover = pdfBookmark.issueCover,
            folioNumber = pdfBookmark.folioNumber,
            createdAt = pdfBookmark.updatedAt,
            publishDate = pdfBookmark.publishDate,
            isPdf = true,
            listId = getStoryId(pdfBookmark.pdfIndex, pdfBookmark.pdfBookmarkId),
            ownerId = pdfBookmark.ownerId,
            fingerprint = pdfBookmark.fingerprint
        )
    }

/**
 * A story bookmark sets the PDF fields to null and folioNumber to empty text. Its listId joins
 * storyId and bookmarkId the same way.
 */
val mapStoryBookmark: (StoryBookmark, LibraryIssueTable?) -> BookmarkView =
    { storyBookmark, libraryIssue ->
        BookmarkView(
            id = storyBookmark.bookmarkId,
            myLibraryIssueView = libraryIssue?.let(mapLibraryIssueTable),
            publicationId = storyBookmark.publicationId,
            issueId = storyBookmark.issueId,
            storyId = storyBookmark.storyId,
            pdfIndex = null,
            publicationName = storyBookmark.publicationName,
            issueName = storyBookmark.issueName,
            storyTitle = storyBookmark.storyTitle,
            storyThumbnail = storyBookmark.storyThumbnail,
            pdfThumbNail = null,
            issueCover = storyBookmark.issueCover,
            folioNumber = "",
            createdAt = storyBookmark.createdAt,
            publishDate = storyBookmark.publishDate,
            isPdf = false,
            listId = getStoryId(storyBookmark.storyId, storyBookmark.bookmarkId),
            ownerId = storyBookmark.ownerId,
            fingerprint = storyBookmark.fingerprint
        )
    }

// Builds an id by joining the decimal digits of both values.
private fun getStoryId(index: Int, bookmarkId: Int) =
    "$index$bookmarkId".let { joined -> joined.toIntOrNull() ?: joined.hashCode() }
