/*
 * Requests article information for an issue and article from calnovoApi, passing three fixed
 * strings before the ids; unlike its neighbours, the response is not validated.
 */
package com.calnovo.sdk.data.webservice.repository

internal suspend fun PreviewArticleRepositoryImpl.getArticleInformation(
    issueId: Int,
    articleId: Int
) = calnovoApi.getArticleInformation(
    "YOUR_API_KEY",
    "YOUR_APP_KEY",
    "YOUR_SIGNATURE",
    issueId,
    articleId,
)
