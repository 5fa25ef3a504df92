/*
 * Drives a paged story list and story taps for a DalreVioView. getExploreContent fetches one page
 * for storyListIdentifier and nextPageNum on the subscribe scheduler and hands results or errors
 * to the view on the observe scheduler. nextPageNum advances only after a page that had items. A
 * tap either opens a latest-news URL at once or asks the SDK facade to open a featured article
 * while blocking progress is shown. Every request goes through addSubscription, so
 * onLoadingCancelled can drop them all.
 */
package storefront.presenter

import app.account.interactor.NewsArticlesPresenter
import app.account.interactor.CalnovoSdkFacade
import app.catalog.dto.ArticleItemDto
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.rx.UiUtils
import app.storefront.dalrevio.presenter.DalreVioPresenter
import app.storefront.dalrevio.presenter.DalreVioView
import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter
import rx.Scheduler
import rx.lang.kotlin.subscribeBy
import storefront.story.StoryView

class StoryListPresenter(
    private val contractView: DalreVioView,
    private val dalreVioInteractor: NewsArticlesPresenter,
    private val calnovoSdkInteractor: CalnovoSdkFacade,
    private val navigator: Navigator,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), DalreVioPresenter {
    /**
     * Page to request next. It starts at 1 and goes up by one after each completed non-empty page;
     * showResultsInView also reads it to tell a first page from later ones.
     */
    override var nextPageNum = 1
    override var storyListIdentifier = "storefront_list_08"

    private fun showProgress() {
        contractView.showLoading()
    }

    private fun hideProgress() {
        contractView.hideLoading()
    }

    /**
     * Network failures and all other errors go to two different view callbacks.
     */
    private fun showRetryDialog(error: Throwable) {
        when {
            UiUtils.isNetworkError(error) -> contractView.onNetworkError()
            else -> contractView.onUnexpectedError()
        }
    }

    private fun showResultsInView(items: List<ArticleItemDto>) {
        val storyViewList = NewsstandsConverter.transformDalreVioList(items)
        // nextPageNum still holds the requested page here, because it only advances in
        // onCompleted. An empty first page shows the empty state; an empty later page, for example
        // page 3, calls showData with an empty list.
        if (storyViewList.isEmpty() && nextPageNum == 1) {
            contractView.showEmptyData()
        } else {
            contractView.showData(storyViewList)
        }
    }

    override fun clickOnStoryItem(storyView: StoryView) {
        contractView.showBlockingProgress()
        // No related issue means a latest-news item: it is tracked and opened by URL
        // synchronously, so the blocking progress is hidden right away.
        if (storyView.relatedIssue == null) {
            dalreVioInteractor.trackClickOnLatestNewsArticle(storyView.title)
            navigator.openLatestNews(storyView.storyUrl, storyView.title)
            contractView.hideBlockingProgress()
        } else {
            // Otherwise the SDK opens the article by issue id and story id, and the progress stays
            // up until onNext or onError.
            val openFeaturedObserver = calnovoSdkInteractor.openFeaturedArticle(
                storyView.relatedIssue.id,
                storyView.id
            ).observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
            addSubscription(openFeaturedObserver.subscribeBy(
                onNext = {
                    contractView.hideBlockingProgress()
                },
                onError = {
                    contractView.hideBlockingProgress()
                    onStoryRequestError(storyView, it)
                }
            ))
        }
    }

    /**
     * Splits failures the same way as showRetryDialog, but also passes the story, so the view
     * knows which item failed.
     */
    private fun onStoryRequestError(story: StoryView, throwable: Throwable) {
        if (UiUtils.isNetworkError(throwable)) {
            contractView.onGetStoryNetworkError(story, throwable)
        } else {
            contractView.onGetStoryUnexpectedError(story, throwable)
        }
    }

    override fun getExploreContent() {
        // When latest-news articles are available, only the first page is fetched; once
        // nextPageNum has passed 1, the call returns without a request or progress.
        if (dalreVioInteractor.latestNewsArticlesAvailable() && nextPageNum > 1) {
            return
        }
        showProgress()
        val subscriptionObserver = dalreVioInteractor.getArticlesContent(
            storyListIdentifier, nextPageNum
        )
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
        // Size of the last non-null emission, read in onCompleted; if it stays 0, for example
        // after an empty or null page, the page number does not advance.
        var result = 0
        // On both success and error the view is updated before progress is hidden; an error ends
        // the stream without onCompleted, so the page number stays put for a retry.
        addSubscription(subscriptionObserver.subscribeBy(
            onNext = {
                if (it != null) result = it.size
                showResultsInView(it)
                hideProgress()
            },
            onError = {
                showRetryDialog(it)
                hideProgress()
            },
            onCompleted = {
                // Only advance to the next page when the last page returned items
                if (result > 0) nextPageNum += 1
            }
        ))
    }

    /**
     * Drops every subscription added through addSubscription, so pending page or article results
     * no longer reach the view.
     */
    override fun onLoadingCancelled() = unSubscribeRX()

    override fun trackClickOnArticle(
        storyView: StoryView,
        position: Int,
        listName: String,
        sourceScreen: String
    ) {
        // Only stories with a related issue are tracked; publication, issue and story ids are sent
        // as strings together with the position, list name and source screen.
        storyView.relatedIssue?.let {
            dalreVioInteractor.trackClickOnArticle(
                storyView.relatedIssue.publicationId.toString(),
                storyView.relatedIssue.id.toString(),
                storyView.id.toString(),
                position,
                listName,
                sourceScreen
            )
        }
    }

    override fun trackScreen() {
        // Latest-news mode sends its own screen event; otherwise the fixed list name is sent, even
        // if storyListIdentifier has been changed.
        if (dalreVioInteractor.latestNewsArticlesAvailable()) {
            dalreVioInteractor.trackLatestNewsScreen()
        } else {
            dalreVioInteractor.trackScreen("storefront_list_08")
        }
    }
}
