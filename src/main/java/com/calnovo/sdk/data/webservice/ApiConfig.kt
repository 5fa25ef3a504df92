/*
 * Two top-level API constants: an integer platform value and a boolean CSS content setting.
 */
package com.calnovo.sdk.data.webservice

const val ANDROID_DISTRIBUTION_PLATFORM = 1
const val CSS_CONTENT_STATUS = true
