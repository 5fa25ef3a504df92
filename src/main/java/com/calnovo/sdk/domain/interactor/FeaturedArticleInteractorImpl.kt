/*
 * Fetches an issue's details and a featured story at the same time on the IO dispatcher. It writes
 * the story out as an HTML file and then maps the two results into a FeaturedArticleInformation.
 * If either fetch returns null, no file is written and the mapping throws ContentError.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation
import com.calnovo.sdk.domain.repository.FeaturedArticleRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.reader.createFeaturedStoryHtmlFileData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FeaturedArticleInteractorImpl(val userRepository: UserRepository,
                                    val issueRepository: IssueRepository,
                                    val featuredArticleRepository: FeaturedArticleRepository,
                                    private val fileSystemRepository: FileSystemRepository) :
        FeaturedArticleInteractor {

    private fun handleResponse(
            issue: IssueDetailsDto?,
            article: StoryDetailsDto?
    ): FeaturedArticleInformation {
        // Saving runs before the null check in the mapper, so an incomplete response writes
        // nothing before the exception is thrown.
        saveStoryDataToSdk(issue, article)
        return mapToFeaturedArticleInformation(issue, article)
    }

    private fun mapToFeaturedArticleInformation (issue: IssueDetailsDto?,
                                                 article: StoryDetailsDto?): FeaturedArticleInformation {
        if(issue == null || article == null){
            // A null issue reports id -1. A present issue with a missing article reports that
            // issue's id, for example 42.
            throw CalnovoErrorType.ContentError(issue?.id ?: -1, "There was an error either retrieving the issue or the article")
        }
        return FeaturedArticleInformation(issue.publicationId, issue.id, article.id, issue.name,
                issue.publication.name, issue.coverImage, article.title, article.featureImage)
    }

    private fun saveStoryDataToSdk(issue: IssueDetailsDto?, story: StoryDetailsDto?) {
        if (issue != null && story != null) {
            val featuredArticleFile = fileSystemRepository.getFeaturedArticleFile(issue.publicationId,
                    story.id, issue.id)
            // The HTML is built from the story's content and the CSS list of its template.
            val html = createFeaturedStoryHtmlFileData(story.content, story.template.cssList)

            fileSystemRepository.putContentInFile(html, featuredArticleFile)
        }
    }

    override fun deleteFeaturedArticle() {
        fileSystemRepository.apply {
            // apply resolves getFeaturedArticleDir on the same repository, and only the contents
            // of that directory are deleted.
            deleteDirectoryContents(getFeaturedArticleDir())
        }
    }

    override suspend fun getFeaturedArticle(issueId: Int, storyId: Int): FeaturedArticleInformation {
        // Both requests start before either is awaited, so they run in parallel. Each runs in its
        // own new scope instead of the caller's.
        val issueDeferred = CoroutineScope(Dispatchers.IO).async {
            issueRepository.getIssueDetail(userRepository.cydenexId, issueId)
        }
        var articleDeferred = CoroutineScope(Dispatchers.IO).async {
            featuredArticleRepository.getFeaturedArticle(userRepository.cydenexId, issueId, storyId)
        }
        // If either fetch throws, await rethrows that exception here, and handleResponse is not
        // reached.
        val issue =  issueDeferred.await()
        val article = articleDeferred.await()
        return handleResponse(issue, article)
    }
}
