/*
 * Contract through which HomeActivity opens deep-link strings, featured articles and issue
 * details. Extending Destroyable adds that interface's contract to every implementation.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import app.presenter.Destroyable
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation

interface HomePresenter : Destroyable {
    fun openDeeplink(uriString: String)

    fun openFeaturedArticle(issueId: Int, articleId: Int)

    fun openIssueDetail(articleInformation: FeaturedArticleInformation,
                        sourceView: String)
}
