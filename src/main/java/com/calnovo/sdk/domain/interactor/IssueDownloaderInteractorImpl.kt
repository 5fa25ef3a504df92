/*
 * Builds a download request for one issue and delegates the actual download to
 * DownloadServiceInteractor. getDownloadIssueRequest fetches the issue details first, then asks
 * getIssueOwner whether the signed-in user or the guest user is entitled to the issue. It fetches
 * the content metadata through the endpoint for that owner and checks it with metadataIsValid. It
 * then passes details, content and owner identity to DownloadIssueRequestFactory. downloadIssue
 * takes the resulting request unchanged.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl.SdkUserAuthType
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl.SdkUserAuthType.GUEST
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl.SdkUserAuthType.NONE
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl.SdkUserAuthType.USER
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

class IssueDownloaderInteractorImpl(
    private val issueRepository: IssueRepository,
    private val userRepository: UserRepository,
    private val downloadIssueRequestFactory: DownloadIssueRequestFactory,
    private val downloadServiceInteractor: DownloadServiceInteractor
) : IssueDownloaderInteractor {

    @Throws(CalnovoException::class)
    override suspend fun getDownloadIssueRequest(issueId: Int): DownloadIssueRequest {
        // Details are fetched before any entitlement check, and the same call is made whoever ends
        // up owning the issue.
        val issueDetailsDto = issueRepository.getIssueDetail(
            cydenexId = userRepository.cydenexId,
            issueId = issueId
        )

        // The owner is resolved once and reused below to pick the content endpoint and the id and
        // type passed to the factory.
        val owner = getIssueOwner(issueId)
        val issueContentDto = when (owner) {
            USER -> issueRepository.getUserIssueContent(
                cydenexId = userRepository.cydenexId,
                issueId = issueId,
                userId = userRepository.userId
            )
            GUEST -> issueRepository.getGuestUserIssueContent(
                cydenexId = userRepository.cydenexId,
                issueId = issueId,
                guestUserId = userRepository.guestUserId
            )
            // When neither account is entitled, no content request is made and both ids go into
            // the AccessDenied message.
            NONE -> throw CalnovoErrorType.AccessDenied("UserId: ${userRepository.userId} - GuestUserId: ${userRepository.guestUserId}")
        }

        // metadataIsValid reports problems by throwing its own ContentError and otherwise returns
        // true.
        if (!metadataIsValid(content = issueContentDto, issueDetails = issueDetailsDto)) {
            throw CalnovoErrorType.ContentError("Metadata is not valid")
        }

        // The arguments are positional, so their order must match the factory's parameters.
        // binding == 1 becomes a Boolean, and the id passed is userId for USER or guestUserId for
        // GUEST.
        return downloadIssueRequestFactory.create(
            issueDetailsDto.publicationId,
            issueDetailsDto.id,
            issueDetailsDto.legacyIssueId,
            issueDetailsDto.publication.name,
            issueDetailsDto.name,
            issueDetailsDto.coverImage,
            issueDetailsDto.publishDate,
            issueDetailsDto.hasPdf,
            issueDetailsDto.hasXml,
            issueDetailsDto.publication.isAllowPdf,
            issueDetailsDto.publication.isAllowXml,
            issueContentDto.pages,
            issueContentDto.stories,
            issueContentDto.sections,
            issueContentDto.ads,
            issueDetailsDto.binding == 1,
            if (owner == USER)
                userRepository.userId
            else
                userRepository.guestUserId,
            owner.value
        )
    }

    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class, CalnovoErrorType.ContentError::class)
    override suspend fun downloadIssue(request: DownloadIssueRequest): IssueInformation =
        downloadServiceInteractor.downloadIssue(request)

    /**
     * At least one format must be both ready and allowed, or it throws. Example: hasPdf true,
     * isAllowPdf false, hasXml true, isAllowXml true: the PDF side fails but XML passes, so there
     * is no throw. The PDF branch is skipped and only stories are checked.
     */
    @Throws(CalnovoException::class)
    private fun metadataIsValid(content: IssueMetadataDto, issueDetails: IssueDetailsDto): Boolean {
        val pdfIsReady = issueDetails.hasPdf
        val xmlIsReady = issueDetails.hasXml
        val pdfIsAllowedForGuest = issueDetails.publication.isAllowPdf
        val xmlIsAllowedForGuest = issueDetails.publication.isAllowXml

        if ((!pdfIsReady || !pdfIsAllowedForGuest) && (!xmlIsReady || !xmlIsAllowedForGuest)) {
            throw CalnovoErrorType.ContentError("Unexpected error.")
        } else if (pdfIsReady && pdfIsAllowedForGuest) {
            // A null pages list passes; only a non-null empty list is rejected.
            content.pages.let {
                if (it != null && it.isEmpty()) {
                    throw CalnovoErrorType.ContentError("PDF is empty.")
                }
            }
        }

        if (xmlIsReady && xmlIsAllowedForGuest) {
            // Like pages, a null stories list passes and only an empty one throws.
            content.stories.let {
                if (it != null && it.isEmpty()) {
                    throw CalnovoErrorType.ContentError("XML is empty.")
                }
            }
        }

        return true
    }

    // Checks the signed-in user's entitlement first, then falls back to the guest user.
    private suspend fun getIssueOwner(issueId: Int): SdkUserAuthType {
        // An id of zero or below means no signed-in user, so the user entitlement call is skipped.
        if (userRepository.userId > 0) {
            val entitlement = issueRepository.verificationUser(
                userId = userRepository.userId,
                issueId = issueId,
                projectId = userRepository.projectId
            )

            if (entitlement.isAllow) {
                return USER
            }
        }

        // Reached both when there is no user and when the user's entitlement was denied.
        if (userRepository.guestUserId <= 0) {
            return NONE
        }

        val entitlement = issueRepository.verificationGuestUser(
            guestUserId = userRepository.guestUserId,
            issueId = issueId,
            projectId = userRepository.projectId
        )

        // A guest who exists but is not allowed also yields NONE, which the caller turns into
        // AccessDenied.
        return if (entitlement.isAllow) GUEST else NONE
    }

}
