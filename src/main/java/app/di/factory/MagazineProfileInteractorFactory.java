/*
 * Supplies an IssueDetailInteractor by gathering ten collaborators and passing them to
 * PresenterModule's provideMagazineProfileInteractor$app_release. The collaborators are user and
 * library repositories, preferences, configuration, catalog and table-of-contents services, a
 * currency resolver, a subscription status interactor and a checkout. The constructor and create
 * only store the module and the providers. get() forwards them to the static provideInstance,
 * which hands the resolved values to the static proxy for the module call and the null check. The
 * static pair lets callers build an instance without a factory object, either from providers or
 * from ready values.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.IssueCheckout;
import app.account.interactor.IssueDetailInteractor;
import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.SubscriptionStatusInteractor;
import app.api.service.CatalogService;
import app.api.service.IssueTocService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the IssueDetailInteractor binding from PresenterModule; all ten dependencies are resolved
 * eagerly before the module method runs.
 */
public final class MagazineProfileInteractorFactory implements Factory<IssueDetailInteractor> {
  /**
   * The module owns the construction logic; this factory only supplies its arguments and never
   * stores the result, so whether repeated get() calls share one interactor depends on the module
   * method and the providers.
   */
  private final PresenterModule module;
  /**
   * Field names differ from their types (a UserRepository under
   * authenticationDatabaseRepositoryProvider, for example); what pairs a provider with a module
   * parameter is its position in the calls below, not its name.
   */
  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  private final Provider<AppConfiguration> configurationRepositoryProvider;
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;
  private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;
  private final Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider;
  private final Provider<IssueCheckout> checkoutInteractorProvider;
  private final Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider;

  /**
   * Stores references only; no provider is called here, so an exception thrown by a provider only
   * shows up when get() is called.
   */
  public MagazineProfileInteractorFactory(PresenterModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
      Provider<IssueCheckout> checkoutInteractorProvider,
      Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.issueValidationStateInteractorProvider = issueValidationStateInteractorProvider;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    this.apiSearchMiddlewareRepositoryProvider = apiSearchMiddlewareRepositoryProvider;
  }

  /**
   * Every call asks all ten providers again and runs the module method again, so any reuse of
   * objects comes from the providers and the module, not from this factory.
   */
  @Override
  public IssueDetailInteractor get() {
    return provideInstance(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, newsstandsApiRepositoryProvider, countryCurrencyInteractorProvider, issueValidationStateInteractorProvider, checkoutInteractorProvider, apiSearchMiddlewareRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor with the same argument order; it adds no checks, so a
   * null module or provider is accepted here and fails only later, inside get().
   */
  public static MagazineProfileInteractorFactory create(PresenterModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
      Provider<IssueCheckout> checkoutInteractorProvider,
      Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider) {
    return new MagazineProfileInteractorFactory(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, newsstandsApiRepositoryProvider, countryCurrencyInteractorProvider, issueValidationStateInteractorProvider, checkoutInteractorProvider, apiSearchMiddlewareRepositoryProvider);
  }

  /**
   * Usable without a factory instance. Java evaluates the arguments left to right, so
   * authenticationDatabaseRepositoryProvider is asked first and
   * apiSearchMiddlewareRepositoryProvider last. If any provider throws, the remaining ones are not
   * asked and the module method is not called.
   */
  public static IssueDetailInteractor provideInstance(PresenterModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
      Provider<IssueCheckout> checkoutInteractorProvider,
      Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider) {
    return proxyProvideMagazineProfileInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), newsstandsApiRepositoryProvider.get(), countryCurrencyInteractorProvider.get(), issueValidationStateInteractorProvider.get(), checkoutInteractorProvider.get(), apiSearchMiddlewareRepositoryProvider.get());
  }

  /**
   * Accepts already-resolved values, so a caller holding the ten objects can invoke the module
   * method without wrapping them in providers; the values are passed through unchanged and in the
   * same order.
   */
  public static IssueDetailInteractor proxyProvideMagazineProfileInteractor$app_release(
      PresenterModule instance, UserRepository authenticationDatabaseRepository,
      UserPreferences userManagerRepository, AppConfiguration configurationRepository,
      LibraryIssueRepository newsstandsDatabaseRepository, CalnovoSdkFacade calnovoSdkInteractor,
      CatalogService newsstandsApiRepository, CountryCurrencyResolver countryCurrencyInteractor,
      SubscriptionStatusInteractor issueValidationStateInteractor,
      IssueCheckout checkoutInteractor, IssueTocService apiSearchMiddlewareRepository) {
    // Rejects a null result from the module method with NullPointerException, since the binding is
    // declared non-nullable; callers of get() may therefore assume a non-null IssueDetailInteractor.
    return Preconditions.checkNotNull(
        instance.provideMagazineProfileInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, configurationRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, newsstandsApiRepository, countryCurrencyInteractor, issueValidationStateInteractor, checkoutInteractor, apiSearchMiddlewareRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
