/*
 * Drives the storefront screen. It loads the storefront lists through StorefrontInteractor and
 * sends banner, issue, story and view-all taps to Navigator. Progress and errors go back to
 * StorefrontView. Each request uses the BasePresenter schedulers and is registered with
 * addSubscription, the same set that onLoadingCancelled hands to unSubscribeRX. The view is
 * nullable and every call on it is null-safe, so a result that arrives when no view is attached
 * does nothing.
 */
package app.storefront.presenter

import android.util.SparseArray
import app.account.interactor.StorefrontInteractor
import app.account.interactor.CalnovoSdkFacade
import app.issue.model.AbstractParcelable
import app.issue.model.ActionBanner
import app.issue.model.ActionLinkBanner
import app.issue.model.BannerBase
import app.issue.model.CampaignBanner
import app.issue.model.DeepLinkBannerEntity
import app.issue.model.ExternalLinkBanner
import app.issue.model.KeyedBanner
import app.issue.model.PlainBanner
import app.issue.model.Story
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.presenter.Destroyable
import app.purchase.model.Issue2
import app.rx.UiUtils
import app.storefront.view.StorefrontActions
import app.storefront.view.StorefrontView
import com.calnovo.sdk.R
import rx.Scheduler
import rx.lang.kotlin.subscribeBy
import com.audiencemedia.app483.R as AppR

class StorefrontPresenter(
        private val storefrontInteractor: StorefrontInteractor,
        private var view: StorefrontView?,
        private val navigator: Navigator,
        private val calnovoSdkInteractor: CalnovoSdkFacade,
        observeOnScheduler: Scheduler,
        subscribeOnScheduler: Scheduler
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), Destroyable, StorefrontActions {

    override fun loadStorefront() {
        // Loading is shown before subscribing and is hidden again by both onStorefrontLoaded and
        // onStorefrontRequestError.
        view?.showLoading()
        val observable = storefrontInteractor.storefront
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
        // Retry and swipe-to-refresh call back into this method, so each reload registers another
        // subscription next to the earlier ones.
        addSubscription(observable.subscribeBy(
                onNext = this::onStorefrontLoaded,
                onError = this::onStorefrontRequestError
        ))
    }

    override fun onClickBannerItem(bannerItem: BannerBase) {
        // This is used as a statement, so a banner that matches none of these types falls through
        // and nothing happens. ActionLinkBanner always opens the issue list with source 0.
        when (bannerItem) {
            is ActionBanner -> navigator.navigateToCategoryIssueList(
                    bannerItem.actionId.toInt(),
                    bannerItem.title)
            is ActionLinkBanner -> navigator.navigateToIssueList(
                    bannerItem.actionId,
                    bannerItem.title,
                    bannerItem.type,
                    0
            )
            is CampaignBanner -> navigator.navigateToCampaignList(
                    bannerItem.actionId,
                    bannerItem.title,
                    bannerItem.campaignCode
            )
            is ExternalLinkBanner -> navigator.navigateToUrl(bannerItem.openExternalUrl)
            is PlainBanner -> Unit //no-op
            is KeyedBanner -> navigator.navigateToFreeTrialDisclaimerPage(bannerItem.targetKey.toLong())
            is DeepLinkBannerEntity -> navigator.navigateToDeepLinkActivity(bannerItem.targetKey)
        }
    }

    override fun onClickIssueItem(view: Any?, issueView: Issue2, sourceScreen: String) {
        navigator.navigateToIssueDetail(view, issueView, sourceScreen)
    }

    override fun onClickRetryButton() {
        loadStorefront()
    }

    override fun onClickStoryItem(storyEntity: Story) {
        view?.showBlockingProgress()
        // The blocking progress shown above is hidden on an emitted item or on error, and only
        // errors go on to onStoryRequested.
        val observable = calnovoSdkInteractor.openFeaturedArticle(storyEntity.issueId, storyEntity.id)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
        addSubscription(observable.subscribeBy(
                onNext = { view?.hideBlockingProgress() },
                onError = { t ->
                    view?.hideBlockingProgress()
                    onStoryRequested(storyEntity, t)
                }
        ))
    }

    override fun onLoadingCancelled() {
        // Passes cancellation to BasePresenter.unSubscribeRX, the counterpart of the
        // addSubscription calls in this class.
        unSubscribeRX()
    }

    override fun onSwipedToRefresh() {
        loadStorefront()
    }

    override fun onViewAllClicked(listCode: String, listTitle: String, listType: String, source: Int) {
        // Analytics extras are keyed by string resource ids: the list id key comes from the SDK's
        // R, and the list type key and event come from the app's R.
        val extraInfo = SparseArray<String>()
        extraInfo.put(R.string.an_param_list_id, listCode)
        extraInfo.put(AppR.string.an_param_list_type, listType)
        storefrontInteractor.trackOnViewAllClicked(AppR.string.an_click_list_view_all, extraInfo)

        // Tracking has already run, so an unknown source is logged but goes nowhere. Sources 0 and
        // 2 open the issue list with the source passed on, and 1 switches to the home explore tab.
        // For example, source 1 logs the view-all click and then shows Explore.
        when (source) {
            0 -> navigator.navigateToIssueList(listCode, listTitle, listType, source)
            2 -> navigator.navigateToIssueList(listCode, listTitle, listType, source)
            1 -> navigator.navigateToHomeAndSelectExploreTab()
        }
    }

    private fun onStorefrontLoaded(storefrontLists: List<AbstractParcelable>) {
        view?.hideLoading()
        view?.loadStorefrontLists(storefrontLists)
    }

    private fun onStorefrontRequestError(storefrontError: Throwable) {
        view?.hideLoading()
        // A network failure goes to onNetworkError and any other throwable to onUnexpectedError.
        if (UiUtils.isNetworkError(storefrontError)) {
            view?.onNetworkError()
        } else {
            view?.onUnexpectedError()
        }
    }

    private fun onStoryRequested(storyEntity: Story, throwable: Throwable) {
        // This uses the same network or unexpected split as the storefront load, but passes the
        // failed Story so the view can refer to it.
        if (UiUtils.isNetworkError(throwable)) {
            view?.onGetStoryNetworkError(storyEntity)
        } else {
            view?.onGetStoryUnexpectedError(storyEntity)
        }
    }

}
