/*
 * Turns a resolved currency code into a catalog request for one issue. It pairs the currency with
 * the cydenex id, issue id, country, state and campaign code fixed at construction.
 */
package app.account.interactor

import app.catalog.dto.IssueDto3
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

internal class IssueFetchFunc(
    private val cydenexInteractor: IssueDetailsInteractor,
    private val cydenexInfo: Catalog,
    private val issueId: Int,
    private val countryCode: String,
    private val countryState: String,
    private val campaignCode: String
) : Func1<String, Observable<IssueDto3>> {
    /**
     * The platform is read fresh on every call.
     */
    override fun call(currencyCode: String): Observable<IssueDto3> {
        // Every call makes a new request. Arguments follow getIssue's order: cydenex, issue,
        // platform, country, state, currency, campaign.
        return cydenexInteractor.newsstandsApiRepository.getIssue(
            cydenexInfo.cydenexId,
            issueId,
            cydenexInteractor.configurationRepository.currentDistributionPlatform,
            countryCode, countryState,
            currencyCode,
            campaignCode
        )
    }
}
