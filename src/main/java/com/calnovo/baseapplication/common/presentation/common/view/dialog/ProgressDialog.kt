/*
 * AlertDialog whose content is the inflated progress layout, shown on a window background of a
 * chosen color. The secondary constructor makes the dialog cancelable only when a cancel listener
 * is given, and stores the color if one is passed. onCreate then sets the view and the background
 * before the base class builds the dialog.
 */
package com.calnovo.baseapplication.common.presentation.common.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.audiencemedia.app483.R

/**
 * A dialog showing a progress indicator.
 */
class ProgressDialog : AlertDialog {

  /**
   * Stays zero when no color is given, and ColorDrawable draws an ARGB value of zero as fully
   * transparent.
   */
  private var color: Int = 0

  constructor(context: Context) : super(context)

  /**
   * Creates a ProgressDialog that can be cancelled only when a cancel listener is given.
   */
  constructor(context: Context, listener: DialogInterface.OnCancelListener?,
      backgroundColor: Int? = null) : this(context) {
    if (listener != null) {
      setCancelable(true)
      setOnCancelListener(listener)
    } else {
      setCancelable(false)
    }
    if (backgroundColor != null) {
      color = backgroundColor
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val inflater = context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    setView(inflater.inflate(R.layout.dialog_progress, null))
    if (window != null) {
      window!!.setBackgroundDrawable(ColorDrawable(color))
    }
    // setView and the background are applied before super.onCreate, which builds the dialog's
    // content from them.
    super.onCreate(savedInstanceState)
  }
}
