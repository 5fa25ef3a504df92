/*
 * Combines a latest issue and its publication into one PublicationInfo, shaped as a two-argument
 * RxJava combining function.
 */
package app.account.interactor

import app.catalog.dto.IssueDto3
import app.catalog.dto.Publication
import app.catalog.dto.PublicationInfo
import rx.functions.Func2

object IssuePairZipper : Func2<IssueDto3, Publication, PublicationInfo> {
    override fun call(latestIssue: IssueDto3, publication: Publication): PublicationInfo {
        return PublicationInfo(latestIssue, publication)
    }
}
