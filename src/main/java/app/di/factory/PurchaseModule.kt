/*
 * Wires the issue-purchase presenter around the PurchaseResultView given to the constructor. It
 * builds a currency resolver and a PurchaseOrderService with the same eleven arguments used in
 * PurchaseConfirmationModule. It wraps that service in a PurchaseController and joins them into an
 * IssuePurchasePresenter exposed as PurchaseActionView. Dagger decides the order of these calls
 * from the parameter types alone.
 */
package app.di.factory

import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.account.interactor.PurchaseOrderService
import app.account.interactor.CalnovoSdkFacade
import app.api.service.CountryRestrictionService
import app.config.settings.AppConfiguration
import app.issue.detail.presenter.IssuePurchasePresenter
import app.issues.view.PurchaseActionView
import app.issues.view.PurchaseResultView
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.purchase.PurchaseController
import app.account.interactor.CydenexInteractor2
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.api.service.PaymentService
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import dagger.Provides
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds the one view instance that every PurchaseResultView request in this graph resolves to.
 */
class PurchaseModule(private val view: PurchaseResultView) {

    @Provides
    internal fun provideView() = view

    /**
     * No scope is declared, so the presenter and the order service each trigger their own call
     * here.
     */
    @Provides
    internal fun provideCountryCurrencyInteractor(newsstandsApiRepository: CatalogService, userManagerRepository: UserPreferences, projectConfigurationRepository: CountryRepository): CountryCurrencyResolver {
        return CountryCurrencyResolverImpl(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository)
    }

    @Provides
    internal fun provideInteractor(commerceApiRepository: PaymentService, authenticationDatabaseRepository: UserRepository, newsstandsApiRepository: CatalogService, newsstandsDatabaseRepository: LibraryIssueRepository,
                                   entitlementApiRepository: CheckoutService, userManagerRepository: UserPreferences, configurationRepository: AppConfiguration, projectConfigurationRepository: CountryRepository,
                                   catalogApiRepository: CountryRestrictionService, countryCurrencyInteractor: CountryCurrencyResolver, @Named("projectId") projectId: Int): PurchaseOrderService {
        return CydenexInteractor2(commerceApiRepository, authenticationDatabaseRepository, newsstandsApiRepository, newsstandsDatabaseRepository,
                entitlementApiRepository, userManagerRepository, configurationRepository, projectConfigurationRepository, catalogApiRepository, countryCurrencyInteractor, projectId)
    }

    @Provides
    internal fun providePurchaseManager(purchaseConfirmationInteractor: PurchaseOrderService, @Named("applicationId") applicationId: Int) = PurchaseController(purchaseConfirmationInteractor, applicationId)

    /**
     * The main-thread scheduler precedes the I/O scheduler, both after countryCurrencyInteractor.
     * Both share a type, so their order is not checked by the compiler.
     */
    @Provides
    internal fun providePresenter(view: PurchaseResultView, interactor: PurchaseOrderService, calnovoSdkInteractor: CalnovoSdkFacade,
                                  countryCurrencyInteractor: CountryCurrencyResolver,
                                  navigator: Navigator,
                                  userManagerRepository: UserPreferences, configurationRepository: AppConfiguration, purchaseManager: PurchaseController): PurchaseActionView {
        return IssuePurchasePresenter(view, interactor, calnovoSdkInteractor, countryCurrencyInteractor,
                AndroidSchedulers.mainThread(), Schedulers.io(), navigator, userManagerRepository,
                configurationRepository, purchaseManager)
    }
}
