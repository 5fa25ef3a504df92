/*
 * Exposes ApplicationModule's files interactor as a Dagger Factory with no dependencies, so get()
 * reduces to one module call followed by a null check.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.FilesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFilesInteractorFactory implements Factory<FilesInteractor> {
  /**
   * Not null-checked on construction, so a null module shows up only when get() runs.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideFilesInteractorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FilesInteractor get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideFilesInteractorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFilesInteractorFactory(module);
  }

  public static FilesInteractor proxyProvideFilesInteractor(ApplicationModule instance) {
    // Any null from provideFilesInteractor becomes a NullPointerException here rather than a null
    // result from get().
    return Preconditions.checkNotNull(instance.provideFilesInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilesInteractor provideInstance(ApplicationModule module) {
    return proxyProvideFilesInteractor(module);
  }
}
