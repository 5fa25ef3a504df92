/*
 * Produces the RetrofitAdapter by giving ApplicationModule's provideRetrofitAdapter a TokenManager
 * taken from its provider when get() runs, then null-checking the adapter.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRetrofitAdapterFactory implements Factory<RetrofitAdapter> {
  private final ApplicationModule module;

  /**
   * Resolved per get(), so each call passes the module whatever TokenManager the provider returns
   * at that moment.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public ApplicationModule_ProvideRetrofitAdapterFactory(ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public RetrofitAdapter get() {
    return provideInstance(module, tokenManagerProvider);
  }

  public static ApplicationModule_ProvideRetrofitAdapterFactory create(ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider) {
    return new ApplicationModule_ProvideRetrofitAdapterFactory(module, tokenManagerProvider);
  }

  public static RetrofitAdapter proxyProvideRetrofitAdapter(ApplicationModule instance,
      TokenManager tokenManager) {
    // A null adapter from the module fails here with NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideRetrofitAdapter(tokenManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitAdapter provideInstance(ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider) {
    // The TokenManager is obtained before the module call, so an exception from
    // tokenManagerProvider stops the module from running.
    return proxyProvideRetrofitAdapter(module, tokenManagerProvider.get());
  }
}
