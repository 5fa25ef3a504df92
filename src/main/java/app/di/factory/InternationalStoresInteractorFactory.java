/*
 * Assembles a CydenexRepository through InternationalStoreModule from five collaborators: a
 * CatalogService, a LibraryIssueRepository, a CalnovoSdkFacade, an AnalyticsTracker and
 * UserPreferences. The constructor or create() stores the module and one Provider per
 * collaborator. get() forwards them all to provideInstance, which resolves each provider once and
 * hands the values to the proxy method. The proxy calls the module and turns a null result into a
 * NullPointerException. Any caching or sharing of the collaborators depends on the providers
 * passed in, because this class only holds them and calls them.
 */
package app.di.factory;

import app.account.interactor.CydenexRepository;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the CydenexRepository that InternationalStoreModule provides; each get()
 * builds a new instance, since nothing here caches the result.
 */
public final class InternationalStoresInteractorFactory implements Factory<CydenexRepository> {

    private final InternationalStoreModule module;

    /**
     * The five providers are stored unresolved and nothing is fetched until get() or
     * provideInstance runs, so building the factory builds no collaborator.
     */
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;

    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    public InternationalStoresInteractorFactory(InternationalStoreModule internationalStoreModule,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider) {
        this.module = internationalStoreModule;
        this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    }

    /**
     * Takes the same six arguments as the constructor, in the same order, and forwards them
     * unchanged.
     */
    public static InternationalStoresInteractorFactory create(
            InternationalStoreModule internationalStoreModule,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider) {
        return new InternationalStoresInteractorFactory(internationalStoreModule,
                newsstandsApiRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                calnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                userManagerRepositoryProvider);
    }

    public static CydenexRepository provideInstance(
            InternationalStoreModule internationalStoreModule,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider) {
        // Providers are called left to right in argument order: catalog, library, SDK facade,
        // analytics, preferences. An exception from any of them stops the chain before the later
        // providers run and before the module is called.
        return proxyProvideInternationalStoresInteractor$app_release(internationalStoreModule,
                newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(),
                calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(),
                userManagerRepositoryProvider.get());
    }

    public static CydenexRepository proxyProvideInternationalStoresInteractor$app_release(
            InternationalStoreModule instance, CatalogService newsstandsApiRepository,
            LibraryIssueRepository newsstandsDatabaseRepository,
            CalnovoSdkFacade calnovoSdkInteractor, AnalyticsTracker calnovoAnalyticsRepository,
            UserPreferences userManagerRepository) {
        // The module method receives the values in the order they were resolved. If it returns
        // null, checkNotNull throws NullPointerException with the message below rather than
        // passing null on.
        return Preconditions.checkNotNull(
                instance.provideInternationalStoresInteractor$app_release(newsstandsApiRepository,
                        newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository,
                        userManagerRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call produces a fresh CydenexRepository unless the component wraps this factory in a
     * scoping provider.
     */
    @Override public CydenexRepository get() {
        // Uses the fields set at construction, so every call resolves new values from the same six
        // providers.
        return provideInstance(module, newsstandsApiRepositoryProvider,
                newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider);
    }
}
