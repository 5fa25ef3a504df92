package com.calnovo.sdk.domain.repository

/**
 * Reader preferences, cydenex and guest ids, and token fields exposed as plain mutable
 * properties.
 */
interface UserRepository {

    var defaultReaderMode: Int
    var readerTheme: Int
    var readerFontSize: Float
    var readerScreenBrightness: Int
    var isBookmarksSyncAllowed: Boolean

    var cydenexId: Int
    var guestUserId: Long

    var projectId: Int

    var userId: Long
    var accessToken: String?
    var tokenType: String
    var tokenExpiresAt: Long
}
