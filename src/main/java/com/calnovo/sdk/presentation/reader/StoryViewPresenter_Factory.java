/*
 * Builds StoryViewPresenter instances for Dagger from five providers. One Scheduler provider
 * serves both scheduler parameters: provideInstance calls its get twice, first for the observe
 * scheduler and then for the subscribe scheduler, so the two are the same object only if that
 * provider returns the same instance. get builds a new presenter each time, and
 * newStoryViewPresenter takes resolved values with two separate schedulers.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class StoryViewPresenter_Factory implements Factory<StoryViewPresenter> {
  private final Provider<StoryViewContract.View> viewProvider;

  private final Provider<StoryViewInteractor> interactorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  /**
   * This single provider is the source for both scheduler constructor arguments.
   */
  private final Provider<Scheduler> observeOnSchedulerAndSubscribeOnSchedulerProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public StoryViewPresenter_Factory(Provider<StoryViewContract.View> viewProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<Scheduler> observeOnSchedulerAndSubscribeOnSchedulerProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.observeOnSchedulerAndSubscribeOnSchedulerProvider = observeOnSchedulerAndSubscribeOnSchedulerProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  /**
   * Wraps the providers in a new factory without resolving them.
   */
  public static StoryViewPresenter_Factory create(Provider<StoryViewContract.View> viewProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<Scheduler> observeOnSchedulerAndSubscribeOnSchedulerProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new StoryViewPresenter_Factory(viewProvider, interactorProvider, sdkNavigatorProvider, observeOnSchedulerAndSubscribeOnSchedulerProvider, fileSystemRepositoryProvider);
  }

  /**
   * Unlike provideInstance, this accepts two distinct schedulers, in the constructor's order: the
   * observe scheduler first, then the subscribe scheduler.
   */
  public static StoryViewPresenter newStoryViewPresenter(StoryViewContract.View view,
      StoryViewInteractor interactor, SdkNavigator sdkNavigator, Scheduler observeOnScheduler,
      Scheduler subscribeOnScheduler, FileSystemRepository fileSystemRepository) {
    return new StoryViewPresenter(view, interactor, sdkNavigator, observeOnScheduler, subscribeOnScheduler, fileSystemRepository);
  }

  /**
   * Reads the providers left to right; if any of them fails, no presenter is built.
   */
  public static StoryViewPresenter provideInstance(Provider<StoryViewContract.View> viewProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<Scheduler> observeOnSchedulerAndSubscribeOnSchedulerProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new StoryViewPresenter(viewProvider.get(), interactorProvider.get(), sdkNavigatorProvider.get(), observeOnSchedulerAndSubscribeOnSchedulerProvider.get(), observeOnSchedulerAndSubscribeOnSchedulerProvider.get(), fileSystemRepositoryProvider.get());
  }

  /**
   * Returns a new presenter on each call, since nothing is cached.
   */
  @Override
  public StoryViewPresenter get() {
    return provideInstance(viewProvider, interactorProvider, sdkNavigatorProvider, observeOnSchedulerAndSubscribeOnSchedulerProvider, fileSystemRepositoryProvider);
  }
}
