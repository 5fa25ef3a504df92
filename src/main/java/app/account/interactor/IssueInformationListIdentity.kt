package app.account.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

/**
 * [Func1] that maps a [List] of [IssueInformation] values to the same [List].
 */
internal object IssueInformationListIdentity
  : Func1<List<IssueInformation>?, List<IssueInformation>?> {
  // Returns the list it was given, same instance, including null.
  override fun call(issueInformationList: List<IssueInformation>?): List<IssueInformation>? {
    return issueInformationList
  }
}
