/*
 * Supplies the how-to-navigate presenter, typed as HowToNavigateContract.ViewActions, from a
 * HowToNavigateModule. The factory keeps the module and a ReaderCustomizationInteractor provider,
 * and get() sends both to provideInstance. provideInstance resolves the interactor and calls
 * proxyProvideHowToNavigatePresenter, which obtains the module's result and null-checks it.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HowToNavigateModule_ProvideHowToNavigatePresenterFactory
    implements Factory<HowToNavigateContract.ViewActions> {
  private final HowToNavigateModule module;

  /**
   * Resolved once per get(), so whether presenters share one interactor depends on the scope of
   * the interactor binding, not on this factory.
   */
  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  public HowToNavigateModule_ProvideHowToNavigatePresenterFactory(
      HowToNavigateModule module,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    this.module = module;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
  }

  @Override
  public HowToNavigateContract.ViewActions get() {
    return provideInstance(module, readerCustomizationInteractorProvider);
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static HowToNavigateModule_ProvideHowToNavigatePresenterFactory create(
      HowToNavigateModule module,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    return new HowToNavigateModule_ProvideHowToNavigatePresenterFactory(
        module, readerCustomizationInteractorProvider);
  }

  public static HowToNavigateContract.ViewActions provideInstance(
      HowToNavigateModule module,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    return proxyProvideHowToNavigatePresenter(
        module, readerCustomizationInteractorProvider.get());
  }

  public static HowToNavigateContract.ViewActions proxyProvideHowToNavigatePresenter(
      HowToNavigateModule instance, ReaderCustomizationInteractor readerCustomizationInteractor) {
    // The module receives the resolved interactor. A null presenter from it raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHowToNavigatePresenter(readerCustomizationInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
