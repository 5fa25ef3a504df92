/*
 * Declares suspending server calls for an issue's details, entitlement verification and content.
 * Verification and content metadata each have a separate user form and guest form. Every call
 * declares CalnovoException.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.data.webservice.model.EntitlementVerificationDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.StoryDto

interface IssueRepository {

    @Throws(CalnovoException::class)
    suspend fun getIssueDetail(cydenexId: Int, issueId: Int): IssueDetailsDto

    /**
     * Same signature as verificationGuestUser except that it takes a user id instead of a guest
     * user id.
     */
    @Throws(CalnovoException::class)
    suspend fun verificationUser(userId: Long, issueId: Int, projectId: Int):
            EntitlementVerificationDto

    @Throws(CalnovoException::class)
    suspend fun verificationGuestUser(guestUserId: Long, issueId: Int, projectId: Int):
            EntitlementVerificationDto

    @Throws(CalnovoException::class)
    suspend fun getUserIssueContent(cydenexId: Int, issueId: Int, userId: Long): IssueMetadataDto

    /**
     * Unlike the other user-scoped calls, this one takes the user id as a String and returns a
     * story list rather than IssueMetadataDto.
     */
    @Throws(CalnovoException::class)
    suspend fun getIssueContentStories(cydenexId: Int, issueId: Int, userId: String): List<StoryDto>

    @Throws(CalnovoException::class)
    suspend fun getGuestUserIssueContent(cydenexId: Int, issueId: Int, guestUserId: Long):
            IssueMetadataDto
}
