/*
 * RxJava mapping function that returns a new read-only list holding the same elements as its
 * input.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

object IssueListCopier : Func1<List<IssueInformation>, List<IssueInformation>> {
    override fun call(listOfIssueInformationObjectsToMap: List<IssueInformation>?): List<IssueInformation> {
        // The !! throws NullPointerException when the stream emits a null list.
        val copiedList  = listOfIssueInformationObjectsToMap!!.toMutableList()

        return copiedList.toList()
    }
}
