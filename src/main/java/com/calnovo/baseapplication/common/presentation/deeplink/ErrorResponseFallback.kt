/*
 * Turns any Throwable into the handler's error response Observable and ignores the throwable, so a
 * failed entitlement check can be replaced by an error result.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

import app.catalog.dto.EntitlementVerificationDto2 as EntitlementVerificationDto
import rx.Observable
import rx.functions.Func1

internal class ErrorResponseFallback<T, R>(private val handler: DeepLinkHandler) : Func1<Throwable, Observable<out EntitlementVerificationDto?>> {
    override fun call(throwable: Throwable): Observable<EntitlementVerificationDto?> {
        return handler.createErrorResponse()
    }
}
