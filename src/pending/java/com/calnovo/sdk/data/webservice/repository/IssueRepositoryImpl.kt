package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.common.retryIO
import com.calnovo.sdk.data.webservice.CalnovoApi
import com.calnovo.sdk.data.webservice.model.EntitlementVerificationDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.data.webservice.validate
import com.calnovo.sdk.domain.repository.IssueRepository

/**
 * Every request carries the same channel; the user calls also carry the same applicationId.
 */
internal class IssueRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val applicationId: Int,
    private val channel: String
) : IssueRepository {

    /**
     * Returned unvalidated; failures surface only through retryIO or the API call itself.
     */
    override suspend fun getIssueDetail(
        publicationId: Int,
        issueId: Int
    ): IssueDetailsDto = retryIO {
        calnovoApi.getIssueDetail(
            channel = channel,
            publicationId = publicationId,
            id = issueId
        )
    }

    override suspend fun getIssueContentStories(
        publicationId: Int,
        issueId: Int,
        contentReference: String
    ): List<StoryDto> = retryIO {
        calnovoApi.getIssueContentStories(
            channel = channel,
            publicationId = publicationId,
            issueId = issueId,
            contentReference = contentReference
        )
    }

    /**
     * Returns only the first metadata entry, or null when the validated list is null or empty.
     */
    override suspend fun getUserIssueContent(
        publicationId: Int,
        issueId: Int,
        userId: Long
    ): IssueMetadataDto? = retryIO {
        calnovoApi.getUserIssueContent(
            channel = channel,
            userId = userId,
            applicationId = applicationId,
            publicationId = publicationId,
            issueId = issueId
        ).validate()?.firstOrNull()
    }

    /**
     * Same as getUserIssueContent but through the guest endpoint; the result is likewise the first
     * entry or null.
     */
    override suspend fun getGuestUserIssueContent(
        publicationId: Int,
        issueId: Int,
        userId: Long
    ): IssueMetadataDto?  = retryIO {
        calnovoApi.getGuestUserIssueContent(
            channel = channel,
            userId = userId,
            applicationId = applicationId,
            publicationId = publicationId,
            issueId = issueId
        ).validate()?.firstOrNull()
    }

    /**
     * The validated result is returned directly, so a failed validation propagates from here.
     */
    override suspend fun verificationUser(
        userId: Long,
        publicationId: Int,
        issueId: Int
    ): EntitlementVerificationDto = retryIO {
        calnovoApi.getUserVerification(
            channel = channel,
            userId = userId,
            applicationId = applicationId,
            publicationId = publicationId,
            issueId = issueId
        ).validate()
    }

    /**
     * Guest counterpart of verificationUser, with the same arguments and the same validation.
     */
    override suspend fun verificationGuestUser(
        userId: Long,
        publicationId: Int,
        issueId: Int
    ): EntitlementVerificationDto = retryIO {
        calnovoApi.getGuestUserVerification(
            channel = channel,
            userId = userId,
            applicationId = applicationId,
            publicationId = publicationId,
            issueId = issueId
        ).validate()
    }
}
