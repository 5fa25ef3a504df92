/*
 * Adapts the SDK's open-reader-at-page call to an Rx emitter. Invoking the task opens issueId at
 * pageIndex from fromActivity and returns the SDK task handle. The result is reported through
 * callbacks that hold this task and emitter.
 */
package app.reader.task

import android.app.Activity

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.common.util.CalnovoTask

import rx.Emitter

internal class OpenReaderPageTask(
        val service: CalnovoLibraryService,
        private val fromActivity: Activity,
        private val issueId: Int,
        private val pageIndex: Int) : (Emitter<Boolean>) -> CalnovoTask {
    override fun invoke(emitter: Emitter<Boolean>): CalnovoTask {
        return CalnovoPro.sdk().reader
                .openReaderByPage(
                        fromActivity,
                        issueId,
                        pageIndex,
                        OpenReaderPageSuccessCallback(this, emitter),
                        OpenReaderPageErrorCallback(this, emitter))
    }
}
