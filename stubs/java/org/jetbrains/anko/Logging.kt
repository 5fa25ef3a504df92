/*
 * Stand-in for Anko's logging (org.jetbrains.anko, not served by the registries here): the AnkoLogger
 * interface and the logging functions the project calls, writing to android.util.Log under the
 * logger's tag.
 */
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger {
    val loggerTag: String
        get() = javaClass.simpleName.let { if (it.length <= 23) it else it.substring(0, 23) }
}

fun AnkoLogger.debug(message: Any?, thr: Throwable? = null) {
    log(Log.DEBUG, message, thr)
}

fun AnkoLogger.info(message: Any?, thr: Throwable? = null) {
    log(Log.INFO, message, thr)
}

fun AnkoLogger.warn(message: Any?, thr: Throwable? = null) {
    log(Log.WARN, message, thr)
}

fun AnkoLogger.error(message: Any?, thr: Throwable? = null) {
    log(Log.ERROR, message, thr)
}

private fun AnkoLogger.log(priority: Int, message: Any?, thr: Throwable?) {
    val text = message?.toString() ?: "null"
    // Writes without the Log.isLoggable check that Anko makes first.
    Log.println(priority, loggerTag, if (thr == null) text else text + '\n' + Log.getStackTraceString(thr))
}
