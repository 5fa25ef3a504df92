/*
 * Reports a throwable with a message, optionally with a code and line, or with params.
 */
package app.account.interactor

interface ErrorReporter {
    fun sendError(error: Throwable, message: String)
    fun sendError(error: Throwable, message: String, errorCode: Int, errorLine: Int)
    fun sendError(error: Throwable, message: String, params: String)
}
