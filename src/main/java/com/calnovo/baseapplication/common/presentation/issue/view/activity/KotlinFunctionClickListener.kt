/*
 * Adapts a no-argument Kotlin lambda into a click listener, ignoring the clicked view.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class KotlinFunctionClickListener(private val onClick: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        onClick.invoke()
    }
}
