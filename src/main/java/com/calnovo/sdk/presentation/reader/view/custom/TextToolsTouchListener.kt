/*
 * Consumes every touch by returning true, and on finger lift reports the feature as unavailable,
 * but only when the fragment's listener implements PdfModeActions.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.MotionEvent
import android.view.View

internal class TextToolsTouchListener(private val fragment: TextToolsDialogFragment): View.OnTouchListener{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP){
            (fragment.listener as? TextToolsListener.PdfModeActions)?.onTextToolFeatureNotAvailable()
        }
        return true
    }
}
