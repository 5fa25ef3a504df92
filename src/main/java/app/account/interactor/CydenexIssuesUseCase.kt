/*
 * Loads category issues for an issue list by reading the stored cydenex value, fetching the
 * requested page through CategoryIssueListLoader and casting the result with CategoryListCaster.
 */
package app.account.interactor

import app.api.service.CatalogService
import app.catalog.dto.CategoryIssue
import app.data.library.LibraryIssueRepository
import rx.Observable

class CydenexIssuesUseCase(
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository
) : CydenexBaseInteractor<List<CategoryIssue>>(newsstandsApiRepository, newsstandsDatabaseRepository) {

    /**
     * On an error, the whole chain, including the database read, is resubscribed up to three more
     * times before the error reaches the subscriber.
     */
    override fun execute(issueListIdentifier: String, page: Int, campaignCode: String, extra: String?) =
            newsstandsDatabaseRepository.getCydenex()
                    .flatMap(CategoryIssueListLoader(this, issueListIdentifier, page))
                    .map(CategoryListCaster)
                    .retry(3)
}
