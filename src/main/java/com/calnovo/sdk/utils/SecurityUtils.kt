package com.calnovo.sdk.utils

/**
 * Candidate passwords of an issue's PDF files.
 *
 * How a per-issue password is derived from the root password is not part of this tree, and none
 * is derived here: the root password is the only candidate, and with no root password the empty
 * one (callers always read the first candidate).
 */
object SecurityUtils {
    /**
     * Always returns exactly one element, so index 0 is always present.
     */
    @JvmStatic
    fun getPdfPasswords(rootPassword: String?, issueLegacyId: String, issueId: String): Array<String> =
        arrayOf(rootPassword.orEmpty())
}
