/*
 * Contract that adds table-of-contents story lookup to the shared story queries.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.TocStory

internal interface TocInteractor : BaseStoryInteractor {
    fun getTocStories(issueInformation: IssueInformation): List<TocStory>?
}
