/*
 * Rx predicate that keeps issue information only when both issueId and publicationId equal the
 * captured values; a match on one id alone is rejected.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

internal class IssueIdentityFilter(
        private val issueId: Int,
        private val publicationId: Int
) : Func1<IssueInformation, Boolean> {
    override fun call(information: IssueInformation): Boolean {
        return (information.issueId == issueId) && (information.publicationId == publicationId)
    }
}
