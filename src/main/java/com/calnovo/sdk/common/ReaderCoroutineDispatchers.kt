/*
 * Holds main, default and io dispatchers, each defaulting to the standard Dispatchers, and callers
 * may supply replacements.
 */
package com.calnovo.sdk.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class ReaderCoroutineDispatchers(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val default: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
