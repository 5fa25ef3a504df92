/*
 * Builds a CSS migration alert dialog with a title, a body and one positive button, and returns it
 * without showing it, so the caller must call show. The button has a null listener, so clicking it
 * only dismisses the dialog.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.appcompat.app.AlertDialog
import com.calnovo.sdk.R

internal class CssMigrationDialogFactoryLambda(private val activity: PdfReaderActivity) : () -> AlertDialog {

    override fun invoke(): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.zsdk_css_migration_title)
            setMessage(R.string.zsdk_css_migration_body)
            setPositiveButton(R.string.zsdk_css_migration_button, null)
        }
        return alertDialogBuilder.create()
    }

}
