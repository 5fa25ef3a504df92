/*
 * Rx predicate that requires both ids to match. For example, with ids 5 and 9 it accepts only
 * information carrying issue 5 and publication 9.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

internal class IssueIdentityPredicate(
        private val issueId: Int,
        private val publicationId: Int
) : Func1<IssueInformation, Boolean> {
    override fun call(information: IssueInformation): Boolean =
            information.issueId == issueId && information.publicationId == publicationId
}
