/*
 * Mutable result holder; error stays null unless the network load failed.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView

data class FetchIssuesResponse(var issues: List<LibraryIssueView> = arrayListOf(), var error: Throwable? = null)
