/*
 * Builds the objects behind the free-trial subscription alert. A country-currency resolver feeds a
 * product pricer. That pricer, an issue status resolver and the user preferences feed the
 * subscription status provider, which in turn feeds the presenter. Each method only constructs and
 * returns a new object from its arguments, so the caller must create the inputs first, in that
 * order. The alert view is fixed when the module is built and is the only object the module holds.
 */
package app.di.factory

import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.account.interactor.IssueStatusResolver
import app.account.interactor.ProductPriceProvider
import app.account.interactor.ProductPricer
import app.account.interactor.SubscriptionRepository
import app.account.interactor.SubscriptionStatusInteractor
import app.account.interactor.SubscriptionStatusProvider
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.api.service.SubscriptionService
import app.billing.pricing.PriceRepository
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.issue.detail.presenter.FreeTrialPresenter
import app.issues.view.FreeTrialView
import app.issues.view.SubscriptionAlertView
import app.navigation.Navigator
import app.preferences.UserPreferences
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each presenter made by providesPresenter is bound to this same view.
 */
class FreeTrialModule(val view: SubscriptionAlertView) {
    /**
     * Takes the resolver from provideIssueValidationStateInteractor and the pricer from
     * provideProductPriceInteractor.
     */
    fun provideFreeTrialInteractor(issueValidationStateInteractor: SubscriptionStatusInteractor, productPriceInteractor: ProductPriceProvider, userManagerRepository: UserPreferences): SubscriptionRepository {
        return SubscriptionStatusProvider(issueValidationStateInteractor, productPriceInteractor, userManagerRepository)
    }

    fun provideIssueValidationStateInteractor(configurationRepository: AppConfiguration, userManagerRepository: UserPreferences, entitlementApiRepository: CheckoutService, fulfillmentApiRepository: SubscriptionService, googleIapRepository: PriceRepository): SubscriptionStatusInteractor {
        return IssueStatusResolver(configurationRepository, userManagerRepository, entitlementApiRepository, fulfillmentApiRepository, googleIapRepository)
    }

    fun provideProductPriceInteractor(countryCurrencyInteractor: CountryCurrencyResolver, newsstandsDatabaseRepository: LibraryIssueRepository, newsstandsApiRepository: CatalogService, userManagerRepository: UserPreferences): ProductPriceProvider {
        return ProductPricer(countryCurrencyInteractor, newsstandsDatabaseRepository, newsstandsApiRepository, userManagerRepository)
    }

    fun providesCountryCurrencyInteractor(newsstandsApiRepository: CatalogService, userManagerRepository: UserPreferences, projectConfigurationRepository: CountryRepository): CountryCurrencyResolver {
        return CountryCurrencyResolverImpl(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository)
    }

    /**
     * The presenter gets the Android main-thread scheduler and RxJava's io scheduler chosen here
     * rather than taken as arguments, so a caller cannot swap them through this method.
     */
    fun providesPresenter(navigator: Navigator, freeTrialInteractor: SubscriptionRepository): FreeTrialView {
        return FreeTrialPresenter(view, freeTrialInteractor, AndroidSchedulers.mainThread(), Schedulers.io(), navigator)
    }
}
