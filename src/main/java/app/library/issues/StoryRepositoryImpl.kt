package app.library.issues

import app.api.service.CatalogService
import app.catalog.dto.Article
import app.data.library.LibraryIssueRepository

import rx.Observable

internal class StoryRepositoryImpl(
        private val newsstandsDatabaseRepository: LibraryIssueRepository,
        internal val newsstandsApiRepository: CatalogService) : StoryRepository {

    override fun getStoryDetails(cydenexId: Int, issueId: Int, storyId: Int): Observable<Article> {
        // The cydenexId argument is ignored. Any failure resubscribes to the whole chain, up to
        // 3 more times.
        return newsstandsDatabaseRepository.cydenex.flatMap(StoryDetailsMapper(this, issueId, storyId)).retry(3)
    }
}
