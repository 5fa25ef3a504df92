/*
 * Rx identity function that returns the issue information list unchanged and passes null through.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

internal object IssueInfoListBypass : Func1<List<IssueInformation>?, List<IssueInformation>?> {
    override fun call(infos: List<IssueInformation>?): List<IssueInformation>? = infos
}
