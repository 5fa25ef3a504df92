/*
 * Returns a PurchaseTracker2 built by ThankYouModule from a PaymentService, an AnalyticsTracker
 * and UserPreferences. The module and the three providers are fixed when the factory is made,
 * through the constructor or create. get passes them to provideInstance, which resolves each
 * provider and forwards the values to the proxy. The proxy invokes the module and throws
 * NullPointerException on a null result.
 */
package app.di.factory;

import app.account.interactor.PurchaseTracker2;
import app.analytics3.AnalyticsTracker;
import app.api.service.PaymentService;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouInteractorFactory implements Factory<PurchaseTracker2> {
  private final ThankYouModule module;

  private final Provider<PaymentService> commerceApiRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ThankYouInteractorFactory(
      ThankYouModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    // Here the tracker provider comes second, ahead of the preferences provider, and every method
    // below keeps that order.
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static ThankYouInteractorFactory create(
      ThankYouModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ThankYouInteractorFactory(module, commerceApiRepositoryProvider, analyticsRepositoryProvider, userManagerRepositoryProvider);
  }

  public static PurchaseTracker2 provideInstance(
      ThankYouModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // The payment service is resolved first, then the tracker, then the preferences, following
    // Java's left-to-right argument evaluation.
    return proxyProvideThankYouInteractor$app_release(module, commerceApiRepositoryProvider.get(), analyticsRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }

  public static PurchaseTracker2 proxyProvideThankYouInteractor$app_release(
      ThankYouModule instance,
      PaymentService commerceApiRepository,
      AnalyticsTracker analyticsRepository,
      UserPreferences userManagerRepository) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideThankYouInteractor$app_release(commerceApiRepository, analyticsRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseTracker2 get() {
    // Each call does a fresh lookup, since nothing here stores the built tracker.
    return provideInstance(module, commerceApiRepositoryProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider);
  }
}
