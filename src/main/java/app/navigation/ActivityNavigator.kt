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

/**
 * Navigator that opens the app's screens from the given activity, handing each screen the extras
 * it reads from its intent. The "ForResult" variants start the screen for a result, so the
 * calling activity, or the calling fragment when built from one, gets it in onActivityResult.
 */
class ActivityNavigator private constructor(private val fragment: Fragment?, private val hostActivity: Activity?) : Navigator {

    /**
     * Exactly one of fragment and hostActivity is set, by these two constructors; the activity
     * getter relies on that.
     */
    constructor(activity: Activity) : this(null, activity)

    /**
     * Built from a fragment, the ForResult screens report to the fragment's onActivityResult
     * instead of only its activity's.
     */
    constructor(fragment: Fragment) : this(fragment, null)

    /**
     * A fragment's activity is looked up at each navigation, as the fragment may be given before
     * it is attached.
     */
    private val activity: Activity
        get() = hostActivity ?: fragment!!.requireActivity()

    /**
     * The fragment starts the screen itself so that the result is routed back to the fragment. The
     * androidx fragment only takes request codes in the lower 16 bits, which 1001 to 1005 fit.
     */
    private fun startForResult(intent: Intent, requestCode: Int) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Screens are named by class name, so this navigator does not tie the app's start to every
     * screen class it can open.
     */
    private fun screen(className: String): Intent = Intent().setClassName(activity, className)

    /**
     * Without a request code the screen is started plainly and nothing comes back; the default
     * empty Bundle adds no extras.
     */
    private fun start(className: String, extras: Bundle = Bundle(), requestCode: Int? = null) {
        val intent = screen(className).putExtras(extras)
        if (requestCode == null) activity.startActivity(intent) else startForResult(intent, requestCode)
    }

