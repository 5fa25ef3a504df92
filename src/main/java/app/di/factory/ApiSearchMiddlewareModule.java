/*
 * Hands out an IssueTocService built by RepositoryModule from an ApiClient. A call to get() pulls
 * one ApiClient from its provider, passes it to the module's provide method and rejects a null
 * result. Nothing is stored between calls, so each get() asks the module again.
 */
package app.di.factory;

import app.api.service.IssueTocService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiSearchMiddlewareModule implements Factory<IssueTocService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  public ApiSearchMiddlewareModule(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public IssueTocService get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static ApiSearchMiddlewareModule create(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    return new ApiSearchMiddlewareModule(module, retrofitAdapterProvider);
  }

  public static IssueTocService provideInstance(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider) {
    return proxyProvideApiSearchMiddlewareRepository$app_release(module, retrofitAdapterProvider.get());
  }

  public static IssueTocService proxyProvideApiSearchMiddlewareRepository$app_release(
      RepositoryModule instance, ApiClient retrofitAdapter) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers of this factory never receive null.
    return Preconditions.checkNotNull(instance.provideApiSearchMiddlewareRepository$app_release(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
