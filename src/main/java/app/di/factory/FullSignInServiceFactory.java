/*
 * Creates a FullSignInService by passing an ApiClient and an integer directory id, both drawn from
 * providers, to RepositoryModule.provideFenravoAuthenticationRepository$app_release. get delegates
 * to provideInstance, which resolves the providers, and the proxy method checks that the module's
 * result is not null.
 */
package app.di.factory;

import app.api.service.FullSignInService;
import app.network.retrofit.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullSignInServiceFactory
  implements Factory<app.api.service.FullSignInService>
{
  private final RepositoryModule module;
  private final Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider;
  /**
   * This is a boxed Integer provider that provideInstance unboxes with intValue, so a null from it
   * throws NullPointerException before the module is called.
   */
  private final Provider<Integer> directoryIdProvider;
  
  public FullSignInServiceFactory(RepositoryModule module, Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider, Provider<Integer> directoryIdProvider)
  {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.directoryIdProvider = directoryIdProvider;
  }
  
  @Override
  public FullSignInService get()
  {
    return provideInstance(module, this.retrofitAdapterProvider, this.directoryIdProvider);
  }
  
  public static FullSignInServiceFactory create(RepositoryModule module, Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider, Provider<Integer> directoryIdProvider)
  {
    return new FullSignInServiceFactory(module, retrofitAdapterProvider, directoryIdProvider);
  }
  
  public static FullSignInService provideInstance(RepositoryModule module, Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider, Provider<Integer> directoryIdProvider)
  {
    // Java evaluates arguments left to right, so the ApiClient is obtained before the directory
    // id.
    return proxyProvideFenravoAuthenticationRepository$app_release(module, retrofitAdapterProvider.get(), directoryIdProvider.get().intValue());
  }
  
  /**
   * A non-null result is returned unchanged, and a null one raises NullPointerException.
   */
  public static FullSignInService proxyProvideFenravoAuthenticationRepository$app_release(RepositoryModule instance, ApiClient retrofitAdapter, int directoryId)
  {
    return Preconditions.checkNotNull(instance.provideFenravoAuthenticationRepository$app_release(retrofitAdapter, directoryId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
