package app.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bookmarks.model.LibraryIssueView
import app.data.models.DeviceMetadataView
import app.purchase.model.BundleOrderResultView
import app.purchase.model.Issue
import app.purchase.model.Issue2
import app.purchase.model.OrderResultView
import app.purchase.model.ProductPrice
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationActivity
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordActivity
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.FenravoAuthenticationActivity
import com.calnovo.baseapplication.common.presentation.category.view.activity.CategoryIssueListActivity
import com.calnovo.baseapplication.common.presentation.common.view.activity.WebViewActivity
import com.calnovo.baseapplication.common.presentation.common.view.activity.WebViewConstants
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.CampaignIssueListActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.FreeTrialActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueCoverActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueMoreInfoActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.PublicationIssueListActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.ThankYouActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.TocListActivity
import com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryBookmarksByTitleActivity
import com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryIssuesByTitleActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.HowToActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.InternationalStoresActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.LegalInformationActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentInfoActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PreferencesActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.SyncLibraryActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.common.presentation.settings.view.activity.UserProfileActivity
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity

/**
 * Navigator that opens the app's screens from the given activity, handing each screen the extras
 * it reads from its intent. The "ForResult" variants start the screen for a result, so the
 * calling activity, or the calling fragment when built from one, gets it in onActivityResult.
 */
class ActivityNavigator private constructor(private val fragment: Fragment?, private val hostActivity: Activity?) : Navigator {

    constructor(activity: Activity) : this(null, activity)

    constructor(fragment: Fragment) : this(fragment, null)

    /**
     * A fragment's activity is looked up at each navigation, as the fragment may be given before
     * it is attached.
     */
    private val activity: Activity
        get() = hostActivity ?: fragment!!.requireActivity()

