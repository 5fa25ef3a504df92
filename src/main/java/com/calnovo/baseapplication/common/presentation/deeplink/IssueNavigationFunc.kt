/*
 * Maps an entitlement verification to a deep link response. If the handler finds the issue ready
 * to open, the response opens the reader; otherwise it opens the issue screen, both with the same
 * issueId and publicationId.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

import app.catalog.dto.EntitlementVerificationDto2 as EntitlementVerificationDto
import rx.functions.Func1

internal class IssueNavigationFunc<T, R>(private val handler: DeepLinkHandler, private val issueId: Int, private val publicationId: Int) : Func1<EntitlementVerificationDto, DeepLinkResponse> {
    override fun call(verificationDto: EntitlementVerificationDto): DeepLinkResponse {
        return if (handler.issueIsReadyToBeOpened(verificationDto))
            handler.createOpenReaderDeepLinkResponse(issueId, publicationId)
        else
            handler.createOpenIssueDeepLinkResponse(issueId, publicationId)
    }
}
