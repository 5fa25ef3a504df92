/*
 * Sends bookmark reads, deletions and uploads to CalnovoApi, reading the user and project ids from
 * UserRepository at call time rather than at construction. Each method builds its request values
 * inside its retryIO block, calls one API endpoint, and returns whatever validate() yields from
 * that response.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.common.retryIO
import com.calnovo.sdk.data.webservice.CalnovoApi
import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.MessageResponseDto
import com.calnovo.sdk.data.webservice.model.toApiFormat
import com.calnovo.sdk.data.webservice.model.toBookmarkRequestDto
import com.calnovo.sdk.data.webservice.validate
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.UserRepository

import java.util.Date

/**
 * Bookmark sync against the Calnovo API; every call is wrapped in retryIO.
 */
internal class BookmarkNetworkRepositoryImpl(
    val calnovoApi: CalnovoApi,
    val userRepository: UserRepository
) : BookmarkNetworkRepository {
    
    override suspend fun getBookmarks(from: Date): List<BookmarkDto> = retryIO {
        // The single current user id is sent as the userIds string, and the from date is formatted
        // with toApiFormat before sending.
        calnovoApi.getBookmarks(
            userIds = userRepository.userId.toString(),
            from = from.toApiFormat()
        ).validate()
    }
    
    override suspend fun deleteBookmarks(bookmarkIds: List<String>): MessageResponseDto = retryIO {
        calnovoApi.deleteBookmarks(
            bookmarkIds.map {
                // Each id becomes its own request object in input order; duplicate ids are kept,
                // and an empty list maps to an empty request list.
                BookmarkDeleteRequestDto(id = it)
            }
        ).validate()
    }
    
    override suspend fun putBookmarks(
        storyBookmarks: List<StoryBookmark>,
        pdfBookmarks: List<PdfBookmark>
    ): MessageResponseDto = retryIO {
        // The project id is stamped on every bookmark as its user id.
        val projectId = userRepository.projectId.toString()
        val storyBookmarkRequests = storyBookmarks.map {
            it.toBookmarkRequestDto(projectId)
        }
        val pdfBookmarkRequests = pdfBookmarks.map {
            it.toBookmarkRequestDto(projectId)
        }
        
        // Story requests come first, then PDF ones, each keeping its input order: 2 story
        // bookmarks and 1 PDF bookmark give 3 requests, with the PDF one last.
        val bookmarkRequests = storyBookmarkRequests + pdfBookmarkRequests
        calnovoApi.putBookmarks(bookmarkRequests).validate()
    }
}
