/*
 * Creates the OauthApi by handing a RetrofitAdapter, taken from its provider at get() time, to
 * ApplicationModule's provideOauthApi, then null-checking the result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.OauthApi;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOauthApiFactory implements Factory<OauthApi> {
  private final ApplicationModule module;

  /**
   * Holds the adapter source unresolved; the adapter itself is requested only when get() runs,
   * once per call.
   */
  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ApplicationModule_ProvideOauthApiFactory(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public OauthApi get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static ApplicationModule_ProvideOauthApiFactory create(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ApplicationModule_ProvideOauthApiFactory(module, retrofitAdapterProvider);
  }

  public static OauthApi proxyProvideOauthApi(ApplicationModule instance,
      RetrofitAdapter retrofitAdapter) {
    // A null OauthApi from the module is reported here as NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(instance.provideOauthApi(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OauthApi provideInstance(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    // The adapter is fetched before the module is invoked, so if retrofitAdapterProvider fails,
    // provideOauthApi is not called.
    return proxyProvideOauthApi(module, retrofitAdapterProvider.get());
  }
}
