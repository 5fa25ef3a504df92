/*
 * Chains a database read of the stored cydenex into a catalog-service request for the compact
 * list. execute hands each stored cydenex to IssueListCompactFetcher, together with this use case
 * and the query arguments, and getCompactList then chooses the service overload based on
 * levelPlan.
 */
package app.account.interactor

import app.api.service.CatalogService
import app.catalog.dto.BannerDto
import app.data.library.LibraryIssueRepository
import app.issue.model.Catalog
import rx.Observable

/**
 * Loads a compact issue list for the cydenex stored in the local database.
 */
class CydenexIssueListUseCase(
    newsstandsApiRepository: CatalogService,
    newsstandsDatabaseRepository: LibraryIssueRepository
) :
    CydenexBaseInteractor<BannerDto<List<BannerDto<Any>>>>(
        newsstandsApiRepository,
        newsstandsDatabaseRepository
    ) {


    override fun execute(
        issueListIdentifier: String,
        count: Int,
        campaignCode: String,
        levelPlan: String?
    ): Observable<BannerDto<List<BannerDto<Any>>>> {
        // retry(3L) resubscribes up to three times after an error, so the database read and the
        // remote call both run again, for at most four attempts before the error reaches the
        // subscriber.
        return newsstandsDatabaseRepository.getCydenex()
            .flatMap(IssueListCompactFetcher(this, issueListIdentifier, count, campaignCode, levelPlan))
            .map(PassThroughMapper)
            .retry(3L)
    }

    internal fun getCompactList(
        info: Catalog,
        issueListIdentifier: String,
        count: Int,
        campaignCode: String,
        levelPlan: String?
    ): Observable<BannerDto<List<BannerDto<Any>>>> {
        // A null levelPlan selects the overload without that argument rather than passing null
        // through.
        return if (levelPlan != null) {
            newsstandsApiRepository.getCompactList(
                info.cydenexId, issueListIdentifier, count, campaignCode, levelPlan
            )
        } else {
            newsstandsApiRepository.getCompactList(
                info.cydenexId, issueListIdentifier, count, campaignCode
            )
        }
    }
}
