/*
 * Fragment dialog showing a message over a colored background, created through newInstance.
 * newInstance stores the message and color in plain fields, and onCreateView reads them once: it
 * inflates the layout, fills the message text and paints the root view with the color. onCreate
 * applies the alert-dialog theme overlay before any view is created.
 */
package com.calnovo.baseapplication.common.presentation.common.view.dialog

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.R

import app.resource.ids.ViewIds

class MessageProgressDialog : DialogFragment() {

  /**
   * These defaults give an empty message on white when the fragment is built without newInstance.
   */
  private var message: String = ""
  private var backgroundColor: Int = Color.WHITE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL,
        R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    val view = inflater.inflate(com.audiencemedia.app483.R.layout.dialog_message_progress, container, false)

    val messageTxt = view.findViewById(ViewIds.message) as TextView
    messageTxt.text = message
    view.background = ColorDrawable(backgroundColor)
    return view
  }

  companion object {
    val TAG: String = MessageProgressDialog::class.java.simpleName
    fun newInstance(message: String, cancelable: Boolean = false,
        backgroundColor: Int = Color.WHITE): MessageProgressDialog {
      val fragment = MessageProgressDialog()
      fragment.message = message
      fragment.backgroundColor = backgroundColor
      // Non-cancelable by default, so back presses and taps outside do not dismiss the dialog.
      fragment.isCancelable = cancelable
      return fragment
    }
  }
}
