/*
 * Collects the library-screen callbacks for selection, reloading, opening issues or titles,
 * cancelling downloads, edit mode, returning to the shop and showing snackbars. It also inherits
 * ActionModeView's title refresh and action-mode finish.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

import android.view.View
import app.bookmarks.model.LibraryIssueView

interface LibraryView : ActionModeView {

    fun onIssueSelected(numberOfIssues: Int, libraryIssue: LibraryIssueView)

    fun reloadIssues()

    fun loadPublicationByTitleIssues(titleId: Int)

    fun onRefreshResetSearch()

    fun onClickIssue(libraryIssue: LibraryIssueView)

    /**
     * extras mirrors the vararg Any parameter of LibraryPresenter.onClickGroupedIssues.
     */
    fun onClickTitle(issues: Array<LibraryIssueView>, vararg extras: Any)

    fun onCancelDownloadingIssue(libraryIssue: LibraryIssueView)

    fun enableEditMode()

    fun goBackToShop()

    fun showMyLibrarySnackBar(text: String, actionText: String, listener: View.OnClickListener)

    fun checkLibraryEmptyViews()
}
