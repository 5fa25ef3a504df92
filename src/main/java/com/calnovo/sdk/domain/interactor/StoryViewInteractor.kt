/*
 * Contract for the story screen, giving reader preferences mapped to their enums, story records
 * and that story's image records. All lookups are keyed by issue and story ids.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import rx.Observable
import java.sql.SQLException

internal interface StoryViewInteractor {
    fun getReaderThemeFromPreferences(): ReaderTheme
    fun getFontSizeFromPreferences(): ReaderFontSize
    @Throws(SQLException::class)
    fun getStoryTableFromDB(issueId: Int, storyId: Int): StoriesTable
    @Throws(SQLException::class)
    fun isStoryDownloading(issueId: Int, storyId: Int, cydenexId: Int): Boolean
    /**
     * This is the only query that reports database failure through the Observable rather than
     * throwing.
     */
    fun getImageList(issueId: Int, storyId: Int): Observable<List<StoriesImageTable>?>
    @Throws(SQLException::class)
    fun getStoryImageByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable>
}
