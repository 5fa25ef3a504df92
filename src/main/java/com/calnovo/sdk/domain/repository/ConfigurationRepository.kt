/*
 * Exposes three read-only flags: PDF reading, text reading and downloads.
 */
package com.calnovo.sdk.domain.repository

interface ConfigurationRepository {

    val isPdfReadingModeEnable: Boolean

    val isTextReadingModeEnable: Boolean

    val isDownloadAllowed: Boolean
}
