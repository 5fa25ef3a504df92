/*
 * Wraps the fragment's executeSearch as a (String) -> Unit value, passing each query unchanged.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

internal class ExecuteSearchReference(private val fragment: MyLibraryFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.executeSearch(query)
    }
}
