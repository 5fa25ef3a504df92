/*
 * Reports that the reader opened at a page by calling the owning task's service onSuccess with the
 * stored emitter.
 */
package app.reader.task

import rx.Emitter

internal class OpenReaderPageSuccessCallback(
        private val task: OpenReaderPageTask,
        private val emitter: Emitter<Boolean>) : () -> Unit {
    override fun invoke() {
        task.service.onSuccess(emitter)
    }
}
