/*
 * Builds a TocStory from a stories row, copying its id, title, section, page range and thumbnail,
 * and taking the first page from the first PDF row.
 */
package com.calnovo.sdk.data.database.mapper

import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.model.external.TocStory
import javax.inject.Inject

open class TocMapper @Inject constructor() {
    fun mapToTocStory(storiesTable: StoriesTable, pdfTables: List<PdfTable>): TocStory {
        return TocStory(
                storyId = storiesTable.storyId,
                title = storiesTable.title,
                section =  storiesTable.sectionName,
                firstPage = pdfTables[0].index,
                pageRange = storiesTable.pageRange,
                thumbnail =  storiesTable.thumbnail
        )
    }
}
