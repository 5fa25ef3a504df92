/*
 * Removes one issue via the content manager's list-based deleteIssues call.
 */
package com.calnovo.sdk

internal class DeleteIssueHandler(
    private val manager: ReaderManager,
    private val issueId: Int
) : () -> Unit {
    override fun invoke() {
        manager.contentManager.deleteIssues(listOf(issueId))
    }
}
