/*
 * Declares the navigation requests that presenters can make. These open an issue in the PDF or
 * HTML reader at a page, either from the overview or with an overview shown, and open featured
 * articles, article previews and image galleries. They also cover the how-to screen, URLs, closing
 * the current screen and composing an email.
 */
package com.calnovo.sdk.presentation.common

import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.IssueTocInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage

interface SdkNavigator {
    fun navigateToReader(issue: IssueInformation)
    fun navigateToPdfReaderFromOverview(issuePdfInformation: IssueInformation, pageToOpen: Int)
    /**
     * Takes the page before the issue, the reverse of the PDF variant above, so positional
     * arguments must not be swapped between the two.
     */
    fun navigateToHtmlReaderFromOverview(pageToOpen: Int, issue: IssueInformation)
    fun navigateToHowTo()
    fun closeScreen()
    fun navigateToUrl(url: String)
    fun navigateToFeaturedArticle(feature: FeaturedArticleInformation)
    fun navigateToGalleryActivity(artworks: List<GalleryImage>, title: String)
    fun navigateToPdfReader(
        issueInformation: IssueInformation,
        pageToOpen: Int,
        displayOverview: Boolean
    )
    fun navigateToPreviewArticle(issueTocInformation: IssueTocInformation)
    fun pdfReaderHtmlReader(
        pageToOpen: Int,
        issueInformation: IssueInformation,
        displayOverview: Boolean
    )
    fun sendEmailToRecipients(subject: String, body: String, vararg recipients: String)
    fun sendEmailToRecipients(vararg recipients: String)
}
