/*
 * Supplies a ReaderCustomizationInteractor that HowToNavigateModule builds from a UserRepository.
 * get() passes the module and the repository provider to provideInstance, which fetches the
 * repository and hands it to proxyProvidesReaderCustomizationInteractor. That method calls the
 * module and rejects a null result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory
    implements Factory<ReaderCustomizationInteractor> {
  private final HowToNavigateModule module;

  /**
   * Kept unresolved until an interactor is requested, so the repository is looked up on each
   * get().
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory(
      HowToNavigateModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReaderCustomizationInteractor get() {
    return provideInstance(module, userRepositoryProvider);
  }

  public static HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory create(
      HowToNavigateModule module, Provider<UserRepository> userRepositoryProvider) {
    return new HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory(
        module, userRepositoryProvider);
  }

  public static ReaderCustomizationInteractor provideInstance(
      HowToNavigateModule module, Provider<UserRepository> userRepositoryProvider) {
    // The repository provider is called before the module; if it throws, the module method never
    // runs.
    return proxyProvidesReaderCustomizationInteractor(module, userRepositoryProvider.get());
  }

  public static ReaderCustomizationInteractor proxyProvidesReaderCustomizationInteractor(
      HowToNavigateModule instance, UserRepository userRepository) {
    // A null interactor from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesReaderCustomizationInteractor(userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
