/*
 * Defines the SDK's error types as nested classes that pass a fixed message and a numeric code to
 * CalnovoException or CalnovoRuntimeException, which callers read back through `code`. The nested
 * classes extend those exception bases rather than the sealed holder itself. ApiError takes its
 * code from the status it is given, while every other type uses one of the private constants
 * below.
 */
package com.calnovo.sdk

/**
 * Groups every SDK error; SdkNotInitialized and ConfigurationError are unchecked, the rest extend
 * CalnovoException so they reach onError callbacks.
 */
public sealed class CalnovoErrorType {
    public class SdkNotInitialized : CalnovoRuntimeException("SDK not initialized", SDK_NOT_INITIALIZED)
    public class AccessDenied(public val userId: String) : CalnovoException(
        message = "User $userId has no access granted to this title",
        code = ACCESS_DENIED
    )
    /**
     * Null parts are rendered as the text "null": status 500 with no debugInfo and no zenithCode
     * gives "Error 500 null null".
     */
    public class ApiError(statusCode: Int, debugInfo: String?, zenithCode: String? = null) : CalnovoException(
        message = "Error $statusCode ${zenithCode?.let { "zenithCode $it" }} $debugInfo",
        code = statusCode
    )
    public class NetworkError(sdkMessage: String = "") : CalnovoException(
        message = "Network error $sdkMessage",
        code = NETWORK_ERROR
    )
    public class MobileDataDownloadNotAllowed : CalnovoException(
        message = "Mobile data download not enabled",
        code = MOBILE_DATA_NOT_ALLOWED
    )
    public class InternalError(sdkMessage: String = "") : CalnovoException(
        message = "Internal error $sdkMessage",
        code = INTERNAL_ERROR
    )
    public class ContentError(sdkMessage: String = "") : CalnovoException(
        message = "Content error $sdkMessage",
        code = CONTENT_ERROR
    ) {
        /**
         * The primary constructor prepends its prefix again, so ContentError(5, "x") gives
         * "Content error Content error in issue 5 x".
         */
        public constructor(issueId: Int, sdkMessage: String = "") : this("Content error in issue $issueId $sdkMessage")
    }
    public class ConfigurationError(sdkMessage: String) : CalnovoRuntimeException(
        message = sdkMessage,
        code = CONFIGURATION_ERROR
    )
}

/**
 * These codes are private to this file, so callers see them only through each exception's code.
 */
private const val SDK_NOT_INITIALIZED = 70
private const val ACCESS_DENIED = 20
private const val NETWORK_ERROR = 408
private const val MOBILE_DATA_NOT_ALLOWED = 40
private const val INTERNAL_ERROR = 50
private const val CONTENT_ERROR = 60
private const val CONFIGURATION_ERROR = 80
