/*
 * Declares register and unregister calls for SDK events, plus subscription or single-issue display
 * and a forbidden-download error that carries its throwable.
 */
package app.issues.view

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface SdkEventsView : LoadingView, ErrorHandler {

    fun registerToSdkEvents()

    fun unRegisterFromSdkEvents()

    fun showSubscriptionData()

    fun showSingleIssueData()

    fun showForbiddenDownloadError(throwable: Throwable)
}
