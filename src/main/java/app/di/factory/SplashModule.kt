/*
 * Wires splash-screen startup from the SplashView given to the constructor. That view's
 * viewContext opens two database helpers, the second also keyed by projectId. An IssueDateMigrator
 * uses both helpers plus user preferences. That migrator is one of fourteen arguments to
 * InitialDataInteractor, exposed as OnboardingState, which SplashPresenter uses with the
 * main-thread and I/O schedulers and the navigator.
 */
package app.di.factory

import app.account.interactor.IssueDateMigration
import app.account.interactor.IssueDateMigrator
import app.account.interactor.InitialDataInteractor
import app.account.interactor.OnboardingState
import app.account.interactor.PaymentProfileCountry
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.api.service.CatalogService
import app.api.service.ExternalSyncService
import app.api.service.MinVersionService
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.database.DatabaseHelper2
import app.locale.data.ResourceProvider
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.splash.presenter.SplashPresenter
import app.splash.presenter.UpdatePromptPresenter
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashView
import com.calnovo.sdk.data.database.DatabaseHelper
import dagger.Provides
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view is a var and the database providers read view.viewContext at call time. Replacing the
 * view changes the context that helpers built afterwards receive.
 */
class SplashModule(internal var view: SplashView) {

    @Provides
    internal fun provideView() = view

    /**
     * The return type is inferred as DatabaseHelper2. Each request opens a new helper on the
     * current view's context.
     */
    @Provides
    internal fun provideNewstandDatabaseHelper() = DatabaseHelper2(view.viewContext)

    @Provides
    internal fun provideSdkDatabaseHelper(@Named("projectId") projectId: Int): DatabaseHelper = DatabaseHelper(view.viewContext, projectId)

    /**
     * Both database helpers reach the migrator through the two providers above, matched by their
     * distinct types.
     */
    @Provides
    internal fun provideIssueDatesMigrationInteractor(sdkDatabaseHelper: DatabaseHelper,
                                                      newsstandsDatabaseHelper: DatabaseHelper2,
                                                      userManagerRepository: UserPreferences): IssueDateMigration = IssueDateMigrator(sdkDatabaseHelper, newsstandsDatabaseHelper, userManagerRepository)

    /**
     * Fourteen arguments pass by position into InitialDataInteractor, with projectId last. Several
     * are interfaces from the same packages, so the order must match the constructor.
     */
    @Provides
    internal fun provideSplashInteractor(newsstandsApiRepository: CatalogService, authenticationApiRepository: AccountService, settingsApiRepository: MinVersionService,
                                         newsstandsDatabaseRepository: LibraryIssueRepository, calnovoSdkInteractor: CalnovoSdkFacade, userManagerRepository: UserPreferences,
                                         configurationRepository: AppConfiguration, calnovoAnalyticsRepository: AnalyticsTracker, projectConfigurationRepository: CountryRepository,
                                         paymentProfileMatchCountryInteractor: PaymentProfileCountry,
                                         issueDatesMigrationInteractor: IssueDateMigration, resourcesRepository: ResourceProvider, externalSyncRepository: ExternalSyncService,
                                         @Named("projectId") projectId: Int): OnboardingState {
        return InitialDataInteractor(newsstandsApiRepository, authenticationApiRepository, settingsApiRepository, newsstandsDatabaseRepository,
                calnovoSdkInteractor, userManagerRepository, configurationRepository, calnovoAnalyticsRepository, projectConfigurationRepository,
                paymentProfileMatchCountryInteractor, issueDatesMigrationInteractor, resourcesRepository, externalSyncRepository, projectId)
    }

    /**
     * Exposed as UpdatePromptPresenter. The main-thread scheduler comes before the I/O scheduler,
     * both ahead of the navigator.
     */
    @Provides
    internal fun provideSplashPresenter(view: SplashView, splashInteractor: OnboardingState, navigator: Navigator): UpdatePromptPresenter =
            SplashPresenter(view, splashInteractor, AndroidSchedulers.mainThread(), Schedulers.io(), navigator)
}
