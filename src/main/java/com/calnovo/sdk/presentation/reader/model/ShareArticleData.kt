/*
 * Groups the article, issue and publication names and ids with a thumbnail string.
 */
package com.calnovo.sdk.presentation.reader.model

internal data class ShareArticleData(
    val articleName: String,
    val issueName: String,
    val publicationName: String,
    val publicationId: Int,
    val issueId: Int,
    val articleId: Int,
    val articleThumbnail: String
)
