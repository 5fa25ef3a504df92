package com.calnovo.baseapplication.common.presentation.deeplink

/**
 * Store a pair of key-value information related to Article Issue Deep Link
 */
class ArticleIssueDeepLinkArguments : DeepLinkArguments() {

    /**
     * Issue id to open the target screen
     */
    fun addIssueId(issueId: Int) {
        arguments["issueId"] = issueId
    }

    /**
     * Article id to open the target screen
     */
    fun addArticleId(articleId: Int) {
        arguments["articleId"] = articleId
    }

    /**
     * Both getters throw until their add method has stored an Int under that key.
     */
    val issueId get() = arguments["issueId"] as Int

    val articleId get() = arguments["articleId"] as Int
}
