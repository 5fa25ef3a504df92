package app.api.service

import app.issue.model.IssueTocList
import rx.Observable

/**
 * Fetches the table-of-contents list for one issue by its Int id.
 */
interface IssueTocService {

    fun getIssueTocInformationList(issueId: Int): Observable<IssueTocList>
}
