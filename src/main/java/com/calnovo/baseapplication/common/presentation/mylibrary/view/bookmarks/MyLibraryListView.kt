/*
 * Contract for a list screen that can refresh itself and accept a title publication id.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

interface MyLibraryListView {
    fun refreshList()
    fun setTitlePublicationId(publicationId: Int)
}
