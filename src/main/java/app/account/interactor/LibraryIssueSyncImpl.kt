/*
 * Pulls the customer's library issues from the catalog service and mirrors them into the local
 * library issue table. The sync path fetches the issues, retries on error, then hands the list to
 * helper functions built with this instance. Each issue is either inserted as its mapped table row
 * or, if it is a checkout that is no longer checked out, removed from the table with its
 * downloaded copy deleted through the SDK repository.
 */
package app.account.interactor

import app.api.service.CatalogService
import app.catalog.dto.LibraryIssueItemDto
import app.data.library.LibraryIssueRepository
import app.library.issues2.IssueRepository
import com.calnovo.baseapplication.common.data.database.mapper.mapping.mapLibraryIssueItemDto
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import rx.Observable

/** The name the library modules and the sync functions use for this class. */
typealias LibraryIssueSyncInteractor = LibraryIssueSyncImpl

class LibraryIssueSyncImpl(
    private val newsstandsApiRepository: CatalogService,
    private val newsstandsDatabaseRepository: LibraryIssueRepository,
    private val sdkRepository: IssueRepository
): LibraryIssueSync {

    /**
     * Emits the list once and flattens it into single items, passing each one to the per-item
     * update function.
     */
    fun updateDB(value: List<LibraryIssueItemDto>): Observable<Boolean> {
        return Observable.just(value)
            .flatMapIterable(IssueListIdentityFunction)
            .flatMap(UpdateLibraryIssueFunction(this))
    }

    fun filterItems(listResource: List<LibraryIssueItemDto>): Observable<List<LibraryIssueItemDto>> {
        // Keep only the issues whose status is 1 or 3
        val filteredLibrary = listResource.filterTo(java.util.ArrayList<LibraryIssueItemDto>()) { issue ->
            issue.status == 1 || issue.status == 3
        }

        // Emits a new list and leaves the input untouched; an empty input emits an empty list.
        return Observable.just(filteredLibrary)
    }

    fun updateLibraryIssueDB(libraryIssue: LibraryIssueItemDto): Observable<Boolean> {
        val checkout = libraryIssue.checkout
        // A checkout whose isCheckedOut is null or false counts as returned, so it is removed
        // rather than stored.
        if (checkout != null && libraryIssue.isCheckout()) {
            val checkedOut = checkout.isCheckedOut
            if (checkedOut == null || !checkedOut) {
                return removeLibraryIssueObservable(libraryIssue)
            }
        }

        val libraryIssueTable: LibraryIssueTable = mapLibraryIssueItemDto(libraryIssue)

        return newsstandsDatabaseRepository.insertLibraryIssue(libraryIssueTable)
    }

    private fun removeLibraryIssueObservable(libraryIssue: LibraryIssueItemDto): Observable<Boolean> {
        val publication = libraryIssue.publication
        // A missing publication falls back to publication id 0.
        val publicationId = if (publication != null) publication.id else 0
        val issueId = libraryIssue.id

        return newsstandsDatabaseRepository.removeLibraryIssue(publicationId, issueId)
            .flatMap(DeleteIssueMapper(this, issueId))
    }

    fun deleteDownloadedIssue(isSuccess: Boolean, issueId: Int): Observable<Boolean> {
        // The SDK delete runs only after a successful removal and only when the SDK holds
        // information for the issue; otherwise true is emitted.
        if (isSuccess && sdkRepository.getIssueInformation(issueId) != null) {
            return sdkRepository.deleteIssues(arrayOf(issueId).toList(), true)
        } else {
            return Observable.just(true)
        }
    }

    override fun syncLibraryIssuesDBObservable(
        customerExternalId: Int,
        countryId: Long?,
        stateId: Long?,
        startIndex: Int,
        requestStartDate: String
    ): Observable<Boolean> {
        // retry(3) resubscribes up to three times after an error, so the request is attempted at
        // most four times.
        return newsstandsApiRepository.getLibraryIssues(customerExternalId, countryId, stateId, startIndex, requestStartDate)
            .retry(3)
            .flatMap(FilterItemsFunction(this))
            .flatMap(UpdateLibraryIssuesFunction(this))
    }
}
