package app.library.issues

import app.catalog.dto.Article
import app.issue.model.Catalog

import rx.Observable
import rx.functions.Func1

/**
 * Looks up the article using the stored cydenex id, not the one the caller passed.
 */
internal class StoryDetailsMapper(private val repository: StoryRepositoryImpl, private val issueId: Int, private val storyId: Int) : Func1<Catalog, Observable<Article>> {
    override fun call(catalog: Catalog): Observable<Article> {
        return repository.newsstandsApiRepository.getStoryDetail(catalog.cydenexId, issueId, storyId)
    }
}
