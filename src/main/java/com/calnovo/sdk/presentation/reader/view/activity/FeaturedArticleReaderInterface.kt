/*
 * Declares the callback a featured-article reader uses to open the issue profile.
 */
package com.calnovo.sdk.presentation.reader.view.activity

interface FeaturedArticleReaderInterface {
    fun clickOnNavigateToIssueProfile()
}
