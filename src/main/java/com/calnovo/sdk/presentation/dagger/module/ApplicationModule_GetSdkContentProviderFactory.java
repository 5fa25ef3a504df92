/*
 * Builds an SdkContentProvider on demand by asking ApplicationModule.getSdkContentProvider for
 * one, after pulling a DatabaseRepository and a FileSystemRepository from their providers. Dagger
 * holds an instance made by create or by the constructor and calls get. get routes through the
 * static provideInstance into proxyGetSdkContentProvider, and those static methods let callers
 * take the same path without an instance. No result is kept here, so every get runs the module
 * method again with freshly requested dependencies.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetSdkContentProviderFactory implements Factory<SdkContentProvider> {
  private final ApplicationModule module;
  private final Provider<DatabaseRepository> databaseRepositoryProvider;
  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ApplicationModule_GetSdkContentProviderFactory(
      ApplicationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public SdkContentProvider get() {
    return provideInstance(module, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static SdkContentProvider provideInstance(
      ApplicationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // Both providers are resolved here before the module method sees them, the database first and
    // the file system second, following Java's left-to-right argument order.
    return proxyGetSdkContentProvider(
        module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ApplicationModule_GetSdkContentProviderFactory create(
      ApplicationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_GetSdkContentProviderFactory(
        module, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static SdkContentProvider proxyGetSdkContentProvider(
      ApplicationModule instance,
      DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // passing null on to the injection site.
    return Preconditions.checkNotNull(
        instance.getSdkContentProvider(databaseRepository, fileSystemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
