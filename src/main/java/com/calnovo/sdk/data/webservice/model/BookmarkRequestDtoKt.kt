/*
 * Converts story and PDF bookmarks into the web service's request body, formatting dates as UTC
 * timestamps. Both mappers take the project id from the caller and turn numeric ids into strings.
 */
@file:JvmName("BookmarkRequestDtoKt")

package com.calnovo.sdk.data.webservice.model

import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * A new formatter is built on every call, and because its zone is UTC the Z pattern always writes
 * +0000 as the offset.
 */
internal fun Date.toApiFormat(): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}

/**
 * Text bookmarks are sent as type TEXT with blank page and folio fields, and the update time goes
 * out as created_at.
 */
internal fun StoryBookmark.toBookmarkRequestDto(projectId: String): BookmarkRequestDto = BookmarkRequestDto(
    uuid = fingerprint,
    userId = ownerId.toString(),
    type = "TEXT",
    projectId = projectId,
    publicationId = publicationId.toString(),
    issueName = issueName,
    page = "",
    thumbnail = storyThumbnail,
    createdAt = updatedAt.toApiFormat(),
    issueId = issueId.toString(),
    issueCover = issueCover,
    articleTitle = storyTitle,
    publicationName = publicationName,
    publishDate = publishDate.toApiFormat(),
    folioNumber = "",
    articleId = storyId.toString()
)

/**
 * PDF bookmarks are sent as type PDF with the page index as a string, and the article fields are
 * left blank.
 */
internal fun PdfBookmark.toBookmarkRequestDto(projectId: String): BookmarkRequestDto = BookmarkRequestDto(
    uuid = fingerprint,
    userId = ownerId.toString(),
    type = "PDF",
    projectId = projectId,
    publicationId = publicationId.toString(),
    issueName = issueName,
    page = pdfIndex.toString(),
    thumbnail = pdfThumbnail,
    createdAt = updatedAt.toApiFormat(),
    issueId = issueId.toString(),
    issueCover = issueCover,
    articleTitle = "",
    publicationName = publicationName,
    publishDate = publishDate.toApiFormat(),
    folioNumber = folioNumber,
    articleId = ""
)
