/*
 * Persists reader settings, token fields and account ids in SharedPreferences, one key per
 * property. Each getter reads its key with a default for when nothing was stored. Each setter
 * writes through an editor with apply, which updates memory at once and writes to disk in the
 * background. isBookmarksSyncAllowed is the exception: it lives only in this instance and starts
 * false.
 */
package com.calnovo.sdk.data.filesystem

import android.content.SharedPreferences
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Returned when the id was never stored; the key strings are persisted, so renaming any key makes
 * earlier stored values unreachable.
 */
private const val MISSING_CYDENEX_ID = -1
private const val MISSING_PROJECT_ID = -1
private const val KEY_TOKEN_TYPE = "token_type"
private const val KEY_ACCESS_TOKEN = "access_token"
private const val KEY_EXPIRE_AT = "expire_at_token"
private const val DEFAULT_READER_MODE = "default_reader_mode"
const val MISSING_OWNER_ID: Long = -1L
const val USER_ID = "sdk_user_id"
const val GUEST_USER_ID = "sdk_guest_user_id"
private const val CYDENEX_ID = "sdk_cydenex_id"
private const val PROJECT_ID = "sdk_project_id"

/**
 * This class keeps user information
 *
 * @param sharedPreferences instance of SharedPreferences
 */
internal class UserRepositoryImpl(private val sharedPreferences: SharedPreferences) : UserRepository {

    /**
     * Defaults to ReaderTheme.LIGHT.value; the setter stores any Int without checking that it
     * names a theme.
     */
    override var readerTheme: Int
        get() = sharedPreferences.getInt(KEY_READER_THEME, ReaderTheme.LIGHT.value)
        set(theme) {
            storeIntValue(KEY_READER_THEME, theme)
        }

    override var readerFontSize: Float
        get() = sharedPreferences.getFloat(KEY_READER_FONT_SIZE, ReaderFontSize.S6.value)
        set(fontSize) = sharedPreferences.edit().putFloat(KEY_READER_FONT_SIZE, fontSize).apply()

    /**
     * An absent key reads as an empty string rather than null.
     */
    override var tokenType: String
        get() = sharedPreferences.getString(KEY_TOKEN_TYPE, "") ?: ""
        set(tokenType) {
            storeStringValue(KEY_TOKEN_TYPE, tokenType)
        }

    /**
     * Assigning null is ignored, so it never clears a stored token and the previous value stays.
     */
    override var accessToken: String?
        get() = sharedPreferences.getString(KEY_ACCESS_TOKEN, null)
        set(accessToken) {
            accessToken?.let { storeStringValue(KEY_ACCESS_TOKEN, it) }
        }

    /**
     * Reads 0 when no expiry was ever stored.
     */
    override var tokenExpiresAt: Long
        get() = sharedPreferences.getLong(KEY_EXPIRE_AT, 0)
        set(expiresAt) {
            storeLongValue(KEY_EXPIRE_AT, expiresAt)
        }

    /**
     * Reads -1 until a brightness has been stored.
     */
    override var readerScreenBrightness: Int
        get() = sharedPreferences.getInt(KEY_READER_SCREEN_BRIGHTNESS, -1)
        set(brightness) {
            storeIntValue(KEY_READER_SCREEN_BRIGHTNESS, brightness)
        }

    override var defaultReaderMode: Int
        get() = sharedPreferences.getInt(DEFAULT_READER_MODE, 0)
        set(readerMode) {
            storeIntValue(DEFAULT_READER_MODE, readerMode)
        }

    /**
     * The -1L default equals MISSING_OWNER_ID, the value guestUserId falls back to.
     */
    override var userId: Long
        get() = sharedPreferences.getLong(USER_ID, -1L)
        set(id) {
            storeLongValue(USER_ID, id)
        }

    override var cydenexId: Int
        get() = sharedPreferences.getInt(CYDENEX_ID, MISSING_CYDENEX_ID)
        set(cydenexId) {
            storeIntValue(CYDENEX_ID, cydenexId)
        }

    override var guestUserId: Long
        get() = sharedPreferences.getLong(GUEST_USER_ID, MISSING_OWNER_ID)
        set(id) {
            storeLongValue(GUEST_USER_ID, id)
        }

    override var projectId: Int
        get() = sharedPreferences.getInt(PROJECT_ID, MISSING_PROJECT_ID)
        set(id) {
            storeIntValue(PROJECT_ID, id)
        }

    /**
     * Held in memory only, not in SharedPreferences, so each new instance starts with false.
     */
    override var isBookmarksSyncAllowed: Boolean = false

    /**
     * Stores the given string with the given key
     *
     * @param key key
     * @param value value
     */
    private fun storeStringValue(key: String, value: String) {
        val prefEdit = sharedPreferences.edit()
        prefEdit.putString(key, value)
        // apply returns nothing, so a failed disk write is not reported to the caller.
        prefEdit.apply()
    }

    /**
     * Stores the given int with the given key
     *
     * @param key key
     * @param value value
     */
    private fun storeIntValue(key: String, value: Int) {
        val prefEdit = sharedPreferences.edit()
        prefEdit.putInt(key, value)
        prefEdit.apply()
    }

    /**
     * Stores the given long with the given key
     *
     * @param key key
     * @param value value
     */
    private fun storeLongValue(key: String, value: Long) {
        val prefEdit = sharedPreferences.edit()
        prefEdit.putLong(key, value)
        prefEdit.apply()
    }

    enum class SdkUserAuthType(val value: Int) {
        NONE(0),
        GUEST(1),
        USER(2)
    }

    companion object {
        private const val KEY_READER_THEME = "calnovo_reader_mode"
        private const val KEY_READER_FONT_SIZE = "calnovo_reader_font_size"
        private const val KEY_READER_SCREEN_BRIGHTNESS = "calnovo_reader_screen_brightness"
    }
}
