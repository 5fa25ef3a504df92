/*
 * Rx predicate that keeps issue information only when its owner type is 0.
 */
package app.account.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation

import rx.functions.Func1

internal object OwnerTypeFilter : Func1<IssueInformation, Boolean> {
  override fun call(issueInformation: IssueInformation): Boolean {
    return issueInformation.ownerType == 0
  }
}
