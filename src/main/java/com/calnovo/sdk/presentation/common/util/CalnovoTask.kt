package com.calnovo.sdk.presentation.common.util

import kotlinx.coroutines.Job

/**
 * Holds an optional background job so that it can be cancelled later.
 */
data class CalnovoTask(val job: Job? = null) {

    /**
     * Does nothing when no job was given.
     */
    fun cancel() {
        job?.cancel()
    }
}
