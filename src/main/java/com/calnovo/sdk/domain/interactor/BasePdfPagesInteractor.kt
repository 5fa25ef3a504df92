package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.PdfTable
import java.io.File

/**
 * Interactor with PDF pages management features.
 */
interface BasePdfPagesInteractor {
    /**
     * Looks pages up by issue id alone, without the publication id.
     */
    fun getIssuePages(issueId: Int): Collection<PdfTable>

    fun getPageThumbnail(publicationId: Int, issueId: Int, page: Int): File
}
