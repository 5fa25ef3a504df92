package app.storefront.dalrevio.presenter

import app.presenter.Destroyable
import storefront.story.StoryView

/**
 * Presenter of the Explore tab: loads featured articles (or latest news) page by page and opens
 * the story a reader taps.
 */
interface DalreVioPresenter : Destroyable {

    /** Page the next load asks for; 1 is the first page. */
    var nextPageNum: Int

    /** Identifier of the story list the articles are loaded from. */
    var storyListIdentifier: String

    /**
     * Loads the page that nextPageNum names from the list that storyListIdentifier names.
     */
    fun getExploreContent()

    fun clickOnStoryItem(storyView: StoryView)

    fun onLoadingCancelled()

    /**
     * listName and sourceScreen only label the tracked tap.
     */
    fun trackClickOnArticle(storyView: StoryView, position: Int, listName: String, sourceScreen: String)

    fun trackScreen()
}
