/*
 * Wires up the HTML preview article reader. The user and analytics repositories build the
 * interactor, and the presenter combines that interactor with the view and the table-of-contents
 * entry the module was constructed with. The view is also provided on its own, so other
 * dependencies in the activity graph can obtain it.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.domain.interactor.HtmlPreviewArticleReaderInteractor
import com.calnovo.sdk.domain.interactor.HtmlPreviewArticleReaderInteractorImpl
import com.calnovo.sdk.domain.model.external.IssueTocInformation
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.HtmlPreviewArticleReaderPresenter
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.HtmlPreviewArticleContract

internal class HtmlPreviewArticleReaderModule(
    private val view: BaseHtmlReaderContract.View,
    private val issueTocInformation: IssueTocInformation
) {

    /**
     * Needs the interactor from providePreviewArticleReaderInteractor. Because issueTocInformation
     * is fixed for each module instance, a different article needs a new module.
     */
    @PerActivity
    fun providePreviewArticleReaderPresenter(interactor: HtmlPreviewArticleReaderInteractor): HtmlPreviewArticleContract.ViewActions {
        return HtmlPreviewArticleReaderPresenter(view, interactor, issueTocInformation)
    }

    @PerActivity
    fun providePreviewArticleReaderInteractor(
        userRepository: UserRepository,
        analyticsRepository: CalnovoAnalyticsRepository
    ): HtmlPreviewArticleReaderInteractor = HtmlPreviewArticleReaderInteractorImpl(userRepository, analyticsRepository)

    @PerActivity
    fun providePreviewArticleView(): BaseHtmlReaderContract.View = view
}
