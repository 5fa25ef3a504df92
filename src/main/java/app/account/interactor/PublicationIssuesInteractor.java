/*
 * Fetches one page of a publication's issues. It reads the stored cydenex, then asks the catalog
 * API for issues by cydenex id, publication id, the current classification and page number.
 */
package app.account.interactor;

import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.catalog.dto.IssueSummaryDto;

import java.util.List;

import rx.Observable;

public class PublicationIssuesInteractor
        extends CydenexBaseInteractor<List<IssueSummaryDto>> {

    /**
     * Mutable filter read each time the execute chain runs; it stays 0 until setClassification is
     * called, so set it before subscribing.
     */
    private int classification;

    public PublicationIssuesInteractor(
            CatalogService catalogService,
            LibraryIssueRepository libraryIssueRepository) {
        super(catalogService, libraryIssueRepository);
    }

    /**
     * searchParam and year are not used here. Errors lead to up to 3 retries, and each retry reads
     * the cydenex again.
     */
    @Override public Observable<List<IssueSummaryDto>> execute(String id,
                                                               int pageNumber,
                                                               String searchParam,
                                                               String year) {
        // flatMap makes the API call depend on the stored cydenex, so if the store emits nothing,
        // no request is made.
        return newsstandsDatabaseRepository.getCydenex()
                .flatMap(cydenex -> newsstandsApiRepository.getPublicationIssues(
                        cydenex.getCydenexId(), id, classification, pageNumber))
                .map(issues -> issues)
                .retry(3);
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    // Identity mapping used to flatten a list of bookmarks.
    static Iterable<Object> asIterable(List<Object> items) {
        return items;
    }
}
