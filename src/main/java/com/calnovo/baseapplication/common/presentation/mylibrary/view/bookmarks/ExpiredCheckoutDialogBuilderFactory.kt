/*
 * Prepares, without creating or showing, an alert dialog builder with the expired-checkout message
 * and a Cancel button that only dismisses, so callers can add more before building it.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class ExpiredCheckoutDialogBuilderFactory(private val fragment: MyLibraryFragment) :
    Function0<AlertDialog.Builder?> {

    /**
     * Null when the fragment has no activity, because the builder needs an activity context.
     */
    override fun invoke(): AlertDialog.Builder? {
        return fragment.activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(R.string.expired_checkout_message)
            builder.setNegativeButton(R.string.cancel, null)
            builder
        }
    }
}
