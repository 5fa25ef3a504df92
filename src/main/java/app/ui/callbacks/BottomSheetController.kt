/*
 * Callbacks for hiding the bottom sheet or filling it from a library issue view.
 */
package app.ui.callbacks

import app.bookmarks.model.LibraryIssueView

interface BottomSheetController {
    fun hideBottomSheet()
    fun setupBottomSheetElements(libraryIssueView: LibraryIssueView)
}
