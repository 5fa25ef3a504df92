/*
 * Key under which the preview activity looks for its IssueTocInformation extra.
 */
package com.calnovo.sdk.presentation.reader.view.activity

const val EXTRA_PREVIEW_ARTICLE_INFORMATION = "EXTRA_PREVIEW_ARTICLE_INFORMATION"
