/*
 * Deletes one issue through the content manager, passing its id as a one-element list.
 */
package com.calnovo.sdk

internal class DeleteIssueAction2(
    private val manager: ReaderManager,
    private val issueId: Int
) : () -> Unit {
    override fun invoke() {
        manager.contentManager.deleteIssues(listOf(issueId))
    }
}
