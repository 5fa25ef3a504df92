/*
 * Reports that the reader opened by calling the owning task's service onSuccess with the stored
 * emitter.
 */
package app.reader.task

import rx.Emitter

internal class OpenReaderSuccessCallback(
        private val task: OpenReaderTask,
        private val emitter: Emitter<Boolean>) : () -> Unit {
    override fun invoke() {
        task.service.onSuccess(emitter)
    }
}
