package com.calnovo.baseapplication.common.presentation.deeplink

/**
 * Store a pair of key-value information related to Product Deep Link
 */
class ProductDeepLinkArguments : DeepLinkArguments() {

    /**
     * Product id to open the target screen
     */
    fun addProducId(productId: Long) {
        arguments["productId"] = productId
    }

    /**
     * Stored as Long, so the getter casts back to Long and throws when the entry is missing.
     */
    val productId get() = arguments["productId"] as Long
}
