/*
 * Fetches issue details, story lists, user or guest issue metadata and entitlement checks from
 * CalnovoApi. The applicationId and channel are fixed when the repository is built and are added
 * only to the requests that take them; every method runs its single call inside retryIO and
 * returns the validate() result.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.common.retryIO
import com.calnovo.sdk.data.webservice.CalnovoApi
import com.calnovo.sdk.data.webservice.model.EntitlementVerificationDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.data.webservice.validate
import com.calnovo.sdk.domain.repository.IssueRepository

internal class IssueRepositoryImpl(
    val calnovoApi: CalnovoApi,
    val applicationId: Int,
    val channel: String
) : IssueRepository {

    override suspend fun getIssueDetail(
        cydenexId: Int,
        issueId: Int
    ): IssueDetailsDto = retryIO {
        // Only the channel is added here; applicationId is not sent for issue details.
        calnovoApi.requestIssueDetail(cydenexId, issueId, channel).validate()
    }

    override suspend fun getIssueContentStories(
        cydenexId: Int,
        issueId: Int,
        userId: String
    ): List<StoryDto> = retryIO {
        // The userId arrives as a String and is passed unchanged, unlike the user and guest
        // content calls, which convert a Long.
        calnovoApi.requestIssueContentStories(cydenexId, issueId, applicationId, userId, channel, true).validate()
    }

    override suspend fun getUserIssueContent(
        cydenexId: Int,
        issueId: Int,
        userId: Long
    ): IssueMetadataDto = retryIO {
        // The Long user id is converted to its decimal text, so 42L is sent as "42".
        calnovoApi.requestUserIssueContent(cydenexId, issueId, applicationId, userId.toString(), channel, true).validate()
    }

    override suspend fun getGuestUserIssueContent(
        cydenexId: Int,
        issueId: Int,
        guestUserId: Long
    ): IssueMetadataDto = retryIO {
        calnovoApi.requestGuestUserIssueContent(cydenexId, issueId, applicationId, guestUserId.toString(), channel, true).validate()
    }

    override suspend fun verificationUser(
        userId: Long,
        issueId: Int,
        projectId: Int
    ): EntitlementVerificationDto = retryIO {
        // Entitlement checks send only the ids given by the caller, without applicationId or
        // channel.
        calnovoApi.userVerification(userId, issueId, projectId).validate()
    }

    /**
     * Guest counterpart of verificationUser, with the same validation.
     */
    override suspend fun verificationGuestUser(
        guestUserId: Long,
        issueId: Int,
        projectId: Int
    ): EntitlementVerificationDto = retryIO {
        calnovoApi.guestUserVerification(guestUserId, issueId, projectId).validate()
    }
}
