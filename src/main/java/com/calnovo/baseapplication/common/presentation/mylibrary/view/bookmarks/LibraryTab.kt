/*
 * Lists the four library tabs. Each tab gives a string tag and a zero-based tab position that
 * equals its ordinal.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

enum class LibraryTab : LibraryTabInfo {
    ISSUES {
        // Each constant overrides tag and position with fixed values, with positions running from
        // 0 to 3.
        override val tag: String = "EXTRA_LIBRARY_ISSUES"
        override val position: Int = 0
    },
    BOOKMARKS {
        override val tag: String = "EXTRA_LIBRARY_BOOKMARKS"
        override val position: Int = 1
    },
    DOWNLOADED {
        override val tag: String = "EXTRA_LIBRARY_DOWNLOADED"
        override val position: Int = 2
    },
    ARCHIVED {
        override val tag: String = "EXTRA_LIBRARY_ARCHIVED"
        override val position: Int = 3
    };

    /**
     * Redeclaring the interface properties as abstract forces every constant to supply its own
     * values.
     */
    abstract override val tag: String
    abstract override val position: Int
}
