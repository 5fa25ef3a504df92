/*
 * Dispatcher set that maps main, default and io all to Dispatchers.Unconfined.
 */
package com.calnovo.sdk.common

import kotlinx.coroutines.Dispatchers

val testCoroutineDispatchers = ReaderCoroutineDispatchers(
    main = Dispatchers.Unconfined,
    default = Dispatchers.Unconfined,
    io = Dispatchers.Unconfined
)
