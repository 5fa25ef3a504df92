package com.calnovo.sdk.utils

/**
 * Candidate passwords of an issue's PDF files.
 *
 * How a per-issue password is derived from the root password is not part of this tree, and none
 * is derived here: the root password is the only candidate.
 */
object SecurityUtils {
    @JvmStatic
    fun getPdfPasswords(rootPassword: String?, issueLegacyId: String, issueId: String): Array<String> =
        if (rootPassword.isNullOrEmpty()) emptyArray() else arrayOf(rootPassword)
}
