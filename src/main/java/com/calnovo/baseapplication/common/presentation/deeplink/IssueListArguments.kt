/*
 * Keeps an issue list's id, title, type and optional sort in the inherited arguments map under
 * string keys. The getters cast back, so they rely on the matching add calls having run first.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

class IssueListArguments : DeepLinkArguments() {

    fun addListId(listId: String) {
        arguments[LIST_ID] = listId
    }

    fun addListTitle(listTitle: String) {
        arguments[LIST_TITLE] = listTitle
    }

    fun addListType(listType: String) {
        arguments[LIST_TYPE] = listType
    }

    /**
     * A null sort is not stored, so getSortBy then returns null.
     */
    fun addSortBy(sort: String?) {
        sort?.let {
            arguments[SORT_BY] = it
        }
    }

    /**
     * The cast throws if addListTitle was never called; getListd behaves the same for the id.
     */
    fun getListTitle(): String = arguments[LIST_TITLE] as String

    /**
     * The nullable cast returns null when no type was stored.
     */
    fun getListType(): String? = arguments[LIST_TYPE] as String?

    fun getListd(): String = arguments[LIST_ID] as String

    fun getSortBy(): String? = arguments[SORT_BY] as String?

    companion object {
        private const val LIST_ID = "listId"
        private const val SORT_BY = "sort"
        private const val LIST_TITLE = "listTitle"
        private const val LIST_TYPE = "listType"
    }
}
