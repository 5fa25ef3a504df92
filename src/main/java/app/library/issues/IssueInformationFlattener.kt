/*
 * Identity mapping: with flatMapIterable, one emitted list becomes one emission per
 * IssueInformation.
 */
package app.library.issues

import com.calnovo.sdk.domain.model.external.IssueInformation

import rx.functions.Func1

internal object IssueInformationFlattener : Func1<List<IssueInformation>, List<IssueInformation>> {
    override fun call(t: List<IssueInformation>): List<IssueInformation> {
        return t
    }
}
