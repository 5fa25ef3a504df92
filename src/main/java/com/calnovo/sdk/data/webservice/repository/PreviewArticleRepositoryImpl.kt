/*
 * Looks up table-of-contents article information from CalnovoApi inside retryIO, returning the
 * query DTO as the API yields it.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.common.retryIO
import com.calnovo.sdk.data.webservice.CalnovoApi
import com.calnovo.sdk.data.webservice.model.TocArticleQueryDto
import com.calnovo.sdk.domain.repository.PreviewArticleRepository

internal class PreviewArticleRepositoryImpl(
    val calnovoApi: CalnovoApi
) : PreviewArticleRepository {

    override suspend fun getArticleInformation(
        articleId: Int,
        issueId: Int
    ): TocArticleQueryDto = retryIO {
        // Fixed key and signature strings are sent first, and issueId comes before articleId, the
        // reverse of this method's parameter order.
        calnovoApi.getArticleInformation("YOUR_API_KEY", "YOUR_APP_KEY", "YOUR_SIGNATURE", issueId, articleId)
    }
}
