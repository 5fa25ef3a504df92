/*
 * Decides whether an issue download request goes to the downloader, and returns issue information
 * either way. downloadIssue asks the content provider for stored information first, then checks
 * the connection policy, then validates the request. Only when all three pass does it hand the
 * request to the launcher and build a new IssueInformation from the request itself. Starting,
 * stopping and listener registration are passed straight through to the launcher.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConfigurationRepository
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher

internal class DownloadServiceInteractorImpl(private val sdkContentProvider: SdkContentProvider,
                                             private val connectivityRepository: ConnectivityRepository,
                                             private val downloaderLauncher: DownloaderLauncher,
                                             private val configurationRepository: ConfigurationRepository) :
    DownloadServiceInteractor {

    /**
     * Wi-Fi always permits downloading; on any other connection the configured allowance decides.
     */
    private fun isActiveConnectionAllowed(): Boolean {
        return connectivityRepository.isWifi() ||
            configurationRepository.isDownloadAllowed
    }

    /**
     * Fails through require with IllegalArgumentException. At least one format must be both
     * present and allowed; an enabled PDF needs a non-empty page list with no empty src, and an
     * enabled XML needs a non-empty stories list. Example: hasPDF true, allowPDF false and hasXML
     * false fails the first check.
     */
    private fun validateDownloadInformation(downloadIssueRequest: DownloadIssueRequest) {
        val htmlAvailableAndAllowed =
            downloadIssueRequest.hasXML() && downloadIssueRequest.allowXML()
        val pdfAvailableAndAllowed =
            downloadIssueRequest.hasPDF() && downloadIssueRequest.allowPDF()
        require(pdfAvailableAndAllowed || htmlAvailableAndAllowed) {
            "Invalid download request. Download data not found (no PDF nor XML)"
        }
        if (downloadIssueRequest.hasPDF() && downloadIssueRequest.allowPDF()) {
            require(downloadIssueRequest.pages != null && downloadIssueRequest.pages!!.isNotEmpty()) {
                "Invalid download request. PDF pages information not found"
            }
            for (pageDto in downloadIssueRequest.pages!!) {
                require(pageDto.src.isNotEmpty()) {
                    String.format(
                        "Invalid download request. PDF page URL not valid (\"%s\") at index %s",
                        pageDto.src,
                        pageDto.index
                    )
                }
            }
        }
        if (downloadIssueRequest.hasXML() && downloadIssueRequest.allowXML()) {
            require(downloadIssueRequest.stories != null && downloadIssueRequest.stories!!.isNotEmpty()) {
                "Invalid download request. HTML stories information not found"
            }
        }
    }

    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class, CalnovoErrorType.ContentError::class)
    override fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation {
        // An issue the content provider already knows is returned as is, with no connection check,
        // no validation and no new download.
        val issueInformation = sdkContentProvider.getIssueInformation(downloadIssueRequest.issueId)
        if (issueInformation != null) {
            return issueInformation
        }
        // The connection check runs before validation, so an invalid request on disallowed mobile
        // data reports MobileDataDownloadNotAllowed rather than ContentError.
        if (!isActiveConnectionAllowed()) {
            throw CalnovoErrorType.MobileDataDownloadNotAllowed()
        }
        try {
            validateDownloadInformation(downloadIssueRequest)
        } catch (e: IllegalArgumentException) {
            throw CalnovoErrorType.ContentError(downloadIssueRequest.issueId,
                e.message ?: "Error validating download information")
        }
        downloaderLauncher.download(downloadIssueRequest)
        // The returned item count is stories plus ads, each counting as zero when null; e.g. 12
        // stories and 3 ads give 15.
        val storiesCount = if (downloadIssueRequest.stories == null)
            0 else downloadIssueRequest.stories!!.size
        val adsCount = if (downloadIssueRequest.ads == null) 0 else downloadIssueRequest.ads!!.size
        val totalItemsCount = storiesCount + adsCount
        // Built from the request, not from stored data. The two false flags and the three nulls
        // are fixed values, while the XML and PDF flags repeat the has-and-allow checks used in
        // validation.
        return IssueInformation(
            downloadIssueRequest.publicationId,
            downloadIssueRequest.issueId,
            downloadIssueRequest.issueLegacyId,
            downloadIssueRequest.pages?.size ?: 0,
            totalItemsCount,
            downloadIssueRequest.publicationName,
            downloadIssueRequest.publishDate,
            downloadIssueRequest.issueName,
            downloadIssueRequest.coverImage,
            false,
            false,
            downloadIssueRequest.allowXML() && downloadIssueRequest.hasXML(),
            downloadIssueRequest.allowPDF() && downloadIssueRequest.hasPDF(),
            null,
            null,
            null,
            downloadIssueRequest.isRightToLeft
        )
    }

    override fun registerDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.registerDownloaderStatus(listener)
    }

    override fun startDownloader() {
        downloaderLauncher.resumeDownloads()
    }

    override fun stopDownloader() {
        downloaderLauncher.stopDownloads()
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.unregisterDownloaderStatus(listener)
    }
}
