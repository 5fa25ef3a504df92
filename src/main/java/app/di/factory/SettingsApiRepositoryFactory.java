/*
 * Obtains an ApiClient from its provider and asks RepositoryModule to build a MinVersionService
 * from it. get() delegates to static provideInstance, which resolves the client and calls the
 * static proxy; the proxy calls the module and rejects null.
 */
package app.di.factory;

import app.api.service.MinVersionService;
import app.network.retrofit.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsApiRepositoryFactory implements Factory<MinVersionService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  public SettingsApiRepositoryFactory(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public MinVersionService get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static SettingsApiRepositoryFactory create(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    return new SettingsApiRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static MinVersionService provideInstance(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    // The ApiClient is resolved anew on each call, so repeated get() calls ask both the provider
    // and the module again.
    return proxyProvideSettingsApiRepository$app_release(module, retrofitAdapterProvider.get());
  }

  public static MinVersionService proxyProvideSettingsApiRepository$app_release(
      RepositoryModule instance, ApiClient retrofitAdapter) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSettingsApiRepository$app_release(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
