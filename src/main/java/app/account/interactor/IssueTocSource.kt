/*
 * Loads an issue's table of contents as an Observable and records screen views and clicks against
 * that issue.
 */
package app.account.interactor

import app.issue.model.IssueTocList
import rx.Observable

interface IssueTocSource {
    fun getIssueTocInformationList(issueId : Int) : Observable<IssueTocList>

    fun trackScreen(screenName: Int, issueId: Int)

    fun trackClick(screenName: Int, issueId: Int, position: Int, url: String, articleId: Int, issueTargetSectionCount: String)
}
