package com.calnovo.baseapplication.common.presentation.deeplink

/**
 * Store key-value pair entries for a deep link
 */
open class DeepLinkArguments {
    /**
     * Subclasses use fixed keys and cast values back on read.
     */
    protected var arguments = mutableMapOf<String, Any>()
}
