package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.data.webservice.model.EntitlementVerificationDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.StoryDto

/**
 * Remote issue data: details, entitlement checks and content, for signed-in and guest users.
 */
interface IssueRepository {

    @Throws(CalnovoException::class)
    suspend fun getIssueDetail(issueId: Int, publicationId: Int): IssueDetailsDto

    /**
     * Entitlement check for a signed-in user; guests use verificationGuestUser.
     */
    @Throws(CalnovoException::class)
    suspend fun verificationUser(userId: Long, issueId: Int, publicationId: Int):
            EntitlementVerificationDto

    @Throws(CalnovoException::class)
    suspend fun verificationGuestUser(userId: Long, issueId: Int, publicationId: Int):
            EntitlementVerificationDto

    @Throws(CalnovoException::class)
    suspend fun getUserIssueContent(issueId: Int, publicationId: Int, userId: Long): IssueMetadataDto

    /**
     * version selects which version of the story content to fetch.
     */
    @Throws(CalnovoException::class)
    suspend fun getIssueContentStories(issueId: Int, publicationId: Int, version: String): List<StoryDto>

    @Throws(CalnovoException::class)
    suspend fun getGuestUserIssueContent(issueId: Int, publicationId: Int, guestToken: Long):
            IssueMetadataDto
}
