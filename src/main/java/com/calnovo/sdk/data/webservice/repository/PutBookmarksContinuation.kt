/*
 * Uploads story and PDF bookmarks in a single request: both lists are mapped to BookmarkRequestDto
 * with one shared user id, joined, sent through calnovoApi and validated.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.model.BookmarkRequestDto
import com.calnovo.sdk.data.webservice.model.toBookmarkRequestDto
import com.calnovo.sdk.data.webservice.validate
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark

internal suspend fun BookmarkNetworkRepositoryImpl.putBookmarks(
    storyBookmarks: List<StoryBookmark>,
    pdfBookmarks: List<PdfBookmark>
) = run {
    // The id stamped on every bookmark is userRepository.projectId as a string, not a separate
    // user id.
    val userId = userRepository.projectId.toString()
    val requestBody: MutableList<BookmarkRequestDto> =
        storyBookmarks.map { it.toBookmarkRequestDto(userId) }.toMutableList()
    // Story bookmarks stay first and PDF bookmarks follow; with both lists empty, an empty body is
    // still sent.
    requestBody.addAll(pdfBookmarks.map { it.toBookmarkRequestDto(userId) })
    calnovoApi.putBookmarks(requestBody).validate()
}
