package com.calnovo.sdk

import com.calnovo.sdk.domain.model.MigrationIssueItem

/**
 * Moves stored issues to the ReaderCSS reader; both migrate calls suspend, so run them from a
 * coroutine.
 */
public interface CalnovoProMigration {
    public suspend fun migrateAllIssuesToReaderCSS()

    /**
     * Migrates one issue described by migrationIssueItem.
     */
    public suspend fun migrateIssueToReaderCSS(migrationIssueItem: MigrationIssueItem)

    /**
     * This method checks if an issue is using legacy KA reader
     * @param cydenexId the cydenex id of the issue
     * @param issueId the issue id of the issue
     * @return true if the issue is legacy, false otherwise.
     */
    public fun isLegacyIssue(cydenexId: Int, issueId: Int): Boolean
}
