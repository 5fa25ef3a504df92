/*
 * Wires the purchase-confirmation presenter and its dependencies around the ToolbarView given to
 * the constructor. A currency resolver feeds both the price provider and a PurchaseOrderService
 * built from eleven collaborators, ending with the projectId. That service is wrapped in a
 * PurchaseController. A payment-profile use case is built beside them. Everything meets in
 * providePurchaseConfirmationPresenter, which adds the main-thread and I/O schedulers and returns
 * the presenter as a PaymentBundleView.
 */
package app.di.factory

import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.account.interactor.ErrorReporter
import app.account.interactor.CydenexInteractor2
import app.account.interactor.PaymentMethodInteractorImpl
import app.account.interactor.PaymentProfileCountry
import app.account.interactor.PaymentProfileUseCase
import app.account.interactor.ProductPriceProvider
import app.account.interactor.ProductPricer
import app.account.interactor.PurchaseOrderService
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.api.service.CountryRestrictionService
import app.api.service.PaymentService
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.issue.detail.presenter.PurchasePresenter
import app.issues.view.PaymentBundleView
import app.issues.view.ToolbarView
import app.locale.data.CountryDataSource
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.purchase.PurchaseController
import dagger.Provides
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every ToolbarView request in a graph built with this module resolves to the single view passed
 * here.
 */
class PurchaseConfirmationModule(private val view: ToolbarView) {

    /**
     * Hands the constructor's view to the graph; the presenter provider below receives it through
     * its view parameter.
     */
    @Provides
    internal fun providePurchaseConfirmationHybridView(): ToolbarView {
        return view
    }

    /**
     * No scope annotation is present, so Dagger calls this each time a resolver is needed.
     * provideProductPriceInteractor and provideInteractor may therefore hold separate
     * CountryCurrencyResolver instances.
     */
    @Provides
    internal fun provideCountryCurrencyInteractor(newsstandsApiRepository: CatalogService, userManagerRepository: UserPreferences, projectConfigurationRepository: CountryRepository): CountryCurrencyResolver {
        return CountryCurrencyResolverImpl(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository)
    }

    /**
     * The resolver goes first to ProductPricer, ahead of the database, API and preference
     * dependencies, and the arguments are matched by position.
     */
    @Provides
    internal fun provideProductPriceInteractor(countryCurrencyInteractor: CountryCurrencyResolver,
                                               newsstandsDatabaseRepository: LibraryIssueRepository, newsstandsApiRepository: CatalogService,
                                               userManagerRepository: UserPreferences): ProductPriceProvider {
        return ProductPricer(countryCurrencyInteractor, newsstandsDatabaseRepository, newsstandsApiRepository, userManagerRepository)
    }

    @Provides
    internal fun provideInteractor(commerceApiRepository: PaymentService, authenticationDatabaseRepository: UserRepository, newsstandsApiRepository: CatalogService, newsstandsDatabaseRepository: LibraryIssueRepository,
                                   entitlementApiRepository: CheckoutService, userManagerRepository: UserPreferences, configurationRepository: AppConfiguration, projectConfigurationRepository: CountryRepository,
                                   catalogApiRepository: CountryRestrictionService, countryCurrencyInteractor: CountryCurrencyResolver, @Named("projectId") projectId: Int): PurchaseOrderService {
        // Constructor argument order must match CydenexInteractor2 exactly; several arguments
        // share types with neighbours only by position, so a swap may still compile if types line
        // up.
        return CydenexInteractor2(commerceApiRepository, authenticationDatabaseRepository, newsstandsApiRepository, newsstandsDatabaseRepository,
                entitlementApiRepository, userManagerRepository, configurationRepository, projectConfigurationRepository, catalogApiRepository, countryCurrencyInteractor, projectId)
    }

    @Provides
    internal fun providePurchaseManager(purchaseConfirmationInteractor: PurchaseOrderService, @Named("applicationId") applicationId: Int) = PurchaseController(purchaseConfirmationInteractor, applicationId)

    /**
     * Returns the PaymentProfileUseCase interface, so the presenter depends only on that contract.
     * The projectId arrives through the same qualifier as in provideInteractor.
     */
    @Provides
    internal fun providePaymentInfoInteractor(commerceApiRepository: PaymentService, authenticationDatabaseRepository: UserRepository, calnovoAnalyticsRepository: AnalyticsTracker,
                                              newsstandsApiRepository: CatalogService, paymentProfileMatchCountryInteractor: PaymentProfileCountry, @Named("projectId") projectId: Int): PaymentProfileUseCase =
            PaymentMethodInteractorImpl(commerceApiRepository, authenticationDatabaseRepository, calnovoAnalyticsRepository, paymentProfileMatchCountryInteractor, projectId)

    /**
     * Main-thread and I/O schedulers are passed by position between errorLogRepository and
     * navigator, main thread first. Both are Scheduler, so swapping them would still compile. The
     * view argument is the one from providePurchaseConfirmationHybridView.
     */
    @Provides
    internal fun providePurchaseConfirmationPresenter(view: ToolbarView, purchaseConfirmationInteractor: PurchaseOrderService,
                                                      paymentInfoInteractor: PaymentProfileUseCase, userManagerRepository: UserPreferences,
                                                      configurationRepository: AppConfiguration, purchaseManager: PurchaseController, productPriceInteractor: ProductPriceProvider,
                                                      errorLogRepository: ErrorReporter, navigator: Navigator,
                                                      calnovoAnalyticsRepository: AnalyticsTracker, regionsRepository: CountryDataSource): PaymentBundleView =
            PurchasePresenter(view, purchaseConfirmationInteractor, paymentInfoInteractor, userManagerRepository,
                    configurationRepository, purchaseManager, productPriceInteractor, errorLogRepository, AndroidSchedulers.mainThread(), Schedulers.io(), navigator,
                    calnovoAnalyticsRepository, regionsRepository)
}
