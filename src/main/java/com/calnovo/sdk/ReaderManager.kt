/*
 * Opens reader screens and articles for the CalnovoProReader interface. Each public open method
 * wraps a loading step in launchTask with the shared coroutine dispatchers: a download, a
 * migration, or a featured or preview article fetch. The success handler then navigates with
 * SdkNavigatorImpl from the given activity, and the error handler passes failures to onError or to
 * a fallback. The coroutine and handler objects are given this manager, so its internal navigation
 * and migration methods are reachable from them. openReader chooses between download, migration
 * and direct navigation depending on what the content provider already knows about the issue.
 */
package com.calnovo.sdk

import android.app.Activity
import android.util.SparseArray
import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.common.launchTask
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.interactor.FeaturedArticleInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.interactor.PreviewArticleInteractor
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.common.util.CalnovoTask
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

internal class ReaderManager constructor(
    val issueDownloaderInteractor: IssueDownloaderInteractor,
    val featuredArticleInteractor: FeaturedArticleInteractor,
    val previewArticleInteractor: PreviewArticleInteractor,
    val sdkContentProvider: SdkContentProvider,
    val calnovoProMigration: CalnovoProMigration,
    private val connectivityRepository: ConnectivityRepository,
    val contentManager: CalnovoProContent,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val coroutineDispatchers: ReaderCoroutineDispatchers
) : CalnovoProReader {

    /**
     * {@inheritDoc}
     */
    override fun openReaderByStory(
        fromActivity: Activity,
        issueId: Int,
        storyPage: Int,
        onSuccess: (() -> Unit)?,
        onError: ((CalnovoException) -> Unit)?
    ): CalnovoTask {
        // OpenReaderByStoryCoroutine runs with this manager. A failure never calls onError
        // directly; it reaches onError only if the preview fallback also fails.
        return launchTask({
            OpenReaderByStoryCoroutine(this, issueId, fromActivity, storyPage)()
        },
            DeleteIssueAction2(this, issueId),
            { onSuccess?.invoke() },
            // Falls back to the article preview when the full issue can't be opened
            { openArticlePreview(fromActivity, issueId, storyPage, onSuccess, onError) },
            coroutineDispatchers)
    }

    /**
     * {@inheritDoc}
     */
    override fun openReaderByPage(
        fromActivity: Activity,
        issueId: Int,
        page: Int,
        onSuccess: (() -> Unit)?,
        onError: ((CalnovoException) -> Unit)?
    ): CalnovoTask {
        // Same pattern as the story variant, but a failure goes straight to onError with no
        // fallback.
        return launchTask({
            OpenReaderByPageCoroutine(this, issueId, fromActivity, page)()
        },
            DeleteIssueCallback(this, issueId),
            { onSuccess?.invoke() },
            { onError?.invoke(it) },
            coroutineDispatchers)
    }

    /**
     * {@inheritDoc}
     */
    override fun openReader(
        fromActivity: Activity,
        issueId: Int,
        onSuccess: (() -> Unit)?,
        onError: ((CalnovoException) -> Unit)?
    ): CalnovoTask {
        // Null means the content provider has no information on this issue yet, so it must be
        // downloaded before the reader can open.
        val issueInformation = sdkContentProvider.getIssueInformation(issueId)
        return if (issueInformation == null) {
            // The IssueInformation produced by the download coroutine is what navigateToReader
            // receives on success.
            launchTask({ OpenReaderDownloadCoroutine(this, issueId)() },
                DeleteIssueHandler(this, issueId),
                { downloadedIssue -> navigateToReader(fromActivity, downloadedIssue, onSuccess) },
                { onError?.invoke(it) },
                coroutineDispatchers)
        } else {
            val publicationId = issueInformation.publicationId

            // Migration runs only for legacy issues while connected; otherwise the reader opens
            // directly.
            if (hasToMigrateContent(publicationId, issueId)) {
                // Both handlers navigate with the issueInformation read before migration, so a
                // failed migration still opens the issue and onError is never called on this path.
                launchTask({ MigrateIssueCoroutine(this, publicationId, issueId)() },
                    successHandler = {
                        navigateToReader(fromActivity,
                            issueInformation,
                            onSuccess)
                    },
                    errorHandler = { navigateToReader(fromActivity, issueInformation, onSuccess) },
                    coroutineDispatchers = coroutineDispatchers)
            } else {
                // No task is launched on this path; the returned CalnovoTask comes from
                // navigateToReader and has nothing running.
                navigateToReader(fromActivity, issueInformation, onSuccess)
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun openArticle(
        fromActivity: Activity,
        issueId: Int,
        articleId: Int,
        onSuccess: (() -> Unit)?,
        onError: ((CalnovoException) -> Unit)?
    ): CalnovoTask {
        // The featured article is fetched first. navigateToFeaturedArticle then tracks analytics
        // and navigates, and only after that is onSuccess invoked.
        return launchTask({ featuredArticleInteractor.getFeaturedArticle(issueId, articleId) },
            successHandler = { featuredArticleInformation ->
                navigateToFeaturedArticle(fromActivity, featuredArticleInformation)
                onSuccess?.invoke()
            },
            errorHandler = { onError?.invoke(it) },
            coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * {@inheritDoc}
     */
    override fun openArticlePreview(
        fromActivity: Activity,
        issueId: Int,
        articleId: Int,
        onSuccess: (() -> Unit)?,
        onError: ((CalnovoException) -> Unit)?
    ): CalnovoTask {
        // Navigation on success is handled by the NavigatePreviewArticleAction object, which is
        // given the activity and onSuccess.
        return launchTask(
            { PreviewArticleSuspendLambda(this, issueId, articleId)() },
            successHandler = NavigatePreviewArticleAction(fromActivity, onSuccess),
            errorHandler = { onError?.invoke(it) },
            coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * Navigates to featured article activity
     */
    internal fun navigateToFeaturedArticle(
        fromActivity: Activity,
        featuredArticleInformation: FeaturedArticleInformation
    ) {
        // The opening event is tracked before navigation, with attributes built from the article
        // information.
        val openingReaderAttrs = obtainParams(featuredArticleInformation)
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_reader_explore_opening,
            openingReaderAttrs)
        SdkNavigatorImpl(fromActivity).navigateToFeaturedArticle(featuredArticleInformation)
    }

    /**
     * Both conditions must hold. An offline legacy issue skips migration and opens as stored.
     */
    internal fun hasToMigrateContent(publicationId: Int, issueId: Int): Boolean {
        return calnovoProMigration.isLegacyIssue(publicationId, issueId) && connectivityRepository.isConnected()
    }

    /**
     * Navigates to the current activity that should handle reading content
     */
    internal fun navigateToReader(
        fromActivity: Activity,
        issueInformation: IssueInformation,
        onSuccess: (() -> Unit)?
    ): CalnovoTask {
        // Navigation is started and onSuccess is called synchronously on the calling thread.
        SdkNavigatorImpl(fromActivity).navigateToReader(issueInformation)
        onSuccess?.invoke()
        // Navigation is synchronous, so an empty task is returned only to satisfy the CalnovoTask
        // return type.
        return CalnovoTask()
    }

    internal fun openReaderByPage(
        issueInformation: IssueInformation,
        fromActivity: Activity,
        page: Int
    ) {
        val navigator = SdkNavigatorImpl(fromActivity)
        // The page is stored plus one, so page 0 becomes lastItemRead 1. PDF mode is forced so the
        // reader opens on that page in the PDF view.
        issueInformation.lastItemRead = page + 1
        issueInformation.lastReaderMode = ReadMode.PDF
        navigator.navigateToReader(issueInformation)
    }

    internal fun openReaderByStory(
        issueInformation: IssueInformation,
        fromActivity: Activity,
        storyPage: Int
    ) {
        val navigator = SdkNavigatorImpl(fromActivity)
        // Unlike the page variant, the story page is stored unchanged, and TEXT mode is forced.
        issueInformation.lastItemRead = storyPage
        issueInformation.lastReaderMode = ReadMode.TEXT
        navigator.navigateToReader(issueInformation)
    }

    /**
     * Prepares the parameters based on the Featured Article Information
     */
    private fun obtainParams(featuredArticleInformation: FeaturedArticleInformation): SparseArray<String> {
        // Keys are string resource ids and values are strings, so the numeric ids are stored as
        // decimal text while the names are passed through unchanged.
        val attrs = SparseArray<String>()
        attrs.put(R.string.zsdk_an_param_publication_id,
            featuredArticleInformation.publicationId.toString())
        attrs.put(R.string.zsdk_an_param_issue_id,
            featuredArticleInformation.issueId.toString())
        attrs.put(R.string.zsdk_an_param_article_id,
            featuredArticleInformation.storyId.toString())
        attrs.put(R.string.zsdk_an_param_article_name,
            featuredArticleInformation.articleName)
        attrs.put(R.string.zsdk_an_param_publication_name,
            featuredArticleInformation.publicationName)
        return attrs
    }
}
