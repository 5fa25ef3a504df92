/*
 * Produces the story-ad presenter, typed as StoryAdViewContract.ViewActions, by resolving a view,
 * a StoryAdViewInteractor and a FilesInteractor from providers and passing them to
 * ReaderStoryAdModule. Calls flow from get to provideInstance to proxyProvideReaderStoryPresenter.
 * The last step invokes the module and rejects a null result. The factory keeps no presenter
 * between calls.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.FilesInteractor;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryAdModule_ProvideReaderStoryPresenterFactory implements Factory<StoryAdViewContract.ViewActions> {
  private final ReaderStoryAdModule module;

  /**
   * Yields the StoryAdViewContract.View that is passed to the presenter. The field name differs
   * from the module's parameter name, view.
   */
  private final Provider<StoryAdViewContract.View> contractProvider;

  private final Provider<StoryAdViewInteractor> interactorProvider;

  private final Provider<FilesInteractor> filesInteractorProvider;

  public ReaderStoryAdModule_ProvideReaderStoryPresenterFactory(
      ReaderStoryAdModule module, Provider<StoryAdViewContract.View> contractProvider, Provider<StoryAdViewInteractor> interactorProvider, Provider<FilesInteractor> filesInteractorProvider            ) {
    this.module = module;
    this.contractProvider = contractProvider;

    this.interactorProvider = interactorProvider;
    this.filesInteractorProvider = filesInteractorProvider;
  }

  @Override
  public StoryAdViewContract.ViewActions get() {
    // Every call resolves fresh values from the three providers. Whether those values are new
    // objects depends on how the component scoped the providers.
    return provideInstance(module, contractProvider, interactorProvider, filesInteractorProvider);
  }

  public static ReaderStoryAdModule_ProvideReaderStoryPresenterFactory create(
      ReaderStoryAdModule module,
      Provider<StoryAdViewContract.View> contractProvider,
      Provider<StoryAdViewInteractor> interactorProvider,
      Provider<FilesInteractor> filesInteractorProvider            ) {
    return new ReaderStoryAdModule_ProvideReaderStoryPresenterFactory(
        module,
        contractProvider,
        interactorProvider,
        filesInteractorProvider);
  }

  public static StoryAdViewContract.ViewActions provideInstance(
      ReaderStoryAdModule module,
      Provider<StoryAdViewContract.View> contractProvider,
      Provider<StoryAdViewInteractor> interactorProvider,
      Provider<FilesInteractor> filesInteractorProvider) {
    // Arguments arrive here as view, interactor, files interactor. The module then passes them to
    // the presenter constructor as interactor, view, files interactor.
    return proxyProvideReaderStoryPresenter(
        module,
        contractProvider.get(),
        interactorProvider.get(),
        filesInteractorProvider.get());
  }

  /** Proxies {@link ReaderStoryAdModule#provideReaderStoryPresenter(StoryAdViewContract.View, StoryAdViewInteractor, FilesInteractor)}. */
  public static StoryAdViewContract.ViewActions proxyProvideReaderStoryPresenter(
      ReaderStoryAdModule instance
      , StoryAdViewContract.View view, StoryAdViewInteractor interactor, FilesInteractor filesInteractor) {
    // This enforces the non-nullable contract: a null presenter throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideReaderStoryPresenter(view, interactor, filesInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
