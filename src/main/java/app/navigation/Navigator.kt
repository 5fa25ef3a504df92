/*
 * Declares every screen change callers can request as one interface, leaving to the implementation
 * how each move happens. Methods take only what the target screen needs, such as ids, titles,
 * URLs, emails or result models, and all return Unit. Any outcome of the ForResult calls therefore
 * comes back outside these signatures. Many methods are overloads or have default values, and
 * callers rely on these to reach the right target.
 */
package app.navigation

import app.bookmarks.model.LibraryIssueView
import app.data.models.DeviceMetadataView
import app.purchase.model.BundleOrderResultView
import app.purchase.model.Issue
import app.purchase.model.Issue2
import app.purchase.model.OrderResultView
import app.purchase.model.ProductPrice

interface Navigator {

    fun closeScreen()

    fun navigateToHomeAndSelectExploreTab()

    fun navigateToHomeAndSelectLibraryTab()

    fun navigateToHomeAndSelectSearchTab()

    fun navigateToHomeAndSelectShopTab()

    fun navigateToAycrThankYouPage(result: BundleOrderResultView)

    fun navigateToSignInFormForResult(returnTo: String)

    /**
     * Both arguments are nullable, so a null email or source is allowed input that implementations
     * must handle.
     */
    fun navigateToSignInForResult(emailAddress: String?, source: String?)

    fun navigateToSignUpWithEmailDeepLink(emailAddress: String)

    fun navigateToSignUpForResult(email: String?)

    fun navigateToUrl(url: String)

    fun navigateToDefaultTab()

    /**
     * Overloaded: this one takes an extra messageOverride string, while the next takes only the
     * result.
     */
    fun navigateToThankYouPage(result: OrderResultView, messageOverride: String)

    fun navigateToThankYouPage(result: OrderResultView)

    fun navigateToSyncLibrary()

    fun navigateToFenravoAuthenticationForResult()

    fun navigateToFenravoChangePassword()

    fun navigateToExternalForgotPasswordView(email: String)

    fun navigateToContactUs(metadata: DeviceMetadataView)

    fun navigateToHelp(metadata: DeviceMetadataView)

    fun navigateToOnboarding()

    fun navigateToPlayStore()

    fun shareIssue(issue: String)

    fun navigateToInternationalStore()

    fun navigateToHowTo()

    /**
     * issueState is typed Any, so callers can pass any object; the implementation decides what it
     * accepts.
     */
    fun navigateToIssueCover(issueState: Any, issue: Issue)

    fun navigateBookmarksByTitle(title: String, publicationId: Int)

    fun navigateToTocList(issueName: String, issueId: Int, publicationId: Int)

    fun navigateToUserProfile()

    fun navigateToLegalInformation()

    fun navigateToPaymentInformation()

    fun navigateToThirdPartyLibraries()

    fun navigateToCookiesPolicy()

    fun navigateToPrivacyPolicy(url: String)

    fun navigateToTermsOfService(url: String)

    fun navigateToDeepLinkActivity(link: String)

    fun navigateToPreferences()

    fun navigateToChangePassword()

    fun openLatestNews(url: String, title: String)

    /**
     * Defaults declared on an interface apply to every implementation, and Kotlin forbids
     * restating them on overrides, so changing false here changes every caller that omits
     * withCampaign. Here issueId is a Long, while the other issue ids are Int.
     */
    fun navigateToFreeTrialDisclaimerPage(issueId: Long, withCampaign: Boolean = false)

    fun navigateToPurchaseSummary(issue: Issue, withCampaign: Boolean)

    fun navigateToPurchaseSummaryWithCampaignCode(issue: Issue, withCampaign: Boolean, campaignCode: String)

    fun navigateToAycrPurchaseSummary(productPrice: ProductPrice?, withCampaign: Boolean)

    fun navigateToPaymentInformationForResult(reason: Int, campaignCode: String?)

    fun navigateToPaymentSummary(title: String?)

    fun navigateToPlingAuthentication(email: String?)

    /**
     * Three overloads reach the detail screen by state and Issue2 model, by issue and publication
     * id, or by issue id alone, and all default navigateToCampaign to false. Only this one accepts
     * a null issueState.
     */
    fun navigateToIssueDetail(issueState: Any?, issue: Issue2, coverUrl: String?, navigateToCampaign: Boolean = false)

    fun navigateToIssueDetail(issueId: Int, publicationId: Int, coverUrl: String?, navigateToCampaign: Boolean = false)

    fun navigateToIssueDetail(issueId: Int, coverUrl: String?, navigateToCampaign: Boolean = false)

    fun navigateToIssueDetailWithinCampaign(
        issueState: Any,
        issue: Issue2,
        coverUrl: String?,
        campaignCode: String,
    )

    fun navigateToIssueDetailForResult(
        issueState: Any,
        issue: Issue2,
        coverUrl: String?,
        navigateToCampaign: Boolean = false,
    )

    fun navigateToFHPartialSignInForResult(email: String?)

    fun navigateToFHPartialSignInFromDeepLink()

    fun navigateToFHSignInForResult(email: String?)

    fun navigateToCampaignList(header: String, subheader: String, campaignCode: String, navigateToCampaign: Boolean = false)

    fun navigateToIssueMoreDetail(issue: Issue)

    /**
     * The next overload puts a nullable coverUrl, defaulting to null, before issueId. With
     * positional arguments, an Int in fourth position selects this overload, while passing
     * coverUrl, even as null, selects the next one.
     */
    fun navigateToIssueList(header: String, subheader: String, campaignCode: String, issueId: Int, navigateToCampaign: Boolean = false)

    fun navigateToIssueList(header: String, subheader: String, campaignCode: String, coverUrl: String? = null, issueId: Int, navigateToCampaign: Boolean = false)

    fun navigateToCategoryIssueList(categoryId: Int, categoryName: String, navigateToCampaign: Boolean = false)

    fun navigateToCategoryIssueList(categoryState: Any, categoryId: Int, coverUrl: String?, navigateToCampaign: Boolean = false)

    /**
     * The vararg pubId of type Any accepts zero or more values of any type, so callers may pass
     * none.
     */
    fun navigateToTitleIssues(issue: Array<LibraryIssueView>, vararg pubId: Any)

    fun navigateToPublicationIssueList(classification: Int, publicationId: Int)

    fun navigateToHome()

    fun navigateToHomeAndOpenFeaturedArticle(issueId: Int, articleId: Int)
}
