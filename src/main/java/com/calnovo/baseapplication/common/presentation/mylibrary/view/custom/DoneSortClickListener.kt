package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.view.View

internal class DoneSortClickListener
/**
 * Instantiates a new Done sort click listener.
 * @param fragment the fragment
 */
(private val fragment: MyLibrarySortDialogFragment) : View.OnClickListener {

    // Reports the current choice before dismissing, even if the user never changed it.
    override fun onClick(v: View) {
        fragment.myLibrarySortListener?.onSortSelected(fragment.getSelectedSortType())
        fragment.dismiss()
    }
}
