package app.rx

/**
 * True for a failure to reach the server, as UiUtils.isNetworkError tells it.
 */
val Throwable.isNetworkError: Boolean
    get() = UiUtils.isNetworkError(this)
