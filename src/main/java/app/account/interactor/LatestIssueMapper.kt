/*
 * Maps a publication to the issue its getLatestIssue returns, as an RxJava mapping function.
 */
package app.account.interactor

import app.catalog.dto.IssueDto3
import app.catalog.dto.Publication
import rx.functions.Func1

object LatestIssueMapper : Func1<Publication, IssueDto3> {
    override fun call(publication: Publication): IssueDto3 {
        return publication.getLatestIssue()
    }
}