    /**
     * The first matching branch wins, so String, Int, Long and Boolean go in as typed extras
     * although they are also Serializable. A value that is both Parcelable and Serializable goes
     * in as Parcelable. Any other type throws here, before any screen starts. Example:
     * extras("email" to null, "sign_up" to true) holds only sign_up.
     */
    private fun extras(vararg values: Pair<String, Any?>): Bundle = Bundle().apply {
        values.forEach { (key, value) ->
            when (value) {
                // A null is left out rather than stored, so the screen's getter returns its
                // default for that key (null, 0 or false).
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

    /**
     * Home is created anew in a new task (Home is single-top, the searchable activity, so CLEAR_TOP would
     * hand the old Home a new intent): its tabs load again for the current newsstand (a store switch's
     * "explore" lands on the new store's storefront). A featured article goes to the running Home, which
     * opens it in onNewIntent.
     */
    private fun startHome(tabMenuId: Int?, vararg values: Pair<String, Any?>) {
        // Only the extras decide the flags, not tabMenuId. Selecting a tab alone still clears the
        // task and finishes every activity in it, the caller included.
        val intent = screen(HOME_ACTIVITY)
                .addFlags(if (values.isEmpty()) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(extras(*values))
        // Put only when a tab is asked for; otherwise the intent carries no tab key.
        tabMenuId?.let { intent.putExtra(KEY_TAB_MENU_ID, it) }
        // Always started from the activity, even when built from a fragment, as no result is
        // wanted.
        activity.startActivity(intent)
    }

    /**
     * A null title or track name is left out of the extras.
     */
    private fun openWebPage(url: String, title: String?, screenTrackName: String? = null) = start(WEB_VIEW_ACTIVITY,
            extras("EXTRA_SECTION_URL" to url, "EXTRA_TITLE" to title,
                    "EXTRA_SCREEN_TRACK_NAME" to screenTrackName))

    private fun sendSupportEmail(subject: String, metadata: DeviceMetadataView) {
        // One device fact per line, in this fixed order. A field that is null is written as the
        // text null.
        val body = with(metadata) {
            listOf(platform, deviceInformation, androidVersion, deviceModel, deviceId, appVersion, coreVersion,
                    batteryLevel, totalSpace, freeSpace).joinToString("\n")
        }
        // ACTION_SENDTO with a mailto: URI is offered only to apps that handle mailto, that is,
        // email apps. The address comes from resources.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_us_email)))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
        // The chooser shows on each call instead of going to a default email app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)))
    }

    /**
     * Finishing the host activity also closes a fragment navigator's fragment.
     */
    override fun closeScreen() = activity.finish()

    override fun navigateToHome() = startHome(null)

    /**
     * Same as navigateToHome: no tab id is sent.
     */
    override fun navigateToDefaultTab() = startHome(null)

    /**
     * Each tab variant passes the tab's menu item id. With no other extras, Home is still
     * restarted in a cleared task.
     */
    override fun navigateToHomeAndSelectShopTab() = startHome(R.id.menu_shop)

    override fun navigateToHomeAndSelectExploreTab() = startHome(R.id.menu_explore)

    override fun navigateToHomeAndSelectLibraryTab() = startHome(R.id.menu_read)

    override fun navigateToHomeAndSelectSearchTab() = startHome(R.id.menu_search)

    /**
     * The only Home call with extras, so the running Home is brought forward with CLEAR_TOP and
     * SINGLE_TOP instead of being restarted.
     */
    override fun navigateToHomeAndOpenFeaturedArticle(issueId: Int, articleId: Int) =
            startHome(R.id.menu_explore, "ISSUE_ID" to issueId, "FEATURED_ARTICLE_ID" to articleId)

    override fun navigateToOnboarding() = start(ONBOARDING_ACTIVITY)

    override fun navigateToPlayStore() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // This second start is not caught: with no app for the web page either, the exception
            // reaches the caller.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * With no app for the URL, startActivity throws ActivityNotFoundException to the caller.
     */
    override fun navigateToUrl(url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun shareIssue(issue: String) {
        // Plain text, so every app that takes shared text is offered; the chooser has no title.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, issue)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * The VIEW intent is pinned to the app's own deep-link screen by class name, so no other app
     * is asked to handle the link.
     */
    override fun navigateToDeepLinkActivity(link: String) =
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(activity, DEEP_LINK_ACTIVITY))

    /**
     * All authentication screens share SIGN_IN_REQUEST_CODE, so onActivityResult cannot tell
     * sign-in, sign-up and partial sign-up apart by code alone.
     */
    override fun navigateToSignInFormForResult(returnTo: String) =
            start(AUTHENTICATION_ACTIVITY, extras("sign_in_process_source_screen" to returnTo), SIGN_IN_REQUEST_CODE)

    /**
     * A null email or source is left out of the extras.
     */
    override fun navigateToSignInForResult(emailAddress: String?, source: String?) = start(AUTHENTICATION_ACTIVITY,
            extras("sign_in" to true, "email" to emailAddress, "sign_in_process_source_screen" to source), SIGN_IN_REQUEST_CODE)

    override fun navigateToSignUpForResult(email: String?) =
            start(AUTHENTICATION_ACTIVITY, extras("sign_up" to true, "email" to email), SIGN_IN_REQUEST_CODE)

    /**
     * Started without a request code, so no result comes back, unlike navigateToSignUpForResult.
     */
    override fun navigateToSignUpWithEmailDeepLink(emailAddress: String) =
            start(AUTHENTICATION_ACTIVITY, extras("sign_up" to true, "email" to emailAddress))

    override fun navigateToFHPartialSignInForResult(email: String?) =
            start(AUTHENTICATION_ACTIVITY, extras("partial_sign_up" to true, "email" to email), SIGN_IN_REQUEST_CODE)

    /**
     * Only the partial_sign_up flag is sent, with no email and no result.
     */
    override fun navigateToFHPartialSignInFromDeepLink() =
            start(AUTHENTICATION_ACTIVITY, extras("partial_sign_up" to true))

    override fun navigateToFHSignInForResult(email: String?) =
            start(AUTHENTICATION_ACTIVITY, extras("fh_sign_in" to true, "email" to email), SIGN_IN_REQUEST_CODE)

    /**
     * No extras; only the result under SIGN_IN_REQUEST_CODE tells the caller the outcome.
     */
    override fun navigateToFenravoAuthenticationForResult() =
            start(FENRAVO_AUTHENTICATION_ACTIVITY, requestCode = SIGN_IN_REQUEST_CODE)

    /**
     * The email goes under that screen's single key and is left out when null.
     */
    override fun navigateToPlingAuthentication(email: String?) =
            start(AUTH0_AUTHENTICATION_ACTIVITY, extras("AUTH0_AUTHENTICATION_KEY" to email))

    override fun navigateToFenravoChangePassword() = start(FENRAVO_CHANGE_PASSWORD_ACTIVITY)

    override fun navigateToChangePassword() = start(CHANGE_PASSWORD_ACTIVITY)

    override fun navigateToExternalForgotPasswordView(email: String) = navigateToUrl(email)

    override fun navigateToSyncLibrary() = start(SYNC_LIBRARY_ACTIVITY)

    override fun navigateToContactUs(metadata: DeviceMetadataView) =
            sendSupportEmail(activity.getString(R.string.contact_us_item), metadata)

    /**
     * Contact and help send the same device report; only the subject differs.
     */
    override fun navigateToHelp(metadata: DeviceMetadataView) =
            sendSupportEmail(activity.getString(R.string.faq_s_help_item), metadata)

    override fun navigateToInternationalStore() = start(INTERNATIONAL_STORES_ACTIVITY)

    override fun navigateToHowTo() = start(HOW_TO_ACTIVITY)

    override fun navigateToUserProfile() = start(USER_PROFILE_ACTIVITY)

    override fun navigateToLegalInformation() = start(LEGAL_INFORMATION_ACTIVITY)

    override fun navigateToThirdPartyLibraries() = start(THIRD_PARTY_LIBRARIES_ACTIVITY)

    override fun navigateToPreferences() = start(PREFERENCES_ACTIVITY)

    override fun navigateToCookiesPolicy() =
            openWebPage(activity.getString(R.string.privacy_policy_url), activity.getString(R.string.sign_up_cookies))

    override fun navigateToPrivacyPolicy(url: String) = openWebPage(url, activity.getString(R.string.privacy_policy_item))

    override fun navigateToTermsOfService(url: String) = openWebPage(url, activity.getString(R.string.terms_and_conditions_item))

    override fun openLatestNews(url: String, title: String) = openWebPage(url, title)

    override fun navigateToPaymentInformation() = start(PAYMENT_INFO_ACTIVITY)

    /**
     * reason goes in as an Int extra. A null campaignCode is left out.
     */
    override fun navigateToPaymentInformationForResult(reason: Int, campaignCode: String?) = start(PAYMENT_INFO_ACTIVITY,
            extras("EXTRA_PARAM_PAYMENT_PROFILE_ACTION" to reason, "EXTRA_CAMPAIGN_CODE" to campaignCode), PAYMENT_INFORMATION_REQUEST_CODE)

    override fun navigateToPaymentSummary(title: String?) =
            start(PAYMENT_SUMMARY_ACTIVITY, extras("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN" to title))

    /**
     * The issue goes in as Parcelable or Serializable, whichever it is; extras throws if it is
     * neither.
     */
    override fun navigateToPurchaseSummary(issue: Issue, withCampaign: Boolean) =
            start(PURCHASE_CONFIRMATION_ACTIVITY, extras("EXTRA_ISSUE_DETAIL" to issue, "EXTRA_WITH_CAMPAIGN" to withCampaign))

    override fun navigateToPurchaseSummaryWithCampaignCode(issue: Issue, withCampaign: Boolean, campaignCode: String) =
            start(PURCHASE_CONFIRMATION_ACTIVITY, extras("EXTRA_ISSUE_DETAIL" to issue, "EXTRA_WITH_CAMPAIGN" to withCampaign,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode))

    /**
     * A null productPrice is left out, leaving only EXTRA_WITH_CAMPAIGN.
     */
    override fun navigateToAycrPurchaseSummary(productPrice: ProductPrice?, withCampaign: Boolean) =
            start(PURCHASE_CONFIRMATION_ACTIVITY, extras("EXTRA_PRODUCT_PRICE" to productPrice, "EXTRA_WITH_CAMPAIGN" to withCampaign))

    /**
     * issueId is a Long and goes in with putLong; a screen reading it with getInt would get 0.
     */
    override fun navigateToFreeTrialDisclaimerPage(issueId: Long, withCampaign: Boolean) =
            start(FREE_TRIAL_ACTIVITY, extras("EXTRA_TARGET_KEY" to issueId, "EXTRA_WITH_CAMPAIGN" to withCampaign))

    override fun navigateToThankYouPage(result: OrderResultView, messageOverride: String) =
            start(THANK_YOU_ACTIVITY, extras("EXTRA_ORDER_RESULT_VIEW" to result, "EXTRA_APPLIED_CAMPAIGN_CODE" to messageOverride))

    override fun navigateToThankYouPage(result: OrderResultView) =
            start(THANK_YOU_ACTIVITY, extras("EXTRA_ORDER_RESULT_VIEW" to result))

    override fun navigateToAycrThankYouPage(result: BundleOrderResultView) =
            start(BUNDLE_THANK_YOU_ACTIVITY, extras("EXTRA_ORDER_BUNDLE_RESULT" to result))

    override fun navigateToIssueCover(issueState: Any, issue: Issue) =
            start(ISSUE_COVER_ACTIVITY, extras("EXTRA_ISSUE_DETAIL_VIEW" to issue, "COVER_EXTRA_ISSUE_DETAIL" to issue))

    override fun navigateToIssueMoreDetail(issue: Issue) =
            start(ISSUE_MORE_INFO_ACTIVITY, extras("COVER_EXTRA_ISSUE_DETAIL" to issue))

    /**
     * Issue2 is Parcelable, so it goes in with putParcelable. A null coverUrl is left out.
     */
    override fun navigateToIssueDetail(issueState: Any?, issue: Issue2, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MAGAZINE_PROFILE_ACTIVITY, extras("EXTRA_ISSUE_VIEW" to issue, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    /**
     * An issueId of 0 sends no EXTRA_ISSUE_VIEW. Example: issueId 0 and publicationId 7 give only
     * EXTRA_PUBLICATION_IDENTIFIER = 7. Any other id sends an Issue2 with just id and publication
     * set, its strings null.
     */
    override fun navigateToIssueDetail(issueId: Int, publicationId: Int, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MAGAZINE_PROFILE_ACTIVITY, extras("EXTRA_ISSUE_VIEW" to (if (issueId != 0) Issue2(issueId, publicationId) else null),
                    "EXTRA_PUBLICATION_IDENTIFIER" to publicationId, "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    /**
     * Only the id is sent; no Issue2 goes with it.
     */
    override fun navigateToIssueDetail(issueId: Int, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MAGAZINE_PROFILE_ACTIVITY, extras("EXTRA_ISSUE_IDENTIFIER" to issueId, "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    /**
     * EXTRA_NAVIGATE_TO_CAMPAIGN is always true here, whatever the caller holds.
     */
    override fun navigateToIssueDetailWithinCampaign(issueState: Any, issue: Issue2, coverUrl: String?, campaignCode: String) =
            start(MAGAZINE_PROFILE_ACTIVITY, extras("EXTRA_ISSUE_VIEW" to issue, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode, "EXTRA_NAVIGATE_TO_CAMPAIGN" to true))

    /**
     * Same extras as navigateToIssueDetail, but the result comes back under
     * OPEN_ISSUE_REQUEST_CODE.
     */
    override fun navigateToIssueDetailForResult(issueState: Any, issue: Issue2, coverUrl: String?, navigateToCampaign: Boolean) =
            start(MAGAZINE_PROFILE_ACTIVITY, extras("EXTRA_ISSUE_VIEW" to issue, "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign), OPEN_ISSUE_REQUEST_CODE)

    override fun navigateToTocList(issueName: String, issueId: Int, publicationId: Int) = start(TOC_LIST_ACTIVITY,
            extras("EXTRA_ISSUE_NAME" to issueName, "EXTRA_ISSUE_ID" to issueId, "EXTRA_PUBLICATION_ID" to publicationId))

    override fun navigateBookmarksByTitle(title: String, publicationId: Int) = start(MY_LIBRARY_BOOKMARKS_BY_TITLE_ACTIVITY,
            extras("BOOKMARK_TITLE_EXTRA" to title, "PUBLICATION_ID_EXTRA" to publicationId))

    override fun navigateToTitleIssues(issue: Array<LibraryIssueView>, vararg pubId: Any) {
        // The array is copied into an ArrayList, the type putParcelableArrayListExtra takes. That
        // call needs LibraryIssueView to be Parcelable.
        val intent = screen(MY_LIBRARY_ISSUES_BY_TITLE_ACTIVITY)
                .putParcelableArrayListExtra("GROUPED_ISSUES_EXTRA", ArrayList(issue.toList()))
        // Always for a result, through the fragment when there is one.
        startForResult(intent, TITLE_ISSUES_REQUEST_CODE)
    }

    override fun navigateToCampaignList(header: String, subheader: String, campaignCode: String, navigateToCampaign: Boolean) =
            start(CAMPAIGN_ISSUE_LIST_ACTIVITY, extras("EXTRA_ISSUE_LIST_IDENTIFIER" to header, "EXTRA_LIST_TITLE" to subheader,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode, "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    /**
     * Delegates with a null coverUrl, which extras leaves out.
     */
    override fun navigateToIssueList(header: String, subheader: String, campaignCode: String, issueId: Int, navigateToCampaign: Boolean) =
            navigateToIssueList(header, subheader, campaignCode, null, issueId, navigateToCampaign)

    override fun navigateToIssueList(header: String, subheader: String, campaignCode: String, coverUrl: String?, issueId: Int,
                                     navigateToCampaign: Boolean) =
            start(ISSUE_LIST_ACTIVITY, extras("EXTRA_ISSUE_LIST_IDENTIFIER" to header, "EXTRA_LIST_TITLE" to subheader,
                    "EXTRA_LIST_TYPE" to campaignCode, "EXTRA_COVER_URL" to coverUrl, "EXTRA_LIST_VIEW_TYPE_ID" to issueId,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    /**
     * The id travels as text, e.g. 12 becomes "12".
     */
    override fun navigateToCategoryIssueList(categoryId: Int, categoryName: String, navigateToCampaign: Boolean) =
            start(CATEGORY_ISSUE_LIST_ACTIVITY, extras("EXTRA_ISSUE_LIST_IDENTIFIER" to categoryId.toString(),
                    "EXTRA_LIST_TITLE" to categoryName, "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    override fun navigateToCategoryIssueList(categoryState: Any, categoryId: Int, coverUrl: String?, navigateToCampaign: Boolean) =
            start(CATEGORY_ISSUE_LIST_ACTIVITY, extras("EXTRA_ISSUE_LIST_IDENTIFIER" to categoryId.toString(), "EXTRA_COVER_URL" to coverUrl,
                    "EXTRA_NAVIGATE_TO_CAMPAIGN" to navigateToCampaign))

    /**
     * Classification 1 titles the list with the special issues text, any other value with the
     * recent issues text. The publication id goes as text, e.g. 40 becomes "40".
     */
    override fun navigateToPublicationIssueList(classification: Int, publicationId: Int) = start(PUBLICATION_ISSUE_LIST_ACTIVITY,
            extras("EXTRA_ISSUE_CLASSIFICATION" to classification, "EXTRA_ISSUE_LIST_IDENTIFIER" to publicationId.toString(),
                    "EXTRA_LIST_TITLE" to activity.getString(if (classification == 1) R.string.special_issues_text else R.string.recent_issues_text)))

    companion object {
        // Screens are named by full class name. Renaming or moving one of these classes fails only
        // at run time, when startActivity finds no such activity.
        private const val AUTH0_AUTHENTICATION_ACTIVITY = "com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationActivity"
        private const val AUTHENTICATION_ACTIVITY = "com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity"
        private const val BUNDLE_THANK_YOU_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity"
        private const val CAMPAIGN_ISSUE_LIST_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.CampaignIssueListActivity"
        private const val CATEGORY_ISSUE_LIST_ACTIVITY = "com.calnovo.baseapplication.common.presentation.category.view.activity.CategoryIssueListActivity"
        private const val CHANGE_PASSWORD_ACTIVITY = "com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordActivity"
        private const val DEEP_LINK_ACTIVITY = "com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity"
        private const val FENRAVO_AUTHENTICATION_ACTIVITY = "com.calnovo.baseapplication.common.presentation.authentication.view.activity.FenravoAuthenticationActivity"
        private const val FENRAVO_CHANGE_PASSWORD_ACTIVITY = "com.calnovo.baseapplication.common.presentation.authentication.view.activity.FenravoChangePasswordActivity"
        private const val FREE_TRIAL_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.FreeTrialActivity"
        private const val HOME_ACTIVITY = "com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity"
        private const val HOW_TO_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.HowToActivity"
        private const val INTERNATIONAL_STORES_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.InternationalStoresActivity"
        private const val ISSUE_COVER_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueCoverActivity"
        private const val ISSUE_LIST_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity"
        private const val ISSUE_MORE_INFO_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueMoreInfoActivity"
        private const val LEGAL_INFORMATION_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.LegalInformationActivity"
        private const val MAGAZINE_PROFILE_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity"
        private const val MY_LIBRARY_BOOKMARKS_BY_TITLE_ACTIVITY = "com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryBookmarksByTitleActivity"
        private const val MY_LIBRARY_ISSUES_BY_TITLE_ACTIVITY = "com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryIssuesByTitleActivity"
        private const val ONBOARDING_ACTIVITY = "com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity"
        private const val PAYMENT_INFO_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentInfoActivity"
        private const val PAYMENT_SUMMARY_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentSummaryActivity"
        private const val PURCHASE_CONFIRMATION_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.PurchaseConfirmationActivity"
        private const val PREFERENCES_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.PreferencesActivity"
        private const val PUBLICATION_ISSUE_LIST_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.PublicationIssueListActivity"
        private const val SYNC_LIBRARY_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.SyncLibraryActivity"
        private const val THANK_YOU_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.ThankYouActivity"
        private const val THIRD_PARTY_LIBRARIES_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.ThirdPartyLibrariesActivity"
        private const val TOC_LIST_ACTIVITY = "com.calnovo.baseapplication.common.presentation.issue.view.activity.TocListActivity"
        private const val USER_PROFILE_ACTIVITY = "com.calnovo.baseapplication.common.presentation.settings.view.activity.UserProfileActivity"
        private const val WEB_VIEW_ACTIVITY = "com.calnovo.baseapplication.common.presentation.common.view.activity.WebViewActivity"
        // The key under which startHome puts the tab's menu item id.
        private const val KEY_TAB_MENU_ID = "TAB_MENU_ID_EXTRA"
        // These come back as requestCode in onActivityResult, where callers compare against them,
        // so they must stay distinct.
        private const val SIGN_IN_REQUEST_CODE = 1001
        private const val OPEN_ISSUE_REQUEST_CODE = 1002
        private const val PAYMENT_INFORMATION_REQUEST_CODE = 1003
        private const val TITLE_ISSUES_REQUEST_CODE = 1005
    }
}
