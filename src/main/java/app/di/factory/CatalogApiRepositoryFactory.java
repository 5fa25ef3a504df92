/*
 * Supplies a CountryRestrictionService built by RepositoryModule from a resolved ApiClient. get()
 * delegates to the static provideInstance, which resolves the ApiClient provider on every call and
 * passes the client to the proxy method. The proxy method rejects a null service from the module
 * with NullPointerException.
 */
package app.di.factory;

import app.api.service.CountryRestrictionService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogApiRepositoryFactory implements Factory<CountryRestrictionService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  public CatalogApiRepositoryFactory(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public CountryRestrictionService get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static CatalogApiRepositoryFactory create(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    return new CatalogApiRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static CountryRestrictionService provideInstance(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    // The ApiClient is fetched at call time, not at construction, so the constructor never needs
    // the client's binding to produce a value.
    return proxyProvideCatalogApiRepository$app_release(module, retrofitAdapterProvider.get());
  }

  public static CountryRestrictionService proxyProvideCatalogApiRepository$app_release(
      RepositoryModule instance, ApiClient retrofitAdapter) {
    return Preconditions.checkNotNull(instance.provideCatalogApiRepository$app_release(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