    private fun startForResult(intent: Intent, requestCode: Int) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity.startActivityForResult(intent, requestCode)
    }

    private fun start(screen: Class<out Activity>, extras: Bundle = Bundle(), requestCode: Int? = null) {
        val intent = Intent(activity, screen).putExtras(extras)
        if (requestCode == null) activity.startActivity(intent) else startForResult(intent, requestCode)
    }

    private fun extras(vararg values: Pair<String, Any?>): Bundle = Bundle().apply {
        values.forEach { (key, value) ->
            when (value) {
                null -> Unit
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is android.os.Parcelable -> putParcelable(key, value)
                is java.io.Serializable -> putSerializable(key, value)
                else -> throw IllegalArgumentException("Unsupported extra $key")
            }
        }
    }

    private fun startHome(tabMenuId: Int?, vararg values: Pair<String, Any?>) {
        val intent = Intent(activity, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(extras(*values))
        tabMenuId?.let { intent.putExtra(KEY_TAB_MENU_ID, it) }
        activity.startActivity(intent)
    }

    private fun openWebPage(url: String, title: String?, screenTrackName: String? = null) = start(WebViewActivity::class.java,
            extras(WebViewConstants.EXTRA_SECTION_URL to url, WebViewConstants.EXTRA_TITLE to title,
                    WebViewConstants.EXTRA_SCREEN_TRACK_NAME to screenTrackName))

    private fun sendSupportEmail(subject: String, metadata: DeviceMetadataView) {
        val body = with(metadata) {
            listOf(platform, deviceInformation, androidVersion, deviceModel, deviceId, appVersion, coreVersion,
                    batteryLevel, totalSpace, freeSpace).joinToString("\n")
        }
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_us_email)))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)))
    }

    override fun closeScreen() = activity.finish()

    override fun navigateToHome() = startHome(null)

    override fun navigateToDefaultTab() = startHome(null)

    override fun navigateToHomeAndSelectShopTab() = startHome(R.id.menu_shop)

    override fun navigateToHomeAndSelectExploreTab() = startHome(R.id.menu_explore)

    override fun navigateToHomeAndSelectLibraryTab() = startHome(R.id.menu_read)

    override fun navigateToHomeAndSelectSearchTab() = startHome(R.id.menu_search)

    override fun navigateToHomeAndOpenFeaturedArticle(issueId: Int, articleId: Int) =
            startHome(R.id.menu_explore, "ISSUE_ID" to issueId, "FEATURED_ARTICLE_ID" to articleId)

    override fun navigateToOnboarding() = start(OnboardingActivity::class.java)

    override fun navigateToPlayStore() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun navigateToUrl(url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun shareIssue(issue: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, issue)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    override fun navigateToDeepLinkActivity(link: String) =
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link), activity, DeepLinkActivity::class.java))

    override fun navigateToSignInFormForResult(returnTo: String) =
            start(AuthenticationActivity::class.java, extras("sign_in_process_source_screen" to returnTo), SIGN_IN_REQUEST_CODE)

    override fun navigateToSignInForResult(emailAddress: String?, source: String?) = start(AuthenticationActivity::class.java,
            extras("sign_in" to true, "email" to emailAddress, "sign_in_process_source_screen" to source), SIGN_IN_REQUEST_CODE)

    override fun navigateToSignUpForResult(email: String?) =
            start(AuthenticationActivity::class.java, extras("sign_up" to true, "email" to email), SIGN_IN_REQUEST_CODE)

    override fun navigateToSignUpWithEmailDeepLink(emailAddress: String) =
            start(AuthenticationActivity::class.java, extras("sign_up" to true, "email" to emailAddress))

    override fun navigateToFHPartialSignInForResult(email: String?) =
            start(AuthenticationActivity::class.java, extras("partial_sign_up" to true, "email" to email), SIGN_IN_REQUEST_CODE)

    override fun navigateToFHPartialSignInFromDeepLink() =
            start(AuthenticationActivity::class.java, extras("partial_sign_up" to true))

    override fun navigateToFHSignInForResult(email: String?) =
            start(AuthenticationActivity::class.java, extras("fh_sign_in" to true, "email" to email), SIGN_IN_REQUEST_CODE)

    override fun navigateToFenravoAuthenticationForResult() =
            start(FenravoAuthenticationActivity::class.java, requestCode = SIGN_IN_REQUEST_CODE)

    override fun navigateToPlingAuthentication(email: String?) =
            start(Auth0AuthenticationActivity::class.java, extras("AUTH0_AUTHENTICATION_KEY" to email))

    override fun navigateToFenravoChangePassword() = start(ChangePasswordActivity::class.java)

    override fun navigateToChangePassword() = start(ChangePasswordActivity::class.java)

    override fun navigateToExternalForgotPasswordView(email: String) =
            navigateToUrl(Uri.parse(activity.getString(R.string.zenith_host)).buildUpon()
                    .appendQueryParameter("email", email).build().toString())

    override fun navigateToSyncLibrary() = start(SyncLibraryActivity::class.java)

    override fun navigateToContactUs(metadata: DeviceMetadataView) =
            sendSupportEmail(activity.getString(R.string.contact_us_item), metadata)

    override fun navigateToHelp(metadata: DeviceMetadataView) =
            sendSupportEmail(activity.getString(R.string.faq_s_help_item), metadata)

    override fun navigateToInternationalStore() = start(InternationalStoresActivity::class.java)

    override fun navigateToHowTo() = start(HowToActivity::class.java)

    override fun navigateToUserProfile() = start(UserProfileActivity::class.java)

    override fun navigateToLegalInformation() = start(LegalInformationActivity::class.java)

    override fun navigateToThirdPartyLibraries() = start(ThirdPartyLibrariesActivity::class.java)

    override fun navigateToPreferences() = start(PreferencesActivity::class.java)

    override fun navigateToCookiesPolicy() =
            openWebPage(activity.getString(R.string.privacy_policy_url), activity.getString(R.string.sign_up_cookies))

    override fun navigateToPrivacyPolicy(url: String) = openWebPage(url, activity.getString(R.string.privacy_policy_item))

    override fun navigateToTermsOfService(url: String) = openWebPage(url, activity.getString(R.string.terms_and_conditions_item))

    override fun openLatestNews(url: String, title: String) = openWebPage(url, title)

    override fun navigateToPaymentInformation() = start(PaymentInfoActivity::class.java)

    override fun navigateToPaymentInformationForResult(reason: Int, campaignCode: String?) = start(PaymentInfoActivity::class.java,
            extras("EXTRA_PARAM_PAYMENT_PROFILE_ACTION" to reason, "EXTRA_CAMPAIGN_CODE" to campaignCode), PAYMENT_INFORMATION_REQUEST_CODE)

    override fun navigateToPaymentSummary(title: String?) =
            start(PaymentSummaryActivity::class.java, extras("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN" to title))

    override fun navigateToPurchaseSummary(issue: Issue, withCampaign: Boolean) =
            start(PaymentSummaryActivity::class.java, extras("EXTRA_ISSUE_DETAIL" to issue, "EXTRA_WITH_CAMPAIGN" to withCampaign))

    override fun navigateToPurchaseSummaryWithCampaignCode(issue: Issue, withCampaign: Boolean, campaignCode: String) =
            start(PaymentSummaryActivity::class.java, extras("EXTRA_ISSUE_DETAIL" to issue, "EXTRA_WITH_CAMPAIGN" to withCampaign,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode))

    override fun navigateToAycrPurchaseSummary(productPrice: ProductPrice?, withCampaign: Boolean) =
            start(PaymentSummaryActivity::class.java, extras("EXTRA_PRODUCT_PRICE" to productPrice, "EXTRA_WITH_CAMPAIGN" to withCampaign))

    override fun navigateToFreeTrialDisclaimerPage(issueId: Long, withCampaign: Boolean) =
            start(FreeTrialActivity::class.java, extras("EXTRA_TARGET_KEY" to issueId, "EXTRA_WITH_CAMPAIGN" to withCampaign))

    override fun navigateToThankYouPage(result: OrderResultView, messageOverride: String) =
            start(ThankYouActivity::class.java, extras("EXTRA_ORDER_RESULT_VIEW" to result, "EXTRA_APPLIED_CAMPAIGN_CODE" to messageOverride))

    override fun navigateToThankYouPage(result: OrderResultView) =
            start(ThankYouActivity::class.java, extras("EXTRA_ORDER_RESULT_VIEW" to result))

    override fun navigateToAycrThankYouPage(result: BundleOrderResultView) =
            start(BundleThankYouActivity::class.java, extras("EXTRA_ORDER_BUNDLE_RESULT" to result))

    override fun navigateToIssueCover(issueState: Any, issue: Issue) =
            start(IssueCoverActivity::class.java, extras("EXTRA_ISSUE_DETAIL_VIEW" to issue, "COVER_EXTRA_ISSUE_DETAIL" to issue))

    override fun navigateToIssueMoreDetail(issue: Issue) =
            start(IssueMoreInfoActivity::class.java, extras("COVER_EXTRA_ISSUE_DETAIL" to issue))

    override fun navigateToIssueDetail(issueState: Any, issue: Issue2, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MagazineProfileActivity::class.java, extras("EXTRA_ISSUE_VIEW" to issue, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToIssueDetail(issueId: Int, publicationId: Int, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MagazineProfileActivity::class.java, extras("EXTRA_ISSUE_IDENTIFIER" to issueId,
                    "EXTRA_PUBLICATION_IDENTIFIER" to publicationId, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToIssueDetail(issueId: Int, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MagazineProfileActivity::class.java, extras("EXTRA_ISSUE_IDENTIFIER" to issueId, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToIssueDetailWithinCampaign(issueState: Any, issue: Issue2, coverUrl: String?, campaignCode: String) =
            start(MagazineProfileActivity::class.java, extras("EXTRA_ISSUE_VIEW" to issue, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode, "EXTRA_NAVIGATE_TO_CAMPAIGN" to true))

    override fun navigateToIssueDetailForResult(issueState: Any, issue: Issue2, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MagazineProfileActivity::class.java, extras("EXTRA_ISSUE_VIEW" to issue, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign), OPEN_ISSUE_REQUEST_CODE)

    override fun navigateToTocList(issueName: String, issueId: Int, publicationId: Int) = start(TocListActivity::class.java,
            extras("EXTRA_ISSUE_NAME" to issueName, "EXTRA_ISSUE_ID" to issueId, "EXTRA_PUBLICATION_ID" to publicationId))

    override fun navigateBookmarksByTitle(title: String, publicationId: Int) = start(MyLibraryBookmarksByTitleActivity::class.java,
            extras("BOOKMARK_TITLE_EXTRA" to title, "PUBLICATION_ID_EXTRA" to publicationId))

    override fun navigateToTitleIssues(issue: Array<LibraryIssueView>, vararg pubId: Any) {
        val intent = Intent(activity, MyLibraryIssuesByTitleActivity::class.java)
                .putParcelableArrayListExtra("GROUPED_ISSUES_EXTRA", ArrayList(issue.toList()))
        startForResult(intent, TITLE_ISSUES_REQUEST_CODE)
    }

    override fun navigateToCampaignList(header: String, subheader: String, campaignCode: String, navigateToCampaign: Boolean) =
            start(CampaignIssueListActivity::class.java, extras("EXTRA_LIST_TITLE" to header, "EXTRA_LIST_TYPE" to subheader,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode, "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToIssueList(header: String, subheader: String, campaignCode: String, issueId: Int, navigateToCampaign: Boolean) =
            navigateToIssueList(header, subheader, campaignCode, null, issueId, navigateToCampaign)

    override fun navigateToIssueList(header: String, subheader: String, campaignCode: String, coverUrl: String?, issueId: Int,
                                     navigateToCampaign: Boolean) =
            start(IssueListActivity::class.java, extras("EXTRA_LIST_TITLE" to header, "EXTRA_LIST_TYPE" to subheader,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode, "EXTRA_COVER_URL" to coverUrl, "EXTRA_ISSUE_ID" to issueId,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToCategoryIssueList(categoryId: Int, categoryName: String, navigateToCampaign: Boolean) =
            start(CategoryIssueListActivity::class.java, extras("EXTRA_CATEGORY_ID" to categoryId, "EXTRA_LIST_TITLE" to categoryName,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToCategoryIssueList(categoryState: Any, categoryId: Int, coverUrl: String?, navigateToCampaign: Boolean) =
            start(CategoryIssueListActivity::class.java, extras("EXTRA_CATEGORY_ID" to categoryId, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToPublicationIssueList(publicationId: Int, issueId: Int) = start(PublicationIssueListActivity::class.java,
            extras("EXTRA_PUBLICATION_IDENTIFIER" to publicationId, "EXTRA_ISSUE_IDENTIFIER" to issueId))

    companion object {
        private const val KEY_TAB_MENU_ID = "TAB_MENU_ID_EXTRA"
        private const val SIGN_IN_REQUEST_CODE = 1001
        private const val OPEN_ISSUE_REQUEST_CODE = 1002
        private const val PAYMENT_INFORMATION_REQUEST_CODE = 1003
        private const val TITLE_ISSUES_REQUEST_CODE = 1005
    }
}
