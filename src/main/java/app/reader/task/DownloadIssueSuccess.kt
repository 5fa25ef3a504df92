package app.reader.task

import rx.Emitter

/**
 * Reports completion to the task's service for this emitter, with no value.
 */
internal class DownloadIssueSuccess(
        private val task: DownloadIssueTask,
        private val emitter: Emitter<Boolean>) : () -> Unit {
    override fun invoke() {
        task.service.onSuccess(emitter)
    }
}
