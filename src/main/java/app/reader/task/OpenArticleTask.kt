/*
 * Adapts the SDK's open-article call to an Rx emitter. Invoking the task opens the article from
 * fromActivity and returns the SDK task handle. The outcome goes through the callbacks built with
 * this task and emitter.
 */
package app.reader.task

import android.app.Activity

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.common.util.CalnovoTask

import rx.Emitter

internal class OpenArticleTask(
        val service: CalnovoLibraryService,
        private val fromActivity: Activity,
        private val issueId: Int,
        private val articleId: Int) :
        (Emitter<Boolean>) -> CalnovoTask {
    override fun invoke(emitter: Emitter<Boolean>): CalnovoTask {
        return CalnovoPro.sdk().reader.openArticle(
                fromActivity,
                issueId,
                articleId,
                OpenArticleSuccessCallback(this, emitter),
                OpenArticleErrorCallback(this, emitter))
    }
}
