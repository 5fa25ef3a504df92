/*
 * Supplies a ReaderCustomizationInteractor. On each get() it resolves the user repository provider
 * and passes the result to PdfReaderModule.providesReaderCustomizationInteractor, which wraps it
 * in a new ReaderCustomizationInteractorImpl. A null result is rejected with a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for PDF Reader
 */
public final class PdfReaderModule_ProvidesReaderCustomizationInteractorFactory implements Factory<ReaderCustomizationInteractor> {
  /**
   * Used only to call the module method; this interactor does not use the module's view or issue
   * information.
   */
  private final PdfReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public PdfReaderModule_ProvidesReaderCustomizationInteractorFactory(
    PdfReaderModule module, 
    Provider<UserRepository> userRepositoryProvider) {  
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static PdfReaderModule_ProvidesReaderCustomizationInteractorFactory create(
      PdfReaderModule module, 
      Provider<UserRepository> userRepositoryProvider){ 
    return new PdfReaderModule_ProvidesReaderCustomizationInteractorFactory(module, userRepositoryProvider); 
  }

  public static ReaderCustomizationInteractor provideInstance(
      PdfReaderModule module, 
      Provider<UserRepository> userRepositoryProvider) { 
    // The repository is fetched on every call, so no value is kept between calls and each call
    // builds a new interactor.
    return proxyProvidesReaderCustomizationInteractor(module, userRepositoryProvider.get()); 
  }

  public static ReaderCustomizationInteractor proxyProvidesReaderCustomizationInteractor(PdfReaderModule instance, UserRepository userRepository) { 
    return Preconditions.checkNotNull(instance.providesReaderCustomizationInteractor(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderCustomizationInteractor get() {
    return provideInstance(module, userRepositoryProvider);
  }
}
