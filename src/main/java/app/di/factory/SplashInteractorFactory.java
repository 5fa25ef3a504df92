/*
 * Builds an OnboardingState through the splash module from thirteen collaborator objects plus an
 * integer project id. The constructor and create only store the module and fourteen providers.
 * get() forwards them to provideInstance, which calls every provider's get() once, unboxes the id
 * and passes everything to the proxy; the proxy calls the module and rejects a null result. The
 * same SplashModule type and an Integer project-id provider also feed SdkDatabaseHelperFactory.
 * Nothing is cached, so each get() resolves the whole dependency set again.
 */
package app.di.factory;

import app.account.interactor.IssueDateMigration;
import app.account.interactor.OnboardingState;
import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.api.service.CatalogService;
import app.api.service.ExternalSyncService;
import app.api.service.MinVersionService;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.locale.data.ResourceProvider;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashInteractorFactory implements Factory<OnboardingState> {
    /**
     * Module whose provide method does the construction; it is called exactly once per get().
     */
    private final SplashModule module;
    /**
     * Each provider field matches one module parameter; all of them are resolved only inside
     * provideInstance, never in the constructor.
     */
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    private final Provider<AccountService> authenticationApiRepositoryProvider;
    private final Provider<MinVersionService> settingsApiRepositoryProvider;
    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
    /**
     * Stored from the constructor's sdkInteractorProvider parameter; the field and parameter names
     * differ here and for the analytics provider below, so match them by type when editing.
     */
    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<AppConfiguration> configurationRepositoryProvider;
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
    private final Provider<CountryRepository> projectConfigurationRepositoryProvider;
    private final Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider;
    private final Provider<IssueDateMigration> issueDatesMigrationInteractorProvider;
    private final Provider<ResourceProvider> resourcesRepositoryProvider;
    private final Provider<ExternalSyncService> externalSyncRepositoryProvider;
    /**
     * The only dependency of a boxed primitive type: it is unboxed in provideInstance and reaches
     * the module as an int.
     */
    private final Provider<Integer> projectIdProvider;

    /**
     * Stores each provider without calling it, so building this factory creates none of the
     * dependencies, and a null provider goes unnoticed until get().
     */
    public SplashInteractorFactory(SplashModule databaseModule,
                                   Provider<CatalogService> newsstandsApiRepositoryProvider,
                                   Provider<AccountService> authenticationApiRepositoryProvider,
                                   Provider<MinVersionService> settingsApiRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CalnovoSdkFacade> sdkInteractorProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<AnalyticsTracker> analyticsRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider, Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider, Provider<IssueDateMigration> issueDatesMigrationInteractorProvider, Provider<ResourceProvider> resourcesRepositoryProvider, Provider<ExternalSyncService> externalSyncRepositoryProvider, Provider<Integer> projectIdProvider) {
        this.module = databaseModule;
        this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
        this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
        this.settingsApiRepositoryProvider = settingsApiRepositoryProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.calnovoSdkInteractorProvider = sdkInteractorProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = analyticsRepositoryProvider;
        this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
        this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
        this.issueDatesMigrationInteractorProvider = issueDatesMigrationInteractorProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.externalSyncRepositoryProvider = externalSyncRepositoryProvider;
        this.projectIdProvider = projectIdProvider;
    }

    /**
     * Static shorthand for the constructor, taking the same fifteen arguments in the same order.
     */
    public static SplashInteractorFactory create(SplashModule databaseModule, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<AccountService> authenticationApiRepositoryProvider, Provider<MinVersionService> settingsApiRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CalnovoSdkFacade> sdkInteractorProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider,
            Provider<AnalyticsTracker> analyticsRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider,
            Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider,
            Provider<IssueDateMigration> issueDatesMigrationInteractorProvider,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<ExternalSyncService> externalSyncRepositoryProvider,
            Provider<Integer> projectIdProvider) {
        return new SplashInteractorFactory(databaseModule, newsstandsApiRepositoryProvider, authenticationApiRepositoryProvider, settingsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, sdkInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider, projectConfigurationRepositoryProvider, paymentProfileMatchCountryInteractorProvider, issueDatesMigrationInteractorProvider, resourcesRepositoryProvider, externalSyncRepositoryProvider, projectIdProvider);
    }

    /**
     * Resolves the fourteen providers and forwards the results; it can be used without a factory
     * instance when the providers are at hand.
     */
    public static OnboardingState provideInstance(SplashModule databaseModule, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<AccountService> authenticationApiRepositoryProvider, Provider<MinVersionService> settingsApiRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CalnovoSdkFacade> sdkInteractorProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<AnalyticsTracker> analyticsRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider, Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider, Provider<IssueDateMigration> issueDatesMigrationInteractorProvider, Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<ExternalSyncService> externalSyncRepositoryProvider,
            Provider<Integer> projectIdProvider) {
        // Arguments are evaluated left to right, catalog service first and project id last; if the
        // id provider yields null, intValue() throws NullPointerException after the thirteen other
        // providers have already been called, and an exception from any provider skips the rest
        // and the module.
        return proxyProvideSplashInteractor$app_release(databaseModule, newsstandsApiRepositoryProvider.get(), authenticationApiRepositoryProvider.get(), settingsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), sdkInteractorProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), issueDatesMigrationInteractorProvider.get(), resourcesRepositoryProvider.get(), externalSyncRepositoryProvider.get(), projectIdProvider.get().intValue());
    }

    /**
     * Takes already-resolved objects, so it can be called directly when the dependencies exist; it
     * adds nothing but the module call and the null check.
     */
    public static OnboardingState proxyProvideSplashInteractor$app_release(SplashModule databaseModule, CatalogService catalogService, AccountService authenticationApiRepository, MinVersionService settingsApiRepository, LibraryIssueRepository newsstandsDatabaseRepository, CalnovoSdkFacade sdkInteractor, UserPreferences userManagerRepository, AppConfiguration configurationRepository, AnalyticsTracker analyticsRepository, CountryRepository projectConfigurationRepository, PaymentProfileCountry paymentProfileMatchCountryInteractor, IssueDateMigration issueDatesMigrationInteractor, ResourceProvider resourcesRepository, ExternalSyncService externalSyncRepository, int projectId) {
        // Arguments go to the module in the same order as this method's parameters, so reordering
        // either list means changing both.
        OnboardingState splashInteractor = databaseModule.provideSplashInteractor$app_release(catalogService, authenticationApiRepository,
                settingsApiRepository, newsstandsDatabaseRepository, sdkInteractor,
                userManagerRepository, configurationRepository, analyticsRepository,
                projectConfigurationRepository, paymentProfileMatchCountryInteractor,
                issueDatesMigrationInteractor, resourcesRepository, externalSyncRepository, projectId);
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so get() never returns null.
        Preconditions.checkNotNull(splashInteractor,
                "Cannot return null from a non-@Nullable @Provides method");
        return splashInteractor;
    }

    @Override // javax.inject.Provider
    public OnboardingState get() {
        // Passes every stored field in constructor order; each call resolves all fourteen
        // providers again and runs the module once more.
        return provideInstance(this.module, this.newsstandsApiRepositoryProvider, this.authenticationApiRepositoryProvider, this.settingsApiRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.calnovoSdkInteractorProvider, this.userManagerRepositoryProvider, this.configurationRepositoryProvider, this.calnovoAnalyticsRepositoryProvider, this.projectConfigurationRepositoryProvider, this.paymentProfileMatchCountryInteractorProvider, this.issueDatesMigrationInteractorProvider, this.resourcesRepositoryProvider, this.externalSyncRepositoryProvider, this.projectIdProvider);
    }
}
