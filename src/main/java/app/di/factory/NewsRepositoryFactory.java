/*
 * Supplies an ArticleContentService by passing the ApiClient from its one provider to
 * RepositoryModule, and rejects a null result.
 */
package app.di.factory;

import app.api.service.ArticleContentService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsRepositoryFactory implements Factory<ArticleContentService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  public NewsRepositoryFactory(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public ArticleContentService get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static NewsRepositoryFactory create(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider) {
    return new NewsRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static ArticleContentService provideInstance(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider) {
    return proxyProvideNewsRepository$app_release(module, retrofitAdapterProvider.get());
  }

  public static ArticleContentService proxyProvideNewsRepository$app_release(RepositoryModule instance, ApiClient retrofitAdapter) {
    // A null from the module becomes a NullPointerException with this message; otherwise the
    // service is returned as is.
    return Preconditions.checkNotNull(instance.provideNewsRepository$app_release(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
