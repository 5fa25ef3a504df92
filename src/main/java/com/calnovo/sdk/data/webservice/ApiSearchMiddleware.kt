/*
 * Search API path; it has no leading slash, so Retrofit resolves it under the base URL's path.
 */
package com.calnovo.sdk.data.webservice

object ApiSearchMiddleware {
    private const val VERSION = "apisearch/v1"
    const val PATH_ISSUE_ARTICLE = "$VERSION"
}
