/*
 * Supplies a BillingClient from CalnovoAppModule's providePricesBillingClient method, passing it
 * the BaseViewModel from the single provider. get() leads to provideInstance(), which resolves
 * that provider, and then to the proxy method, which calls the module and throws if it returns
 * null. Nothing is stored between calls, so each get() asks the module for a client again.
 */
package app.di.factory;

import com.android.billingclient.api.BillingClient;
import app.context.BaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the BillingClient built by CalnovoAppModule from a BaseViewModel named as the application.
 */
public final class PricesBillingClientFactory implements Factory<BillingClient> {
  private final CalnovoAppModule module;

  private final Provider<BaseViewModel> applicationProvider;

  public PricesBillingClientFactory(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingClient get() {
    return provideInstance(module, applicationProvider);
  }

  public static PricesBillingClientFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new PricesBillingClientFactory(module, applicationProvider);
  }

  public static BillingClient provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    // The application provider is resolved on each call; if it throws, the module method is never
    // reached.
    return proxyProvidePricesBillingClient$app_release(module, applicationProvider.get());
  }

  public static BillingClient proxyProvidePricesBillingClient$app_release(
      CalnovoAppModule module, BaseViewModel application) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePricesBillingClient$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
