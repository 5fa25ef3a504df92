package com.calnovo.sdk.presentation.download.event

/**
 * Posted when no download is left pending.
 */
class DownloadFinishedEvent
