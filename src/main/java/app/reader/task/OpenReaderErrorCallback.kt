/*
 * Passes an SDK exception from opening the reader to the owning task's service, together with the
 * emitter it was built with.
 */
package app.reader.task

import com.calnovo.sdk.CalnovoException

import rx.Emitter

internal class OpenReaderErrorCallback(
        private val task: OpenReaderTask,
        private val emitter: Emitter<Boolean>) : (CalnovoException) -> Unit {
    override fun invoke(e: CalnovoException) {
        task.service.onError(emitter, e)
    }
}
