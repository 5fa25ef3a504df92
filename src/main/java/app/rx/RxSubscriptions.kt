/*
 * Lets callers subscribe to an Observable with any subset of handlers, filling the rest with
 * stubs.
 */
package app.rx

import android.util.Log
import rx.Observable
import rx.Subscription

private const val TAG = "RXError"

private val onNextStub: (Any) -> Unit = { }

/**
 * With this default in place, an error is logged rather than raised as a missing-handler failure.
 */
private val onErrorStub: (Throwable) -> Unit = { error: Throwable ->
  Log.e(TAG, "Rx error: $error")
}

private val onCompleteStub: () -> Unit = {}

public fun <T : Any> Observable<T>.subscribeErrorSafe(
  onNext: (T) -> Unit = onNextStub,
  onError: (Throwable) -> Unit = onErrorStub,
  onCompleted: () -> Unit = onCompleteStub
): Subscription =
  subscribe(onNext, onError, onCompleted)
