/*
 * Builds a SubscriptionStatusInteractor from PresenterModule and five Providers covering
 * configuration, user preferences, checkout, subscription and pricing. get() passes the stored
 * fields to provideInstance, which resolves each Provider once, left to right, and forwards the
 * values to the proxy. The proxy calls the module's provideIssueValidationStateInteractor method
 * and refuses a null result. Nothing is stored between calls, so each get() builds through the
 * module again.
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

public final class IssueValidationStateInteractorFactory implements Factory<SubscriptionStatusInteractor> {
  private final PresenterModule module;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * These field names do not name their types: entitlementApi holds a CheckoutService,
   * fulfillmentApi a SubscriptionService and googleIap a PriceRepository, so wire by type and
   * position.
   */
  private final Provider<CheckoutService> entitlementApiRepositoryProvider;

  private final Provider<SubscriptionService> fulfillmentApiRepositoryProvider;

  private final Provider<PriceRepository> googleIapRepositoryProvider;

  /**
   * Each of the six parameters goes into the field of the same name. No argument is checked for
   * null here, so a null Provider fails only when get() first calls it.
   */
  public IssueValidationStateInteractorFactory(PresenterModule module,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<SubscriptionService> fulfillmentApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.entitlementApiRepositoryProvider = entitlementApiRepositoryProvider;
    this.fulfillmentApiRepositoryProvider = fulfillmentApiRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  public static IssueValidationStateInteractorFactory create(PresenterModule module,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<SubscriptionService> fulfillmentApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider) {
    return new IssueValidationStateInteractorFactory(module, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider);
  }

  public static SubscriptionStatusInteractor provideInstance(PresenterModule module,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<SubscriptionService> fulfillmentApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider) {
    // Providers resolve in the order configuration, user preferences, checkout, subscription,
    // pricing, and the proxy and the module take the values in this same order.
    return proxyProvideIssueValidationStateInteractor$app_release(module, configurationRepositoryProvider.get(), userManagerRepositoryProvider.get(), entitlementApiRepositoryProvider.get(), fulfillmentApiRepositoryProvider.get(), googleIapRepositoryProvider.get());
  }

  public static SubscriptionStatusInteractor proxyProvideIssueValidationStateInteractor$app_release(
      PresenterModule instance, AppConfiguration configurationRepository,
      UserPreferences userManagerRepository, CheckoutService entitlementApiRepository,
      SubscriptionService fulfillmentApiRepository, PriceRepository googleIapRepository) {
    // checkNotNull returns the module's value unchanged when it is non-null and otherwise throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIssueValidationStateInteractor$app_release(configurationRepository, userManagerRepository, entitlementApiRepository, fulfillmentApiRepository, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubscriptionStatusInteractor get() {
    // All five Provider types differ, so passing them in the wrong order would fail to compile
    // instead of wiring the wrong object.
    return provideInstance(module, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider);
  }
}
