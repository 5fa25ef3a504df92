package com.calnovo.sdk.presentation.reader.view.custom

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

@Suppress("DEPRECATION")
open class ImmersiveDialogFragment : DialogFragment() {

    private fun showImmersive(manager: FragmentManager?) {
        // Runs pending transactions first so the dialog created by show exists before its window
        // is touched.
        manager?.executePendingTransactions()

        // Give the dialog window the same system UI visibility as the activity
        dialog.window?.decorView?.systemUiVisibility = activity?.window?.decorView?.systemUiVisibility!!

        // The window was made not focusable in setupDialog; make it focusable again
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog?, style: Int) {
        // The window stays not focusable while it is shown, so showing it does not change the
        // activity's system UI visibility.
        super.setupDialog(dialog, style)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        super.show(manager, tag)
        showImmersive(manager)
    }
}
