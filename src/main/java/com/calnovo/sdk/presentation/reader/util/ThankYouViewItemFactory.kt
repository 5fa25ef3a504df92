/*
 * Builds the closing thank-you item for an issue from its publication and issue ids alone, with
 * the last argument fixed at 0.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem

internal object ThankYouViewItemFactory : (IssueInformation) -> ThankYouViewItem {
    override fun invoke(issue: IssueInformation): ThankYouViewItem {
        return ThankYouViewItem(
            issue.publicationId,
            issue.issueId,
            0
        )
    }
}
