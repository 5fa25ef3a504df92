/*
 * Builds article share links and send intents, and supplies the two share listeners the SDK asks
 * for. In the Branch listener, a click goes through createDeepLinkUrl to createDeepLink, which
 * describes the article as a BranchUniversalObject and asks Branch for a short URL. The result
 * arrives later in a callback. When the callback reports no error, the URL is put into a
 * text/plain ACTION_SEND intent and shown in a chooser. The other listener ignores the article and
 * shares a Play Store link for the app's own package.
 */
package app.reader.share

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.SparseArray

import com.audiencemedia.app483.R
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.presentation.reader.model.ShareArticleData

import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.share.listeners.ShareListenerProvider

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

/**
 * The configuration supplies the optional share redirect template, and the tracker receives one
 * share action per Branch link request.
 */
class ArticleShareHelper(
        private val configurationRepository: AppConfiguration,
        private val calnovoAnalyticsRepository: AnalyticsTracker)
    : ShareListenerProvider {

    /**
     * Nothing is returned; the short URL or the failure reaches the caller only through callback.
     * A null or empty redirectUrl leaves out the platform control parameters, so only the
     * canonical id, title, image and metadata describe the link.
     */
    private fun createDeepLink(
            context: Context,
            articleName: String,
            issueId: Int,
            articleId: Int,
            thumbnail: String,
            redirectUrl: String? = null,
            callback: Branch.BranchLinkCreateListener) {
        val resources = context.resources
        val issueIdString = issueId.toString()
        val articleIdString = articleId.toString()
        val deeplinkScheme = resources.getString(R.string.deeplink_scheme)

        // The canonical identifier uses the same path and query as the deep link, so issueId 12
        // and articleId 345 give "explore?issueId=12&articleId=345".
        val universalObject = BranchUniversalObject()
                .setCanonicalIdentifier("explore?issueId=$issueIdString&articleId=$articleIdString")
                .setTitle(resources.getString(R.string.zsdk_share_article_subject, articleName, resources.getString(R.string.app_name)))
                .setContentImageUrl(thumbnail)


        val contentMetadata = universalObject.contentMetadata
        contentMetadata.customMetadata.put("deeplink_url", "$deeplinkScheme://$deeplinkScheme.com/explore?issueId=$issueIdString&articleId=$articleIdString")
        
        val linkProperties = LinkProperties()
                .setFeature("sharing")
                .setChannel("mail")

        // When a redirect template is configured, the one resolved article URL is used for
        // desktop, Android and iOS alike.
        if(!redirectUrl.isNullOrEmpty()){
            val articleUrl = getArticleUrl(redirectUrl!!, issueIdString, articleIdString)
            linkProperties
                    .addControlParameter("\$desktop_url", articleUrl)
                    .addControlParameter("\$android_url", articleUrl)
                    .addControlParameter("\$ios_url", articleUrl)        
        }

        // This is asynchronous, and callback receives the URL and any BranchError once Branch
        // answers.
        universalObject.generateShortUrl(
                context,
                linkProperties,
                callback)
    }

    /**
     * The analytics action is recorded as soon as link creation has been requested, so it counts
     * share attempts even when the link later fails.
     */
    internal fun createDeepLinkUrl(
            context: Context,
            data: ShareArticleData,
            callback: Branch.BranchLinkCreateListener) {
        createDeepLink(
                context,
                data.articleName,
                data.issueId,
                data.articleId,
                data.articleThumbnail,
                configurationRepository.shareRedirectUrl,
                callback)

        trackShareArticle(data)
    }

    internal fun createSendIntentChooser(context: Context, intent: Intent) {
        // The chooser's title text comes from the send_button string.
        val chooser = Intent.createChooser(intent, context.resources.getText(R.string.send_button))
        // The context may come from outside an Activity, and Android refuses startActivity from a
        // non-Activity context unless this flag is set.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Six lines are joined with "\n" in this order: the intro sentence naming the app, article,
     * publication, issue, then the link. Publication comes before issue, which is not the
     * parameter order.
     */
    private fun createTextBody(
            resources: Resources,
            url: String,
            articleName: String,
            issueName: String,
            publicationName: String): String {
        return (resources.getString(R.string.zsdk_share_article_body,
                resources.getString(R.string.app_name))
                + "\n" + articleName
                + "\n" + publicationName
                + "\n" + issueName
                + "\n" + url)
    }

    /**
     * Every occurrence of each placeholder is replaced. For example, "a/ISSUE_ID/b/ARTICLE_ID"
     * with 12 and 345 gives "a/12/b/345".
     */
    private fun getArticleUrl(template: String, issueIdString: String, articleIdString: String):String {
        return template.replace("ISSUE_ID", issueIdString).replace("ARTICLE_ID", articleIdString)
    }

    internal fun getShareDeepLinkIntent(
            context: Context,
            url: String,
            articleName: String,
            issueName: String,
            publicationName: String): Intent {
        val resources = context.resources
        return Intent().apply {
            action = Intent.ACTION_SEND
            // The subject uses the same string format as the Branch object's title, so the link
            // preview and the message agree.
            putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.zsdk_share_article_subject, articleName, resources.getString(R.string.app_name)))
            putExtra(Intent.EXTRA_TEXT, createTextBody(resources, url, articleName, issueName, publicationName))
            type = "text/plain"
        }
    }

    /**
     * Only a text extra is set, with no subject, so the receiving app gets just the store URL.
     */
    internal fun getShareToPlayStoreIntent(packageName: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName)
            type = "text/plain"
        }
    }

    private fun trackShareArticle(data: ShareArticleData) {
        // Keys are string resource ids naming the analytics parameters, and values are the ids
        // converted to text.
        val array = SparseArray<String>(3)
        array.put(R.string.an_param_publication_id, data.publicationId.toString())
        array.put(R.string.an_param_issue_id, data.issueId.toString())
        array.put(R.string.an_param_article_id, data.articleId.toString())
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_share_featured_article, array)
    }

    /**
     * If Branch returns an error, the callback does nothing, so no chooser appears and the user
     * gets no message.
     */
    override fun getBranchShareArticleListener(): CalnovoConfiguration.ShareArticleListener {
        return object : CalnovoConfiguration.ShareArticleListener {
            override fun onShareArticleClick(context: Context, data: ShareArticleData) {
                createDeepLinkUrl(context, data, object: Branch.BranchLinkCreateListener {
                    // url may be null when link creation failed
                    override fun onLinkCreate(url: String?, error: BranchError?) {
                        if (error == null) {
                            var intent: Intent = getShareDeepLinkIntent(
                                    context,
                                    url!!,
                                    data.articleName,
                                    data.issueName,
                                    data.publicationName
                            )
                            createSendIntentChooser(context, intent)
                        }
                    }
                })

            }
        }
    }

    /**
     * The share data is not used; every click shares the same store link built from
     * context.packageName.
     */
    override fun getShareArticleListener(): CalnovoConfiguration.ShareArticleListener {
        return object : CalnovoConfiguration.ShareArticleListener {
            override fun onShareArticleClick(context: Context, data: ShareArticleData) {
                createSendIntentChooser(context,
                        getShareToPlayStoreIntent(context.packageName))
            }
        }
    }
}
