/*
 * User-driven storefront events that the screen forwards to StorefrontPresenter. Retry and refresh
 * callbacks come from inherited interfaces rather than being declared here, and Destroyable is
 * included.
 */
package app.storefront.view

import app.issue.model.BannerBase
import app.issue.model.Story
import app.presenter.Destroyable
import app.purchase.model.Issue2
import com.calnovo.baseapplication.common.presentation.common.view.RetryRefreshListener

interface StorefrontActions : Destroyable, RetryRefreshListener {
    fun loadStorefront()
    fun onClickBannerItem(bannerItem: BannerBase)
    fun onClickIssueItem(view: Any?, issueView: Issue2, sourceScreen: String)
    fun onClickStoryItem(storyEntity: Story)
    fun onLoadingCancelled()
    fun onViewAllClicked(listCode: String, listTitle: String, listType: String, source: Int)
}
