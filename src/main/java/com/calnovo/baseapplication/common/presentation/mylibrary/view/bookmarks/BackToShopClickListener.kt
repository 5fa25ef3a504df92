/*
 * Click handler that asks the issues fragment's listener to go back to the shop.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.View

internal class BackToShopClickListener(
    private val fragment: MyLibraryIssuesFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Because of the null-conditional call, a click does nothing while no listener is
        // attached.
        fragment.myLibraryIssuesListener?.goBackToShop()
    }
}
