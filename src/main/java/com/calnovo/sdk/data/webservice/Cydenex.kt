/*
 * Cydenex v2 path templates; the leading slash makes Retrofit resolve them from the host root,
 * e.g. cydenex_id 5 and issue_id 12 give /cydenex/v2/newsstands/5/issues/12.
 */
package com.calnovo.sdk.data.webservice

object Cydenex {
    private const val VERSION = "/cydenex/v2"
    const val PATH_ISSUE = "$VERSION/newsstands/{cydenex_id}/issues/{issue_id}"
    const val PATH_CONTENT = "$VERSION/newsstands/{cydenex_id}/issues/{issue_id}/content"
    const val PATH_CONTENT_STORIES = "$VERSION/newsstands/{cydenex_id}/issues/{issue_id}/content/stories"
    const val PATH_FEATURED_ARTICLE = "$VERSION/newsstands/{cydenex_id}/issues/{issue_id}/stories/{story_id}"
}
