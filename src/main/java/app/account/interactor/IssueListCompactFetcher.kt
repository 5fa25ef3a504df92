/*
 * Rx step that, for each catalog, fetches one page of the named issue list in compact form,
 * passing the campaign code and optional sort key unchanged.
 */
package app.account.interactor

import app.catalog.dto.BannerDto
import app.issue.model.Catalog

import rx.Observable
import rx.functions.Func1

internal class IssueListCompactFetcher(private val cydenexIssueListUseCase: CydenexIssueListUseCase,
  private val issueListIdentifier: String,
  private val page: Int,
  private val campaignCode: String,
  private val sortBy: String?) :
  Func1<Catalog, Observable<BannerDto<List<BannerDto<Any>>>>> {

  override fun call(cydenexInfo: Catalog) =
    cydenexIssueListUseCase.getCompactList(cydenexInfo, issueListIdentifier, page,
      campaignCode, sortBy)

}
