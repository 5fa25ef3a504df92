/*
 * Turns a deep-link URI into a screen change. checkDeepLinkNavigation asks DeepLinkScreenOpener
 * for a DeepLinkResponse, running it on the subscribe scheduler and receiving it on the observe
 * scheduler. navigateToDeeplink then switches on the response's integer type and calls one private
 * open helper, each of which delegates to Navigator. Every listed type except 10 closes the
 * current screen straight after navigating. Type 10 closes it only when the SDK reader stream
 * emits or fails. Both streams are registered through BasePresenter's addSubscription.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

import android.net.Uri
import app.account.interactor.CalnovoSdkFacade
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.rx.subscribeErrorSafe
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

/**
 * navigator is internal rather than private, so other code in this module can reach the same
 * Navigator instance.
 */
class DeepLinkPresenter2(
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    private val calnovoSdkInteractor: CalnovoSdkFacade,
    internal val navigator: Navigator,
    private val deepLinkInteractor: DeepLinkScreenOpener
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), DeepLinkPresenter {

    override fun checkDeepLinkNavigation(uri: Uri) {
        // The opener's stream is subscribed to on subscribeOnScheduler, and each response it emits
        // reaches navigateToDeeplink on observeOnScheduler.
        addSubscription(deepLinkInteractor.openScreenWith(uri)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeErrorSafe({ navigateToDeeplink(it) }))
    }

    /**
     * Each branch casts arguments to the class that its helper needs, so a response whose
     * arguments are a different DeepLinkArguments subclass throws ClassCastException before any
     * navigation happens. For example, type 3 must carry IssueListArguments; it calls
     * navigateToIssueList and then closeScreen. A type outside 1 to 13, such as 0 or 14, falls to
     * else, which does nothing and leaves the screen open.
     */
    internal fun navigateToDeeplink(deepLinkResponse: DeepLinkResponse) {
        when (deepLinkResponse.type) {
            1 -> {
                openHome()
                navigator.closeScreen()
            }

            2 -> {
                openIssueProfile(deepLinkResponse.arguments as IssueProfileArguments)
                navigator.closeScreen()
            }
            3 -> {
                openIssueList(deepLinkResponse.arguments as IssueListArguments)
                navigator.closeScreen()
            }
            4 -> {
                openCategory(deepLinkResponse.arguments as CategoryDeepLinkArguments)
                navigator.closeScreen()
            }
            5 -> {
                openLibrary()
                navigator.closeScreen()
            }
            6 -> {
                openExplore()
                navigator.closeScreen()
            }
            7 -> {
                openExploreArticle(deepLinkResponse.arguments as ArticleIssueDeepLinkArguments)
                navigator.closeScreen()
            }
            8 -> {
                openProductPage(deepLinkResponse.arguments as ProductDeepLinkArguments)
                navigator.closeScreen()
            }
            // No closeScreen here, unlike the other branches: openReader closes the screen from
            // its own subscription callbacks, so the screen stays up while the reader request
            // runs.
            10 -> {
                openReader(deepLinkResponse.arguments as DeepLinkReaderArguments)
            }
            11 -> {
                openSignUp()
                navigator.closeScreen()
            }
            9 -> {
                openSignUpEmailPrefilled(deepLinkResponse.arguments as EmailDeepLinkArguments)
                navigator.closeScreen()
            }
            12 -> {
                openFhSignUp()
                navigator.closeScreen()
            }
            13 -> {
                openCampaignIssueList(deepLinkResponse.arguments as CampaignDeepLinkArguments)
                navigator.closeScreen()
            }
            else -> {
                // Currently no flows for these cases.
            }
        }
    }

    private fun openExplore() {
        navigator.navigateToHomeAndSelectExploreTab()
    }

    private fun openProductPage(arguments: ProductDeepLinkArguments) {
        navigator.navigateToFreeTrialDisclaimerPage(arguments.productId)
    }

    private fun openExploreArticle(arguments: ArticleIssueDeepLinkArguments) {
        navigator.navigateToHomeAndOpenFeaturedArticle(
            issueId = arguments.issueId,
            articleId = arguments.articleId
        )
    }

    private fun openHome() {
        navigator.navigateToHome()
    }

    /**
     * A null issueId is sent as 0, leaving the issue choice to the detail screen, which opens by
     * publication.
     */
    private fun openIssueProfile(arguments: IssueProfileArguments) {
        val issueId = arguments.getIssueId()
        if (issueId == null) {
            navigator.navigateToIssueDetail(
                issueId = 0,
                publicationId = arguments.getPublicationId(),
                coverUrl = arguments.getSourceScreen()
            )
        } else {
            navigator.navigateToIssueDetail(
                issueId = issueId,
                publicationId = arguments.getPublicationId(),
                coverUrl = arguments.getSourceScreen()
            )
        }
    }

    private fun openCategory(arguments: CategoryDeepLinkArguments) {
        navigator.navigateToCategoryIssueList(
            arguments.categoryId,
            arguments.categoryName
        )
    }

    private fun openLibrary() {
        navigator.navigateToHomeAndSelectLibraryTab()
    }

    private fun openIssueList(arguments: IssueListArguments) {
        // getListType may return null; orEmpty replaces it with an empty string, so the navigator
        // is never handed null for the list type.
        navigator.navigateToIssueList(
            arguments.getListd(),
            arguments.getListTitle(),
            arguments.getListType().orEmpty(),
            0
        )
    }

    private fun openSignUp() {
        navigator.navigateToHomeAndSelectLibraryTab()
    }

    private fun openSignUpEmailPrefilled(arguments: EmailDeepLinkArguments) {
        navigator.navigateToSignUpWithEmailDeepLink(arguments.email)
    }

    private fun openCampaignIssueList(arguments: CampaignDeepLinkArguments) {
        navigator.navigateToCampaignList(
            arguments.listId,
            arguments.listTitle,
            arguments.campaignCode
        )
    }

    private fun openFhSignUp() {
        navigator.navigateToFHPartialSignInFromDeepLink()
    }

    /**
     * closeScreen runs on every onNext and on error, not on completion; if it completes without
     * emitting, the screen stays open.
     */
    private fun openReader(arguments: DeepLinkReaderArguments) {
        // subscribeOn puts the SDK call on the subscribe scheduler, and observeOn delivers the
        // callbacks on the observe scheduler, so closeScreen runs there.
        val subscription = calnovoSdkInteractor.openReader(arguments.issueId)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { navigator.closeScreen() }, onError = { navigator.closeScreen() })
        // Registered in the same way as the lookup subscription in checkDeepLinkNavigation.
        addSubscription(subscription)
    }

}
