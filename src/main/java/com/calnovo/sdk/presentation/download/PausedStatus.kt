package com.calnovo.sdk.presentation.download

/**
 * Why the download engine paused.
 */
enum class PausedStatus {
    NO_INTERNET_CONNECTION,
    /**
     * Paused while on mobile data that is not enabled, as opposed to being offline.
     */
    MOBILE_DATA_NOT_ENABLED
}
