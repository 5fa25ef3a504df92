/*
 * Converts a domain table-of-contents story into the view model by copying its six fields in
 * order, with no change to any value.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.mapper

import com.calnovo.sdk.domain.model.external.TocStory
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

import javax.inject.Inject

open class TocMapper @Inject constructor() {

    fun mapToView(tocStory: TocStory): TocStoryView =
        TocStoryView(
            tocStory.storyId, tocStory.title, tocStory.section,
            tocStory.firstPage, tocStory.pageRange, tocStory.thumbnail
        )
}
