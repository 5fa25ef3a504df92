/*
 * Supplies a SubscriptionStatusInteractor by handing FreeTrialModule's
 * provideIssueValidationStateInteractor five dependencies: the app configuration, user
 * preferences, the checkout and subscription services and the price repository. Control runs from
 * get() to provideInstance(), which resolves each Provider, and then to
 * proxyProvideIssueValidationStateInteractor(), which calls the module and rejects a null result.
 * The factory keeps only the module and the providers, all set once in the constructor. It stores
 * no interactor, so every get() runs the whole chain again.
 */
package app.di.factory;

import app.account.interactor.SubscriptionStatusInteractor;
import app.api.service.CheckoutService;
import app.api.service.SubscriptionService;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueValidationStateInteractorFactory3 implements Factory<SubscriptionStatusInteractor> {
  /**
   * Module whose provide method builds the interactor; this class never stores what it returns, so
   * get() calls the module afresh each time.
   */
  private final FreeTrialModule module;

  /**
   * Field names follow the module method's parameter names rather than the Provider types, e.g.
   * this one yields AppConfiguration; match by type and position when rewiring.
   */
  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<CheckoutService> entitlementApiRepositoryProvider;

  private final Provider<SubscriptionService> fulfillmentApiRepositoryProvider;

  private final Provider<PriceRepository> googleIapRepositoryProvider;

  public IssueValidationStateInteractorFactory3(FreeTrialModule module,
      Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<SubscriptionService> fulfillmentApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.entitlementApiRepositoryProvider = entitlementApiRepositoryProvider;
    this.fulfillmentApiRepositoryProvider = fulfillmentApiRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  /**
   * Meets the Factory contract by forwarding the stored module and providers to the static path,
   * so the instance and static routes build the interactor the same way.
   */
  @Override
  public SubscriptionStatusInteractor get() {
    return provideInstance(module, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor; the arguments keep the order that provideInstance later
   * passes on to the module.
   */
  public static IssueValidationStateInteractorFactory3 create(FreeTrialModule module,
      Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<SubscriptionService> fulfillmentApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider) {
    return new IssueValidationStateInteractorFactory3(module, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider);
  }

  public static SubscriptionStatusInteractor provideInstance(FreeTrialModule module,
      Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<SubscriptionService> fulfillmentApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider) {
    // Java evaluates arguments left to right, so configuration is resolved first and the price
    // repository last; if any provider throws, the later ones are not called and the module never
    // runs.
    return proxyProvideIssueValidationStateInteractor(module, configurationRepositoryProvider.get(), userManagerRepositoryProvider.get(), entitlementApiRepositoryProvider.get(), fulfillmentApiRepositoryProvider.get(), googleIapRepositoryProvider.get());
  }

  /**
   * Takes resolved instances instead of Providers, so a caller holding the objects can build the
   * interactor without wrapping them.
   */
  public static SubscriptionStatusInteractor proxyProvideIssueValidationStateInteractor(
      FreeTrialModule module, AppConfiguration configurationRepository,
      UserPreferences userManagerRepository, CheckoutService entitlementApiRepository,
      SubscriptionService fulfillmentApiRepository, PriceRepository googleIapRepository) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() never hands out null; exceptions from the module itself pass through unchanged.
    return Preconditions.checkNotNull(module.provideIssueValidationStateInteractor(configurationRepository, userManagerRepository, entitlementApiRepository, fulfillmentApiRepository, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
