/*
 * Supplies the issue detail screen with a presenter that reports through an analytics-backed
 * tracker and navigates through the injected Navigator.
 */
package app.di.factory

import app.account.interactor.IssueProfileTracker
import app.account.interactor.IssueProfileTrackerImpl
import app.analytics3.AnalyticsTracker
import app.issue.detail.presenter.IssueMoreInfoPresenter
import app.issues.view.IssueCategoryView
import app.issues.view.ScreenMarker
import app.navigation.Navigator
import dagger.Module
import dagger.Provides

@Module
class IssueMoreInfoModule(val view: ScreenMarker) {

    @Provides
    fun providesInteractor(calnovoAnalyticsRepositoy: AnalyticsTracker): IssueProfileTracker {

        return IssueProfileTrackerImpl(calnovoAnalyticsRepositoy)
    }

    @Provides
    fun providesPresenter(navigator: Navigator,
                          issueMoreInfoInteractor: IssueProfileTracker): IssueCategoryView {

        // The tracker goes first and the navigator second, the reverse of this method's own
        // parameter order.
        return IssueMoreInfoPresenter(issueMoreInfoInteractor, navigator)
    }
}
