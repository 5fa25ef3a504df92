package com.calnovo.sdk.data.webservice

/**
 * Query and path parameter names; the path ones must match the braces in the Cydenex templates
 * exactly.
 */
object ApiParams {
    const val APP_ID = "app_id"
    const val CYDENEX_ID = "cydenex_id"
    const val ISSUE_ID = "issue_id"
    const val STORY_ID = "story_id"
    const val ARTICLE_ID = "article_id"
    const val APPLICATION_ID = "application_id"
    const val USER_ID = "user_id"
    const val DEVICE_ID = "device_id"
    const val CHANNEL = "channel"
    const val CSS_CONTENT = "css_content"
    const val INDEX = "index"
    const val TOKEN = "token"
}
