/*
 * Mutable holder for a list of entries, starting empty.
 */
package com.calnovo.sdk.domain.model.external

class IssueTocList {
    var items: List<IssueTocInformation> = ArrayList()
}
