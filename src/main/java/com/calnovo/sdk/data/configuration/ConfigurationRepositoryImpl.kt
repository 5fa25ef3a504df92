/*
 * Exposes the download and reading-mode preference flags as a ConfigurationRepository.
 */
package com.calnovo.sdk.data.configuration

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.ConfigurationRepository

class ConfigurationRepositoryImpl: ConfigurationRepository {

    /**
     * Each getter reads the preferences on every access, so later preference changes are seen.
     */
    override val isDownloadAllowed get() = CalnovoPro.sdk().preferences.isDownloadAllowed

    override val isPdfReadingModeEnable get() = CalnovoPro.sdk().preferences.isPdfModeEnabled

    override val isTextReadingModeEnable get() = CalnovoPro.sdk().preferences.isTextModeEnabled

}
