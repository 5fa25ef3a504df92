/*
 * Subscribes an RxJava Observable and fills every omitted callback with a stub, so an unhandled
 * error is logged instead of thrown.
 */
package com.calnovo.sdk.common

import android.util.Log
import rx.Observable
import rx.Subscription

internal fun <T> Observable<T>.subscribeErrorSafe(
    onNext: (T) -> Unit = onNextStub,
    onError: (Throwable) -> Unit = onErrorStub,
    onCompleted: () -> Unit = onCompleteStub
): Subscription = subscribe(onNext, onError, onCompleted)

private const val TAG = "RXError"

private val onNextStub: (Any?) -> Unit = { }

/**
 * This default handler only logs, so the error is swallowed.
 */
private val onErrorStub: (Throwable) -> Unit = { Log.e(TAG, "Rx error: $it") }

private val onCompleteStub: () -> Unit = { }
