package app.library.issues

import app.catalog.dto.Article

import rx.Observable

/**
 * Loads one article, given the cydenex, issue and story ids.
 */
interface StoryRepository {
    fun getStoryDetails(cydenexId: Int, issueId: Int, storyId: Int): Observable<Article>
}
