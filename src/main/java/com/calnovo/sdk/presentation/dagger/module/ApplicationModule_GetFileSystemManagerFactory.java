/*
 * Produces the FileSystemRepository: each get() takes the Application from its provider and passes
 * it to ApplicationModule.getFileSystemManager, which wraps it in a new FileSystemRepositoryImpl.
 * The factory stores only the module and the provider, so every call yields a fresh repository,
 * and sharing one instance across the graph depends on how this factory is wrapped.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.domain.repository.FileSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetFileSystemManagerFactory
    implements Factory<FileSystemRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_GetFileSystemManagerFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileSystemRepository get() {
    return provideInstance(module, applicationProvider);
  }

  public static FileSystemRepository provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    // The provider is read here rather than in the constructor, so the Application is only
    // requested when a repository is actually needed.
    return proxyGetFileSystemManager(module, applicationProvider.get());
  }

  public static ApplicationModule_GetFileSystemManagerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_GetFileSystemManagerFactory(
        module, applicationProvider);
  }

  public static FileSystemRepository proxyGetFileSystemManager(
      ApplicationModule module, Application application) {
    return Preconditions.checkNotNull(
        module.getFileSystemManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
