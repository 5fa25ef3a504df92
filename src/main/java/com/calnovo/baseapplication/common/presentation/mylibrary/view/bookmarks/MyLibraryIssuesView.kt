/*
 * Contract for an issues screen, which can reload all issues or load the issues of one publication
 * by its id.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

interface MyLibraryIssuesView {

    fun reloadIssues()

    fun loadPublicationByTitleIssues(publicationId: Int)
}
