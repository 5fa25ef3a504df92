/*
 * Supplies SdkContentProviderImpl instances for dependency injection. get() asks both providers
 * for a repository on every call and builds a new object from them, so nothing is cached here.
 * create wraps two providers in a factory, and newSdkContentProviderImpl builds an instance
 * straight from repositories already in hand.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkContentProviderImpl_Factory implements Factory<SdkContentProviderImpl> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public SdkContentProviderImpl_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public SdkContentProviderImpl get() {
    // Delegates to the static provideInstance, so construction from providers is written in one
    // place.
    return provideInstance(databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static SdkContentProviderImpl provideInstance(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // Repositories are taken from the providers at this moment, in parameter order.
    return new SdkContentProviderImpl(
        databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static SdkContentProviderImpl_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new SdkContentProviderImpl_Factory(databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static SdkContentProviderImpl newSdkContentProviderImpl(
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository) {
    return new SdkContentProviderImpl(databaseRepository, fileSystemRepository);
  }
}
