/*
 * Declares suspending server calls that fetch, upload and delete bookmarks. The fetched
 * BookmarkDto objects are the input type of BookmarkConverter's DTO mappers.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.MessageResponseDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.util.Date

/**
 * Remote bookmark sync; every call suspends and reports failures as CalnovoException.
 */
interface BookmarkNetworkRepository {

    /**
     * Takes a non-null Date, the same type that DatabaseRepository.getLatestBookmarkSyncDate
     * returns.
     */
    @Throws(CalnovoException::class)
    suspend fun getBookmarks(date: Date): List<BookmarkDto>

    /**
     * Uploads story and PDF bookmarks together in one call and returns a single
     * MessageResponseDto.
     */
    @Throws(CalnovoException::class)
    suspend fun putBookmarks(storyBookmarks: List<StoryBookmark>,
                             pdfBookmarks: List<PdfBookmark>): MessageResponseDto

    @Throws(CalnovoException::class)
    suspend fun deleteBookmarks(ids: List<String>): MessageResponseDto
}
