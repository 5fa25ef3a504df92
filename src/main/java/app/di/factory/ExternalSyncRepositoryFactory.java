/*
 * Resolves the ApiClient provider and passes the client to RepositoryModule to obtain an
 * ExternalSyncService. get(), provideInstance and the static proxy form one chain that ends in a
 * null check on the module's result.
 */
package app.di.factory;

import app.api.service.ExternalSyncService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates an ExternalSyncService from RepositoryModule and the ApiClient, building a fresh one on
 * each get().
 */
public final class ExternalSyncRepositoryFactory implements Factory<ExternalSyncService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  /**
   * Stores the module and provider only; the ApiClient is not fetched until get() runs.
   */
  public ExternalSyncRepositoryFactory(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public ExternalSyncService get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static ExternalSyncRepositoryFactory create(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider) {
    return new ExternalSyncRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static ExternalSyncService provideInstance(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider) {
    return proxyProvideExternalSyncRepository$app_release(module, retrofitAdapterProvider.get());
  }

  /**
   * Callers that already hold an ApiClient can call this directly and skip the provider; a null
   * from the module still raises a NullPointerException with the message below.
   */
  public static ExternalSyncService proxyProvideExternalSyncRepository$app_release(RepositoryModule instance, ApiClient retrofitAdapter) {
    return Preconditions.checkNotNull(instance.provideExternalSyncRepository$app_release(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
