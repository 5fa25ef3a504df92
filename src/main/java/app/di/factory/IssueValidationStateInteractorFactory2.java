/*
 * Supplies a SubscriptionStatusInteractor to Dagger by having PaymentPresenterModule build it from
 * AppConfiguration, UserPreferences, a CheckoutService, a SubscriptionService and a
 * PriceRepository. get() delegates to provideInstance, which resolves the five providers and
 * passes them to the static proxy. The proxy invokes the module and throws a NullPointerException
 * if the result is null. Because no instance is stored, every get() repeats the resolution and the
 * module call.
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

/**
 * Its CheckoutService dependency is the same type EntitlementRepositoryFactory produces. If that
 * factory backs the provider, a get() here also reruns RepositoryModule's entitlement method,
 * because neither factory caches.
 */
public final class IssueValidationStateInteractorFactory2 implements Factory<SubscriptionStatusInteractor> {
  private final PaymentPresenterModule module;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies the CheckoutService that is handed to the module third.
   */
  private final Provider<CheckoutService> entitlementApiRepositoryProvider;

  private final Provider<SubscriptionService> fulfillmentApiRepositoryProvider;

  private final Provider<PriceRepository> googleIapRepositoryProvider;

  /**
   * Stores references only; a null provider is not detected until get() calls it.
   */
  public IssueValidationStateInteractorFactory2(PaymentPresenterModule module, Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<SubscriptionService> fulfillmentApiRepositoryProvider, Provider<PriceRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.entitlementApiRepositoryProvider = entitlementApiRepositoryProvider;
    this.fulfillmentApiRepositoryProvider = fulfillmentApiRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public SubscriptionStatusInteractor get() {
    return provideInstance(module, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider);
  }

  public static IssueValidationStateInteractorFactory2 create(PaymentPresenterModule module, Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<SubscriptionService> fulfillmentApiRepositoryProvider, Provider<PriceRepository> googleIapRepositoryProvider) {
    return new IssueValidationStateInteractorFactory2(module, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider);
  }

  public static SubscriptionStatusInteractor provideInstance(PaymentPresenterModule module, Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<SubscriptionService> fulfillmentApiRepositoryProvider, Provider<PriceRepository> googleIapRepositoryProvider) {
    // Resolution follows the argument list, configuration first and price repository last. Any
    // provider that throws prevents the later ones and the module call.
    return proxyProvideIssueValidationStateInteractor$app_release(module, configurationRepositoryProvider.get(), userManagerRepositoryProvider.get(), entitlementApiRepositoryProvider.get(), fulfillmentApiRepositoryProvider.get(), googleIapRepositoryProvider.get());
  }

  public static SubscriptionStatusInteractor proxyProvideIssueValidationStateInteractor$app_release(PaymentPresenterModule instance, AppConfiguration configurationRepository, UserPreferences userManagerRepository, CheckoutService entitlementApiRepository, SubscriptionService fulfillmentApiRepository, PriceRepository googleIapRepository) {
    // Rejects a null from the module via checkNotNull, so callers of get() never receive null from
    // this path.
    return Preconditions.checkNotNull(instance.provideIssueValidationStateInteractor$app_release(configurationRepository, userManagerRepository, entitlementApiRepository, fulfillmentApiRepository, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
