/*
 * Creates a SignInService by resolving an ApiClient from its provider and passing it to
 * RepositoryModule.providePlingAuthenticationApiRepository$app_release, and the proxy method
 * rejects a null result.
 */
package app.di.factory;

import app.api.service.SignInService;
import app.network.retrofit.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInServiceFactory
  implements Factory<app.api.service.SignInService>
{
  private final RepositoryModule module;
  /**
   * The ApiClient is resolved anew on each get, and the factory holds no built service.
   */
  private final Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider;
  
  public SignInServiceFactory(RepositoryModule module, Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider)
  {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }
  
  @Override
  public SignInService get()
  {
    return provideInstance(module, this.retrofitAdapterProvider);
  }
  
  public static SignInServiceFactory create(RepositoryModule module, Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider)
  {
    return new SignInServiceFactory(module, retrofitAdapterProvider);
  }
  
  /**
   * There is a single dependency, so the only failure points are the provider's get and the null
   * check in the proxy method.
   */
  public static SignInService provideInstance(RepositoryModule module, Provider<app.network.retrofit.ApiClient> retrofitAdapterProvider)
  {
    return proxyProvidePlingAuthenticationApiRepository$app_release(module, retrofitAdapterProvider.get());
  }
  
  public static SignInService proxyProvidePlingAuthenticationApiRepository$app_release(RepositoryModule instance, ApiClient retrofitAdapter)
  {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePlingAuthenticationApiRepository$app_release(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
