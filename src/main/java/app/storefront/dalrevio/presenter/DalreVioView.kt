package app.storefront.dalrevio.presenter

import storefront.story.StoryView

/**
 * Screen contract of the Explore tab, told by its presenter what to show.
 */
interface DalreVioView {

    val presenter: DalreVioPresenter

    fun showLoading()

    fun hideLoading()

    fun showBlockingProgress()

    fun hideBlockingProgress()

    /**
     * The list is what the screen shows, so an empty page goes to showEmptyData.
     */
    fun showData(storyViewList: MutableList<StoryView>)

    fun showEmptyData()

    fun onNetworkError()

    fun onUnexpectedError()

    /**
     * Unlike the list errors, these carry the story whose opening failed.
     */
    fun onGetStoryNetworkError(storyEntity: StoryView, error: Throwable)

    fun onGetStoryUnexpectedError(storyEntity: StoryView, error: Throwable)

    fun openLatestNew(contentUrl: String)
}
