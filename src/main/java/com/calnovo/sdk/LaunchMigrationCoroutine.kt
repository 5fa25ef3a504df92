/*
 * Suspends while the SdkManager's migration manager runs migrateAllIssuesToReaderCSS.
 */
package com.calnovo.sdk

internal class LaunchMigrationCoroutine(private val manager: SdkManager) {
    suspend operator fun invoke() {
        manager.migrationManager.migrateAllIssuesToReaderCSS()
    }
}
