/*
 * Builds the story reader's StoryViewPresenter, exposed under its concrete class, from four
 * providers: the view, the story interactor, an SdkNavigator and a file-system repository. get
 * forwards to provideInstance, which resolves every provider on each call. provideInstance then
 * calls proxyProvideReaderStoryPresenter, which invokes ReaderStoryModule and throws if it returns
 * null. The module adds the RxJava main-thread and IO schedulers itself, so they are not among the
 * providers here.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryModule_ProvideReaderStoryPresenterFactory implements Factory<StoryViewPresenter> {
  private final ReaderStoryModule module;

  /**
   * Yields the StoryViewContract.View. The module binds it to the view supplied when the module
   * was constructed.
   */
  private final Provider<StoryViewContract.View> contractProvider;

  private final Provider<StoryViewInteractor> interactorProvider;

  /**
   * The navigator is passed through unchanged to the presenter constructor.
   */
  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderStoryModule_ProvideReaderStoryPresenterFactory(
      ReaderStoryModule module, Provider<StoryViewContract.View> contractProvider, Provider<StoryViewInteractor> interactorProvider, Provider<SdkNavigator> sdkNavigatorProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider            ) {
    this.module = module;
    this.contractProvider = contractProvider;

    this.interactorProvider = interactorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public StoryViewPresenter get() {
    // No instance is kept, so each call reaches the module and gets a new StoryViewPresenter.
    return provideInstance(module, contractProvider, interactorProvider, sdkNavigatorProvider,
        fileSystemRepositoryProvider);
  }

  public static ReaderStoryModule_ProvideReaderStoryPresenterFactory create(
      ReaderStoryModule module,
      Provider<StoryViewContract.View> contractProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider            ) {
    return new ReaderStoryModule_ProvideReaderStoryPresenterFactory(
        module,
        contractProvider,
        interactorProvider,
        sdkNavigatorProvider,
        fileSystemRepositoryProvider);
  }

  public static StoryViewPresenter provideInstance(
      ReaderStoryModule module,
      Provider<StoryViewContract.View> contractProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // The resolution order (view, interactor, navigator, repository) mirrors the module method's
    // parameter list.
    return proxyProvideReaderStoryPresenter(
        module,
        contractProvider.get(),
        interactorProvider.get(),
        sdkNavigatorProvider.get(),
        fileSystemRepositoryProvider.get());
  }

  /** Proxies {@link ReaderStoryModule#provideReaderStoryPresenter(StoryViewContract.View, StoryViewInteractor, SdkNavigator, FileSystemRepository)}. */
  public static StoryViewPresenter proxyProvideReaderStoryPresenter(
      ReaderStoryModule instance
      , StoryViewContract.View view, StoryViewInteractor interactor, SdkNavigator sdkNavigator, FileSystemRepository fileSystemRepository) {
    // The presenter must not be null; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideReaderStoryPresenter(view, interactor, sdkNavigator, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
