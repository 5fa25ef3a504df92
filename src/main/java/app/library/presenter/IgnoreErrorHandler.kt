/*
 * An error callback that discards every error it receives and does nothing.
 */
package app.library.presenter

internal object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // errors are ignored
    }
}
