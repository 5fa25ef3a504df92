/*
 * Returns an AlertDialog.Builder with the expired-checkout message and a Cancel button, or null
 * without an activity.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class ExpiredCheckoutDialogProvider(private val fragment: BookmarksFragment) : () -> AlertDialog.Builder? {
    override fun invoke(): AlertDialog.Builder? = fragment.activity?.let {
        AlertDialog.Builder(it).apply {
            setMessage(R.string.expired_checkout_message)
            // The builder is returned uncreated, so callers can add buttons before calling create.
            setNegativeButton(R.string.cancel, null)
        }
    }
}
