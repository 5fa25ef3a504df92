/*
 * Turns a remote cover image URL into a local file path by placing the file name taken from the
 * URL inside the issue's directory, both supplied by the creator's file system repository.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.domain.model.external.IssueInformation
import java.io.File
import java.net.URL

internal class CoverImagePathResolver(private val creator: StoryViewItemCreator) : (String, IssueInformation) -> String {
    override fun invoke(coverImage: String, issue: IssueInformation): String {
        val issueDir = creator.fileSystemRepository.getIssueDir(
            issue.publicationId,
            issue.issueId
        )
        // URL(coverImage) throws MalformedURLException for a string that is not a valid URL.
        return File(
            issueDir,
            creator.fileSystemRepository.getFileNameFromUrl(
                URL(coverImage)
            )
        ).toString()
    }
}
