/*
 * Produces a ProductPriceProvider from the purchase-confirmation module, feeding it a currency
 * resolver, the library issue repository, the catalog service and user preferences. get() passes
 * the stored module and four providers to provideInstance, which resolves each provider once and
 * calls the proxy; the proxy invokes the module and rejects a null result. No instance is cached,
 * so each get() asks the module again and resolves the four dependencies again.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.ProductPriceProvider;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPriceInteractorFactory implements Factory<ProductPriceProvider> {
    private final PurchaseConfirmationModule module;
    /**
     * The four providers are held unresolved until get(), so constructing this factory creates
     * none of the dependencies.
     */
    private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;
    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;

    public ProductPriceInteractorFactory(PurchaseConfirmationModule interactorModule, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider) {
        this.module = interactorModule;
        this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    }

    public static ProductPriceInteractorFactory create(PurchaseConfirmationModule interactorModule, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider) {
        return new ProductPriceInteractorFactory(interactorModule, countryCurrencyInteractorProvider, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, userManagerRepositoryProvider);
    }

    public static ProductPriceProvider provideInstance(PurchaseConfirmationModule interactorModule, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider) {
        // Arguments are evaluated left to right: currency resolver, repository, catalog service,
        // then user preferences; an exception from one provider stops the later ones and the
        // module call.
        return proxyProvideProductPriceInteractor$app_release(interactorModule, countryCurrencyInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), newsstandsApiRepositoryProvider.get(), userManagerRepositoryProvider.get());
    }

    public static ProductPriceProvider proxyProvideProductPriceInteractor$app_release(PurchaseConfirmationModule interactorModule, CountryCurrencyResolver countryCurrencyResolver, LibraryIssueRepository libraryIssueRepository, CatalogService catalogService, UserPreferences userPreferences) {
        ProductPriceProvider productPriceInteractor = interactorModule.provideProductPriceInteractor$app_release(countryCurrencyResolver, libraryIssueRepository, catalogService, userPreferences);
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of letting null reach the caller.
        Preconditions.checkNotNull(productPriceInteractor, "Cannot return null from a non-@Nullable @Provides method");
        return productPriceInteractor;
    }

    @Override // javax.inject.Provider
    public ProductPriceProvider get() {
        // Delegates with the stored fields in constructor order, so the pairing of fields to
        // parameters here has to stay aligned with provideInstance.
        return provideInstance(this.module, this.countryCurrencyInteractorProvider, this.newsstandsDatabaseRepositoryProvider, this.newsstandsApiRepositoryProvider, this.userManagerRepositoryProvider);
    }
}
