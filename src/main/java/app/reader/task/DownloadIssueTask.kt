/*
 * Adapts an SDK issue download to an Rx emitter. Invoking the task starts the download for issueId
 * and returns the SDK's task handle, and the success and error objects receive this task and the
 * emitter.
 */
package app.reader.task

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.common.util.CalnovoTask

import rx.Emitter

internal class DownloadIssueTask(
        val service: CalnovoLibraryService,
        private val issueId: Int) : (Emitter<Boolean>) -> CalnovoTask {
    override fun invoke(emitter: Emitter<Boolean>): CalnovoTask {
        return CalnovoPro.sdk().content.downloadIssue(
                issueId,
                DownloadIssueSuccess(this, emitter),
                DownloadIssueError(this, emitter)
        )
    }
}
