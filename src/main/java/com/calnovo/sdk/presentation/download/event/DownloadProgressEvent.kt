/*
 * Carries an issue's download percent and the file being fetched.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadProgressEvent(
        val publicationId: Int,
        val issueId: Int,
        val issuePercent: Float,
        val file: String)
