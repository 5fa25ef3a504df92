/*
 * Builds table-of-contents entries by loading an issue's stories and mapping each one with its
 * pages.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.mapper.TocMapper
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.TocStory
import com.calnovo.sdk.domain.repository.DatabaseRepository
import java.sql.SQLException

internal class TocInteractorImpl(
        databaseRepository: DatabaseRepository,
        private val tocMapper: TocMapper) : BaseStoryInteractorImpl(databaseRepository), TocInteractor {

    /**
     * One pages query runs per story, so an issue with 3 stories makes 3 getPagesPerStory calls
     * after the story load. A SQLException at any point drops the whole list and returns null,
     * while an issue with no stories gives an empty list.
     */
    override fun getTocStories(issueInformation: IssueInformation): List<TocStory>? {
        try {
            val tableDbStories = getStoriesByIssueFromDb(issueInformation)
            val listStories = tableDbStories.map { table ->
                val pagesTables = databaseRepository.getPagesPerStory(table)
                tocMapper.mapToTocStory(table, pagesTables)
            }
            return listStories
        } catch (e: SQLException) {
            return null
        }
    }
}
