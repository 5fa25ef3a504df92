/*
 * Migrates one issue, named by its publication id and issue id, through the reader manager's
 * calnovoProMigration.
 */
package com.calnovo.sdk

import com.calnovo.sdk.domain.model.MigrationIssueItem

internal class MigrateIssueCoroutine(
    private val manager: ReaderManager,
    private val publicationId: Int,
    private val issueId: Int
) {
    suspend operator fun invoke() {
        manager.calnovoProMigration.migrateIssueToReaderCSS(MigrationIssueItem(publicationId, issueId))
    }
}
