/*
 * Handles home-screen actions for featured articles. Deep links and issue details go straight to
 * the navigator. Opening an article first shows a blocking progress, then runs the SDK call on the
 * given schedulers and registers the subscription through BasePresenter. FeaturedArticleSubscriber
 * gets the result and uses the public contractView to hide that progress or show an error, so the
 * progress must be shown before the call is subscribed.
 */
package app.home.featured.presenter

import app.account.interactor.CalnovoSdkFacade
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.purchase.model.Issue2
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomePresenter
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeView
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation
import rx.Scheduler

class FeaturedArticlePresenter(
    val contractView: HomeView,
    private val calnovoSdkInteractor: CalnovoSdkFacade,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    private val navigator: Navigator
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), HomePresenter {

    override fun openDeeplink(deeplinkUrl: String) {
        navigator.navigateToDeepLinkActivity(deeplinkUrl)
    }

    override fun openFeaturedArticle(issueId: Int, articleId: Int) {
        // This must come before subscribing, because the subscriber's hideBlockingProgress in
        // onNext or onError expects the progress to already be showing.
        contractView.showBlockingProgress()
        // The subscription is handed to addSubscription from BasePresenter rather than being held
        // in this class.
        addSubscription(
            calnovoSdkInteractor.openFeaturedArticle(issueId, articleId)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribe(FeaturedArticleSubscriber(this))
        )
    }

    override fun openIssueDetail(
        featuredArticleInformation: FeaturedArticleInformation,
        sourceScreen: String
    ) {
        // Builds the Issue2 straight from the featured article's fields; null is passed as the
        // first navigation argument.
        with(featuredArticleInformation) {
            navigator.navigateToIssueDetail(
                null,
                Issue2(
                    issueId, publicationId, issueName, coverImage, publicationName
                ),
                sourceScreen
            )
        }
    }
}
