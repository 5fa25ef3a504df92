/*
 * Click handler that calls loadMyLibrary on the presenter of the library fragment.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.View

internal class LoadLibraryClickListener(
    private val fragment: MyLibraryFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.loadMyLibrary()
    }
}
