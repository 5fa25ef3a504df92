/*
 * Rx filter predicate that keeps issue information only when isFullDownloaded is true.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

internal object FullyDownloadedFilter : Func1<IssueInformation, Boolean> {
    override fun call(information: IssueInformation): Boolean {
        return information.isFullDownloaded
    }
}
