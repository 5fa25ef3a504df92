/*
 * Dagger module created with an SdkEventsView that supplies a PurchaseTracker, bound as
 * PurchaseTracker2, from payment, analytics and preference dependencies, and a ThankYouPresenter
 * bound as ReaderOrderView. The presenter provider receives the tracker and view through the
 * graph, so both come from this module's other providers. Nothing is scoped, so each injection
 * builds new instances.
 */
package app.di.factory

import app.account.interactor.PurchaseTracker
import app.account.interactor.PurchaseTracker2
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.api.service.PaymentService
import app.preferences.UserPreferences
import app.issues.view.ReaderOrderView
import app.issues.view.SdkEventsView
import app.issue.detail.presenter.ThankYouPresenter
import app.navigation.Navigator
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class ThankYouModule(private val view: SdkEventsView) {

    @Provides
    internal fun provideThankYouInteractor(
        commerceApiRepository: PaymentService,
        calnovoAnalyticsRepository: AnalyticsTracker,
        userManagerRepository: UserPreferences
    ): PurchaseTracker2 {
        return PurchaseTracker(
            commerceApiRepository,
            calnovoAnalyticsRepository,
            userManagerRepository
        )
    }

    @Provides
    internal fun provideThankYouPresenter(
        thankYouInteractor: PurchaseTracker2,
        view: SdkEventsView,
        navigator: Navigator,
        calnovoSdkInteractor: CalnovoSdkFacade
    ): ReaderOrderView {
        // The main-thread and io schedulers go in that order between the view and the navigator,
        // matching the presenter's positional parameters.
        return ThankYouPresenter(
            thankYouInteractor,
            view,
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
            navigator,
            calnovoSdkInteractor
        )
    }

    @Provides
    internal fun provideView(): SdkEventsView {
        return view
    }
}
