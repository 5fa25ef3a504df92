package app.reader.task

import com.calnovo.sdk.CalnovoException

import rx.Emitter

/**
 * Hands each SDK error to the task's service together with this emitter.
 */
internal class DownloadIssueError(
        private val task: DownloadIssueTask,
        private val emitter: Emitter<Boolean>) : (CalnovoException) -> Unit {
    override fun invoke(e: CalnovoException) {
        task.service.onError(emitter, e)
    }
}
