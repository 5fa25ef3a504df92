/*
 * Produces the FeaturedArticleRepository. Each get() pulls a RetrofitAdapter from its provider and
 * passes it to ApplicationModule.featuredArticleRepository, which builds the repository from a new
 * createApi(CalnovoApi.class) result and the module's channel field. The channel is therefore
 * fixed by the module's constructor argument, not by anything this factory holds.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.FeaturedArticleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_FeaturedArticleRepositoryFactory implements Factory<FeaturedArticleRepository> {
  private final ApplicationModule module;
  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ApplicationModule_FeaturedArticleRepositoryFactory(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public FeaturedArticleRepository get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static FeaturedArticleRepository provideInstance(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return proxyFeaturedArticleRepository(module, retrofitAdapterProvider.get());
  }

  public static ApplicationModule_FeaturedArticleRepositoryFactory create(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ApplicationModule_FeaturedArticleRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static FeaturedArticleRepository proxyFeaturedArticleRepository(ApplicationModule module,
      RetrofitAdapter retrofitAdapter) {
    // A null return from the module method becomes a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.featuredArticleRepository(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
