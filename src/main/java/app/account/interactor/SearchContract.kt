package app.account.interactor

import app.purchase.model.Issue2
import storefront.story.StoryView
import rx.Observable

/**
 * Search over publications and stories, plus the options used to build the search UI.
 */
interface SearchContract {
    /**
     * Get search options
     *
     */
    fun getSearchOptions(): Observable<List<UiState>>
    /**
     * Get search result for publications
     *
     * @param searchText text to search
     */
    fun searchPublications(searchText: String): Observable<List<Issue2>>
    /**
     * Get search result for stories
     *
     * @param searchText text to search
     */
    fun searchStories(searchText: String): Observable<List<StoryView>>
}
