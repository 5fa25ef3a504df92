/*
 * Deletes one issue when invoked, by passing a one-item id list to ContentManager.deleteIssues.
 */
package com.calnovo.sdk

internal class DeleteIssueAction(
    private val contentManager: ContentManager,
    private val issueId: Int
) : () -> Unit {

    override fun invoke() {
        contentManager.deleteIssues(listOf(issueId))
    }
}
