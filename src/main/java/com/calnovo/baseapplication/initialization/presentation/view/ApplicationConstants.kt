package com.calnovo.baseapplication.initialization.presentation.view

/**
 * Holds the log tag used by [CalnovoApplication].
 */
object ApplicationConstants {

    /**
     * The fully qualified class name is used as the tag.
     */
    val TAG = CalnovoApplication::class.java.name;
}
