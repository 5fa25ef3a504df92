/*
 * Supplies a PdfReaderInteractor for injection. The factory holds a PdfReaderModule and providers
 * for the database, file system, user and configuration repositories. Each get() resolves all
 * four, hands them to the module's providePdfReaderInteractor and rejects a null result. The
 * module adds its own IssueInformation, so the interactor depends on which module instance this
 * factory was created with. Nothing is cached here, and every get() returns whatever the module
 * builds for a fresh call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for PDF Reader
 */
public final class PdfReaderModule_ProvidePdfReaderInteractorFactory implements Factory<PdfReaderInteractor> {
  /**
   * Besides doing the construction, the module contributes the IssueInformation that the
   * interactor is built with.
   */
  private final PdfReaderModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Only stores references; no repository is resolved until get().
   */
  public PdfReaderModule_ProvidePdfReaderInteractorFactory(
    PdfReaderModule module, 
    Provider<DatabaseRepository> databaseRepositoryProvider, 
    Provider<FileSystemRepository> fileSystemRepositoryProvider, 
    Provider<UserRepository> userRepositoryProvider, Provider<ConfigurationRepository> configurationRepositoryProvider) {  
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static PdfReaderModule_ProvidePdfReaderInteractorFactory create(
      PdfReaderModule module, 
      Provider<DatabaseRepository> databaseRepositoryProvider, 
      Provider<FileSystemRepository> fileSystemRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<ConfigurationRepository> configurationRepositoryProvider){ 
    return new PdfReaderModule_ProvidePdfReaderInteractorFactory(module, databaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider, configurationRepositoryProvider); 
  }

  public static PdfReaderInteractor provideInstance(
      PdfReaderModule module, 
      Provider<DatabaseRepository> databaseRepositoryProvider, 
      Provider<FileSystemRepository> fileSystemRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<ConfigurationRepository> configurationRepositoryProvider) { 
    // Each provider is resolved once per call, left to right. If one throws, the later providers
    // and the module are not called.
    return proxyProvidePdfReaderInteractor(module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), userRepositoryProvider.get(), configurationRepositoryProvider.get()); 
  }

  public static PdfReaderInteractor proxyProvidePdfReaderInteractor(PdfReaderModule instance, DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository, UserRepository userRepository, ConfigurationRepository configurationRepository) { 
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null interactor.
    return Preconditions.checkNotNull(instance.providePdfReaderInteractor(databaseRepository, fileSystemRepository, userRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PdfReaderInteractor get() {
    // Goes through the static path with the stored providers, so each call builds a new
    // interactor.
    return provideInstance(module, databaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider, configurationRepositoryProvider);
  }
}
