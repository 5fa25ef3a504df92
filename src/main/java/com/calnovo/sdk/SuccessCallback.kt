/*
 * Adapts an optional no-argument callback to accept IssueInformation, which it ignores; a null
 * callback does nothing.
 */
package com.calnovo.sdk

import com.calnovo.sdk.domain.model.external.IssueInformation

internal class SuccessCallback(private val success: (() -> Unit)?) : (IssueInformation) -> Unit {

    override fun invoke(p1: IssueInformation) {
        success?.invoke()
    }
}
