/*
 * Builds a PreviewArticleInteractor from a PreviewArticleRepository and a FileSystemRepository,
 * both held as Providers. get() passes them to provideInstance, which resolves them and calls the
 * static proxy. The proxy runs ApplicationModule's providePreviewArticleInteractor and null-checks
 * its result. Nothing is cached, so each get() repeats both lookups and the module call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.PreviewArticleInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.PreviewArticleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreviewArticleInteractorFactory
    implements Factory<PreviewArticleInteractor> {
  private final ApplicationModule module;

  /**
   * Both providers stay unresolved until get(), so constructing this factory creates neither
   * repository.
   */
  private final Provider<PreviewArticleRepository> previewArticleRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ApplicationModule_ProvidePreviewArticleInteractorFactory(ApplicationModule module,
      Provider<PreviewArticleRepository> previewArticleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.previewArticleRepositoryProvider = previewArticleRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public PreviewArticleInteractor get() {
    return provideInstance(module, previewArticleRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static ApplicationModule_ProvidePreviewArticleInteractorFactory create(
      ApplicationModule module,
      Provider<PreviewArticleRepository> previewArticleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_ProvidePreviewArticleInteractorFactory(module, previewArticleRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static PreviewArticleInteractor proxyProvidePreviewArticleInteractor(
      ApplicationModule instance, PreviewArticleRepository previewArticleRepository,
      FileSystemRepository fileSystemRepository) {
    // The module receives the preview repository first and the file-system repository second. A
    // null result turns into NullPointerException.
    return Preconditions.checkNotNull(instance.providePreviewArticleInteractor(previewArticleRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreviewArticleInteractor provideInstance(ApplicationModule module,
      Provider<PreviewArticleRepository> previewArticleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // Left-to-right evaluation fetches the preview repository before the file-system repository.
    // If the first provider throws, the second is not asked and the module is not called.
    return proxyProvidePreviewArticleInteractor(module, previewArticleRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }
}
