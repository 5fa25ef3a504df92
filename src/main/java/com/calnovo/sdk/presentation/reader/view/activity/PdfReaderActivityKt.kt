/*
 * Key constant for the last orientation extra; only its string value is defined here.
 */
package com.calnovo.sdk.presentation.reader.view.activity

const val EXTRA_LAST_ORIENTATION = "extra_last_orientation"
