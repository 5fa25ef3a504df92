/*
 * Supplies two nullable share-article listeners, so callers must handle either one being absent.
 */
package app.share.listeners

import com.calnovo.sdk.CalnovoConfiguration

interface ShareListenerProvider {

    fun getShareArticleListener(): CalnovoConfiguration.ShareArticleListener?

    fun getBranchShareArticleListener(): CalnovoConfiguration.ShareArticleListener?
}
