/*
 * Supplies a PreviewArticleRepository from ApplicationModule.previewArticleRepository, fed with a
 * RetrofitAdapter from the stored provider. get, provideInstance and proxyPreviewArticleRepository
 * form a chain that narrows what each step passes on: first the factory's fields, then the
 * resolved adapter, then the module call itself. No repository is remembered between calls.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.PreviewArticleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PreviewArticleRepositoryFactory implements Factory<PreviewArticleRepository> {
  private final ApplicationModule module;
  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ApplicationModule_PreviewArticleRepositoryFactory(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public PreviewArticleRepository get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static PreviewArticleRepository provideInstance(
      ApplicationModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    // Resolving the adapter here rather than in the constructor puts it off until a repository is
    // actually requested.
    return proxyPreviewArticleRepository(module, retrofitAdapterProvider.get());
  }

  public static ApplicationModule_PreviewArticleRepositoryFactory create(
      ApplicationModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ApplicationModule_PreviewArticleRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static PreviewArticleRepository proxyPreviewArticleRepository(
      ApplicationModule instance, RetrofitAdapter retrofit) {
    // Rejects a null repository with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.previewArticleRepository(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
