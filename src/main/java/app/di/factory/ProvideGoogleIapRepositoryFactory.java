/*
 * Supplies a PriceRepository that CalnovoAppModule builds from a BaseViewModel and a
 * BillingClient. Both are resolved through providers on each get(), and a null module result is
 * rejected.
 */
package app.di.factory;

import app.billing.pricing.PriceRepository;
import app.context.BaseViewModel;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGoogleIapRepositoryFactory implements Factory<PriceRepository> {
  private final CalnovoAppModule module;

  /**
   * Resolved anew on every get(); whether the same BaseViewModel comes back each time depends on
   * how this provider is bound.
   */
  private final Provider<BaseViewModel> appProvider;

  private final Provider<BillingClient> billingClientProvider;

  public ProvideGoogleIapRepositoryFactory(CalnovoAppModule module,
      Provider<BaseViewModel> appProvider, Provider<BillingClient> billingClientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public PriceRepository get() {
    return provideInstance(module, appProvider, billingClientProvider);
  }

  public static ProvideGoogleIapRepositoryFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> appProvider, Provider<BillingClient> billingClientProvider) {
    return new ProvideGoogleIapRepositoryFactory(module, appProvider, billingClientProvider);
  }

  public static PriceRepository provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> appProvider, Provider<BillingClient> billingClientProvider) {
    // The BaseViewModel provider is queried before the BillingClient provider, following Java's
    // left-to-right argument order.
    return proxyProvideGoogleIapRepository$app_release(module, appProvider.get(), billingClientProvider.get());
  }

  public static PriceRepository proxyProvideGoogleIapRepository$app_release(CalnovoAppModule instance,
      BaseViewModel app, BillingClient billingClient) {
    // Only the returned repository is null-checked; the app and billingClient arguments reach the
    // module method unchecked.
    return Preconditions.checkNotNull(
        instance.provideGoogleIapRepository$app_release(app, billingClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
