/*
 * Declares one suspending fetch of article information by article id and issue id, which fails
 * with CalnovoException.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.data.webservice.model.TocArticleQueryDto

interface PreviewArticleRepository {

    @Throws(CalnovoException::class)
    suspend fun getArticleInformation(articleId: Int, issueId: Int): TocArticleQueryDto

}
