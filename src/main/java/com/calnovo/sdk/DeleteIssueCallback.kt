/*
 * Asks the content manager to delete a single issue, wrapped in a list.
 */
package com.calnovo.sdk

internal class DeleteIssueCallback(
    private val manager: ReaderManager,
    private val issueId: Int
) : () -> Unit {
    override fun invoke() {
        manager.contentManager.deleteIssues(listOf(issueId))
    }
}
