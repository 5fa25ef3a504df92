package com.calnovo.sdk.data.configuration

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.ConfigurationRepository

class ConfigurationRepositoryImpl: ConfigurationRepository {

    /**
     * Reads the SDK preferences on every call, so changes take effect without caching.
     */
    override fun isDownloadAllowed() = CalnovoPro.sdk().preferences.isDownloadAllowed

    override fun isPdfReadingModeEnable() = CalnovoPro.sdk().preferences.isPdfModeEnabled

    override fun isTextReadingModeEnable() = CalnovoPro.sdk().preferences.isTextModeEnabled

}
