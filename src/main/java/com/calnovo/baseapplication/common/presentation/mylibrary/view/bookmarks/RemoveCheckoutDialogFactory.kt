/*
 * Creates, without showing, the remove-checkout confirmation dialog with a title, a message and a
 * Cancel button that only dismisses; no other button is set here.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class RemoveCheckoutDialogFactory(private val fragment: MyLibraryFragment) : Function0<AlertDialog?> {

    /**
     * Null when the fragment has no activity, since the dialog needs an activity context.
     */
    override fun invoke(): AlertDialog? {
        return fragment.activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.my_library_remove_checkout_title)
            builder.setMessage(R.string.my_library_remove_checkout_confirmation)
            builder.setNegativeButton(R.string.cancel, null)
            builder.create()
        }
    }
}
