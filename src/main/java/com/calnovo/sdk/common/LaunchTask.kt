package com.calnovo.sdk.common

import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.presentation.common.util.CalnovoTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs work on the io dispatcher from a coroutine started on the main dispatcher, then hands its
 * result to successHandler or its failure to errorHandler there. Cancelling the returned task
 * runs revertFunction instead of either handler.
 */
internal fun <T> launchTask(
    work: suspend () -> T,
    revertFunction: (() -> Unit)? = null,
    successHandler: ((T) -> Unit)? = null,
    errorHandler: ((CalnovoException) -> Unit)? = null,
    coroutineDispatchers: ReaderCoroutineDispatchers
): CalnovoTask = CalnovoTask(GlobalScope.launch(coroutineDispatchers.main) {
    // GlobalScope ties the coroutine to no lifecycle. Only cancelling the returned task stops it.
    launchTaskCoroutine(coroutineDispatchers, work, successHandler, revertFunction, errorHandler)
})
