/*
 * Rx predicate that is true exactly when the issue information is fully downloaded.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

internal object FullyDownloadedPredicate : Func1<IssueInformation, Boolean> {
    override fun call(information: IssueInformation): Boolean = information.isFullDownloaded
}
