package com.calnovo.baseapplication.common.presentation.deeplink

/**
 * Store a pair of key-value information related to Email Deep Link
 */
class EmailDeepLinkArguments : DeepLinkArguments() {

    /**
     * Email information
     */
    fun addEmail(email: String) {
        arguments["email"] = email
    }

    /**
     * Throws if addEmail was never called, since the missing entry is null.
     */
    val email get() = arguments["email"] as String
}
