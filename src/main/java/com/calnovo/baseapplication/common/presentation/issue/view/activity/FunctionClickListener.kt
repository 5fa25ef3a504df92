/*
 * Adapts a plain Kotlin function to View.OnClickListener, running it once per click without
 * reading the clicked view.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

class FunctionClickListener (private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        action.invoke()
    }
}
