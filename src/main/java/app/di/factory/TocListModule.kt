/*
 * Builds the table-of-contents presenter for an issue. An IssueStoriesInteractor combines the
 * issue TOC service with analytics, and TocListPresenter pairs it with the SDK facade and the
 * TocProgressView given to the module.
 */
package app.di.factory

import app.api.service.IssueTocService
import app.account.interactor.IssueStoriesInteractor
import app.account.interactor.IssueTocSource
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.issue.detail.presenter.TocListPresenter
import app.issues.view.IssueTocView
import app.issues.view.TocProgressView
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class TocListModule(val view: TocProgressView) {

    @Provides
    fun provideView(): TocProgressView = view

    @Provides
    internal fun provideTocListInteractor(
        apiSearchMiddlewareRepository: IssueTocService,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): IssueTocSource =
        IssueStoriesInteractor(apiSearchMiddlewareRepository, calnovoAnalyticsRepository)

    /**
     * The view parameter resolves to provideView. The result is bound under IssueTocView, so
     * injection sites must ask for IssueTocView to receive this TocListPresenter.
     */
    @Provides
    internal fun provideTocListPresenter(
        view: TocProgressView,
        tocListInteractor: IssueTocSource,
        calnovoSdkInteractor: CalnovoSdkFacade
    ): IssueTocView =
        TocListPresenter(view, tocListInteractor, calnovoSdkInteractor, AndroidSchedulers.mainThread(), Schedulers.io())
}
