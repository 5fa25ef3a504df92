/*
 * Reads an issue's PDF page records through the database repository and resolves page thumbnail
 * files through the file system repository.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository

import java.io.File
import java.sql.SQLException

private val TAG = BasePdfPagesInteractorImpl::class.java.simpleName

/**
 * Implementation of interactor with PDF pages management features.
 */
abstract class BasePdfPagesInteractorImpl constructor(
    private var databaseRepository: DatabaseRepository,
    private var fileSystemRepository: FileSystemRepository) : BasePdfPagesInteractor {

    /**
     * Returns a new list that is empty when the issue is unknown or the query throws SQLException;
     * the exception is only logged, so callers cannot tell a failure from an issue without pages.
     */
    override fun getIssuePages(issueId: Int): Collection<PdfTable> {
        val pages = ArrayList<PdfTable>()
        try {
            val issuesTable: IssuesTable? = databaseRepository.getIssue(issueId)
            if (issuesTable != null) {
                pages.addAll(issuesTable.pages)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
        return pages
    }

    override fun getPageThumbnail(
        publicationId: Int,
        issueId: Int,
        page: Int): File {

        return fileSystemRepository.getPdfThumbFile(publicationId, issueId, page)
    }

}
