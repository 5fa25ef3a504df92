/*
 * Constant search app id, index and token strings, kept together in one object.
 */
package com.calnovo.sdk.data.webservice

object ApiSearchParams {
    const val APP_ID = "YOUR_SEARCH_APP_ID"
    const val INDEX = "YOUR_SEARCH_INDEX"
    const val TOKEN = "YOUR_SEARCH_TOKEN"
}
