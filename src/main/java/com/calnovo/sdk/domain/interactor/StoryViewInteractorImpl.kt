/*
 * Carries out the story-screen contract by passing calls to the database and user repositories.
 * Preferences go through mapping functions that turn the raw stored values into ReaderTheme and
 * ReaderFontSize. Most queries throw SQLException straight to the caller. The image query instead
 * wraps its result or its failure in an Observable.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import rx.Observable
import java.sql.SQLException

internal class StoryViewInteractorImpl(
        private val databaseRepository: DatabaseRepository,
        private val userRepository: UserRepository) : StoryViewInteractor {

    /**
     * The raw stored theme is read on each call and converted by getReaderTheme. How it handles an
     * unknown value is decided there.
     */
    override fun getReaderThemeFromPreferences(): ReaderTheme
            = getReaderTheme(userRepository.readerTheme)

    override fun getFontSizeFromPreferences(): ReaderFontSize
            = getReaderFontSize(userRepository.readerFontSize)

    /**
     * Nothing is caught here, so a failed query reaches the caller as a SQLException.
     */
    @Throws(SQLException::class)
    override fun getStoryTableFromDB(issueId: Int, storyId: Int): StoriesTable
            = databaseRepository.getStoryById(issueId, storyId)

    @Throws(SQLException::class)
    override fun isStoryDownloading(issueId: Int, storyId: Int, cydenexId: Int): Boolean
            = databaseRepository.isStoryDownloading(issueId, storyId, cydenexId)

    /**
     * The query runs at once, when this method is called, and not when the Observable is
     * subscribed. Its result is then fixed for every subscriber.
     */
    override fun getImageList(issueId: Int, storyId: Int): Observable<List<StoriesImageTable>?>
            = try {
        Observable.just(databaseRepository.getStoryImagesByStoryId(issueId, storyId))
    } catch (ex: SQLException) {
        // A SQLException becomes an onError signal rather than a thrown exception. Any other
        // exception from the query is still thrown to the caller.
        Observable.error(ex)
    }

    @Throws(SQLException::class)
    override fun getStoryImageByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable>
            = databaseRepository.getStoryImagesByImageUrl(issueId, storyId, imageUrl)

}
