/*
 * Serves the PDF reader for the single issue given at construction. It reads stories, page folios
 * and story-per-page rows from the database and records the last read page with PDF as the mode.
 * It resolves local thumbnail files from their URLs and keeps the reader theme and screen
 * brightness in the user repository. Every issue-scoped lookup here uses issueInformation, except
 * getFolioNumberFromPageIndex, which takes its issue id as a parameter.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConfigurationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.sql.SQLException

/**
 * Log tag used when saving the reading position fails.
 */
private val TAG = PdfReaderInteractorImpl::class.java.simpleName

class PdfReaderInteractorImpl(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val issueInformation: IssueInformation,
    private var userRepository: UserRepository,
    private val configurationRepository: ConfigurationRepository
) : BasePdfPagesInteractorImpl(databaseRepository, fileSystemRepository),
    PdfReaderInteractor {

    override fun isTextModeEnable(): Boolean = configurationRepository.isTextReadingModeEnable

    override fun getIssueStories(): List<StoriesTable> =
        databaseRepository.getIssueStories(issueId = issueInformation.issueId)

    /**
     * Returns an empty string when no page exists at that index or it has no folio number.
     */
    override fun getFolioNumberFromPageIndex(issueId: Int, pageIndex: Int): String =
        databaseRepository.getPageByIndex(
            issueId = issueId,
            pageIndex = pageIndex
        )?.folioNumber ?: ""

    /**
     * If the issue row is missing nothing is saved. An SQLException is logged and swallowed, so
     * callers never see a failure.
     */
    override fun saveCurrentPageAndMode(pageIndex: Int) {
        try {
            databaseRepository.getIssue(issueId = issueInformation.issueId)
                ?.let { issue ->
                    issue.lastReadPosition = pageIndex
                    issue.lastReaderMode = ReadMode.PDF

                    databaseRepository.createOrUpdateIssue(issue)
                }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
    }

    override fun getStoryPageTablesPerIssue(): List<StoryPdfTable> =
        databaseRepository.getStoriesPerPageOnIssue(issueId = issueInformation.issueId)

    /**
     * The URL constructor throws MalformedURLException for an invalid thumbnailUrl. The local file
     * is addressed by publication, issue and story, plus the file name taken from the URL.
     */
    @Throws(MalformedURLException::class)
    override fun getLocalStoryThumbnailPath(storyId: Int, thumbnailUrl: String): File =
        fileSystemRepository.getStoryFile(
            publicationId = issueInformation.publicationId,
            issueId = issueInformation.issueId,
            storyId = storyId,
            fileName = fileSystemRepository.getFileNameFromUrl(
                url = URL(thumbnailUrl)
            )
        )

    /**
     * The theme is stored as its value and turned back into a ReaderTheme by getReaderTheme when
     * read.
     */
    override fun saveReaderThemeOnPreferences(theme: ReaderTheme) {
        userRepository.readerTheme = theme.value
    }

    override fun getReaderThemeFromPreferences(): ReaderTheme =
        getReaderTheme(userRepository.readerTheme)

    override fun saveScreenBrightnessOnPreferences(brightness: Int) {
        userRepository.readerScreenBrightness = brightness
    }

    override fun getReaderScreenBrightnessFromPreferences(): Int =
        userRepository.readerScreenBrightness
}
