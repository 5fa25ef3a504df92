/*
 * Logs a sign-out CalnovoException's message at error level under TAG.
 */
package com.calnovo.sdk

import android.util.Log

private object SignOutErrorLogger : (CalnovoException) -> Unit {
    override fun invoke(it: CalnovoException) {
        Log.e(TAG, it.message)
    }
}
