/*
 * Rx mapper that reduces SDK issue information to its integer issue id.
 */
package app.account.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation

import rx.functions.Func1

internal object IssueIdMapper : Func1<IssueInformation, Int> {
  override fun call(issueInformation: IssueInformation): Int {
    return issueInformation.issueId
  }
}
