package app.library.issues

import rx.Observable
import rx.functions.Func1
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: re-subscribes after delayMillis on each error, up to maxRetries times; the next
 * error is passed on.
 */
class RetryWithDelay(
    private val maxRetries: Int,
    private val delayMillis: Long
) : Func1<Observable<out Throwable>, Observable<*>> {

    /**
     * The count is never reset, so subscriptions that share one instance share the retry budget.
     */
    private var retryCount = 0

    override fun call(errors: Observable<out Throwable>): Observable<*> =
        errors.flatMap { error ->
            if (++retryCount <= maxRetries) {
                Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(error)
            }
        }
}
