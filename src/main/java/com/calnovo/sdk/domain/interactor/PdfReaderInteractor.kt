package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.io.File
import java.net.MalformedURLException
import java.sql.SQLException

/**
 * Business logic of the PDF reader for the issue it was created with.
 */
interface PdfReaderInteractor : BasePdfPagesInteractor {
    fun isTextModeEnable(): Boolean

    fun getIssueStories(): List<StoriesTable>

    fun getFolioNumberFromPageIndex(issueId: Int, pageIndex: Int): String

    /**
     * The page index and the mode are saved in one call, and callers must handle SQLException.
     */
    @Throws(SQLException::class)
    fun saveCurrentPageAndMode(pageIndex: Int)

    fun getStoryPageTablesPerIssue(): List<StoryPdfTable>

    /**
     * Declared to throw MalformedURLException, so callers must handle a thumbnailUrl that cannot
     * be parsed.
     */
    @Throws(MalformedURLException::class)
    fun getLocalStoryThumbnailPath(storyId: Int, thumbnailUrl: String): File

    fun saveReaderThemeOnPreferences(theme: ReaderTheme)

    fun getReaderThemeFromPreferences(): ReaderTheme

    fun saveScreenBrightnessOnPreferences(brightness: Int)

    fun getReaderScreenBrightnessFromPreferences(): Int
}
