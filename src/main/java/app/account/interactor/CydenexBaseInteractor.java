/*
 * Abstract base for IssueListQuery implementations that gives subclasses the catalog API and the
 * local library store as protected fields set once in the constructor.
 * PublicationIssuesInteractor, for example, reads the stored cydenex from the store and then
 * queries the API with its id.
 */
package app.account.interactor;

import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;

/**
 * Base for the paged catalog queries, holding the API and the local cydenex store.
 */
public abstract class CydenexBaseInteractor<T> implements IssueListQuery<T> {
    
    public static final int PUBLICATIONS_TYPE = 0;
    public static final int ISSUES_TYPE = 1;
    public static final int CATEGORIES_TYPE = 2;
    public static final int NO_TRACKING = -1;


    protected CatalogService newsstandsApiRepository;
    protected LibraryIssueRepository newsstandsDatabaseRepository;

    public CydenexBaseInteractor(
            CatalogService newsstandsApiRepository,
            LibraryIssueRepository newsstandsDatabaseRepository) {
        this.newsstandsApiRepository = newsstandsApiRepository;
        this.newsstandsDatabaseRepository = newsstandsDatabaseRepository;
    }
}
