/*
 * Forwards any click on a view to the held activity's onBackPressed, so a button acts like the
 * system back key.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.view.View

import androidx.appcompat.app.AppCompatActivity

internal class BackClickListener(private val activity: AppCompatActivity)
  : View.OnClickListener {

  override fun onClick(v: View) {
    activity.onBackPressed()
  }
}
