/*
 * Wraps a Kotlin function as a view click listener and runs it on every click, ignoring the
 * clicked view.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.view.View

internal class FunctionInvokeClickListener(private val functionToExecute: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        functionToExecute()
    }

}
