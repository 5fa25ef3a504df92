/*
 * Adapts the SDK's open-reader call to an Rx emitter. Invoking the task opens issueId from
 * fromActivity and returns the SDK task handle. Success and failure go through callbacks holding
 * this task and emitter.
 */
package app.reader.task

import android.app.Activity

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.common.util.CalnovoTask

import rx.Emitter

internal class OpenReaderTask(
        val service: CalnovoLibraryService,
        private val fromActivity: Activity,
        private val issueId: Int) : (Emitter<Boolean>) -> CalnovoTask {
    override fun invoke(emitter: Emitter<Boolean>): CalnovoTask {
        return CalnovoPro.sdk().reader.openReader(
                fromActivity,
                issueId,
                OpenReaderSuccessCallback(this, emitter),
                OpenReaderErrorCallback(this, emitter))
    }
}
