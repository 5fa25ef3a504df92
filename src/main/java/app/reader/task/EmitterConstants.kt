/*
 * Shared settings for the Calnovo service's observables and error logging.
 */
package app.reader.task

import rx.Emitter

internal val BACKPRESSURE_POLICY = Emitter.BackpressureMode.DROP
internal const val TAG = "SDKERROR"
