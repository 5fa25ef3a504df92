package com.calnovo.sdk.common

import kotlinx.coroutines.delay
import java.io.IOException

private const val RETRY_TIMES = 3
private const val INITIAL_DELAY_MILLIS = 500L
private const val MAX_DELAY_MILLIS = 4000L

/**
 * Runs block, running it again after an IOException (a failed request) with a doubling delay.
 * The last attempt's exception, IOException or not, reaches the caller.
 */
internal suspend fun <T> retryIO(
    times: Int = RETRY_TIMES,
    block: suspend () -> T
): T {
    var currentDelay = INITIAL_DELAY_MILLIS
    // With times 3: try, wait 500 ms, try, wait 1000 ms, then a final unguarded try. If times is 1
    // or less, block runs once.
    repeat(times - 1) {
        try {
            // repeat is inline, so this return leaves retryIO itself.
            return block()
        } catch (e: IOException) {
            // retried below
        }
        delay(currentDelay)
        // Delays run 500, 1000, 2000, 4000, then stay at 4000.
        currentDelay = (currentDelay * 2).coerceAtMost(MAX_DELAY_MILLIS)
    }
    return block()
}
