/*
 * Builds the product-price provider through FreeTrialModule's provideProductPriceInteractor,
 * passing the country-currency resolver, the library issue repository, the catalog service and
 * user preferences in that order. get() hands the stored providers to provideInstance(), which
 * resolves them and calls the proxy method, and the proxy method invokes the module and rejects a
 * null result. Fields are set once in the constructor and no result is cached, so each get()
 * resolves all four providers and calls the module again.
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

public final class ProductPriceInteractorFactory2 implements Factory<ProductPriceProvider> {
  /**
   * Same module type that the issue-validation interactor factory uses; here its price method is
   * called on every get().
   */
  private final FreeTrialModule module;

  /**
   * Field names mirror the module's parameter names rather than the types; the fields are matched
   * to the module's arguments by position in provideInstance.
   */
  private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ProductPriceInteractorFactory2(FreeTrialModule module,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  /**
   * Returns a newly built provider from the module on each call, since this class holds no
   * instance.
   */
  @Override
  public ProductPriceProvider get() {
    return provideInstance(module, countryCurrencyInteractorProvider, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, userManagerRepositoryProvider);
  }

  public static ProductPriceInteractorFactory2 create(FreeTrialModule module,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ProductPriceInteractorFactory2(module, countryCurrencyInteractorProvider, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, userManagerRepositoryProvider);
  }

  public static ProductPriceProvider provideInstance(FreeTrialModule module,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // Resolution runs left to right: the currency resolver first, user preferences last; an
    // exception stops the later lookups and skips the module call.
    return proxyProvideProductPriceInteractor(module, countryCurrencyInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), newsstandsApiRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }

  /**
   * Allows building from resolved objects directly; only the module's return value is
   * null-checked, not these inputs.
   */
  public static ProductPriceProvider proxyProvideProductPriceInteractor(FreeTrialModule module,
      CountryCurrencyResolver countryCurrencyInteractor,
      LibraryIssueRepository newsstandsDatabaseRepository,
      CatalogService newsstandsApiRepository, UserPreferences userManagerRepository) {
    // Converts a null return from the module into a NullPointerException with this message, so
    // get() always yields a value or throws.
    return Preconditions.checkNotNull(module.provideProductPriceInteractor(countryCurrencyInteractor, newsstandsDatabaseRepository, newsstandsApiRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
