/*
 * Pairs the integer type that DeepLinkPresenter2 switches on with the arguments that the chosen
 * branch casts.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

data class DeepLinkResponse(
    val type: Int,
    val arguments: DeepLinkArguments
)
