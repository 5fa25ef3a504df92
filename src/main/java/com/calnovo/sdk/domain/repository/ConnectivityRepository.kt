package com.calnovo.sdk.domain.repository

/**
 * State of the active network.
 */
interface ConnectivityRepository {
    fun isConnected(): Boolean

    /**
     * Tells the type of the active network, which isConnected alone does not give.
     */
    fun isMobileData(): Boolean

    fun isWifi(): Boolean
}
