/*
 * Supplies the story reader screen's bindings: the view given to the constructor, a
 * StoryViewInteractor built from the database and user repositories, and a StoryViewPresenter. The
 * presenter is assembled from that view, the interactor, a navigator, RxJava schedulers and a
 * file-system repository. Unlike the ad module, the presenter is bound under its concrete class.
 * The file-system repository goes to the presenter instead of the interactor.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.StoryViewInteractorImpl;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.PerFragment;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import dagger.Module;
import dagger.Provides;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Module that provides story instances at reader level.
 */
@Module
public class ReaderStoryModule {

  /**
   * The view is held for the module's lifetime and handed out by provideReadStoryView.
   */
  private StoryViewContract.View view;

  public ReaderStoryModule(StoryViewContract.View view) {
    this.view = view;
  }

  @Provides
  @PerFragment
  StoryViewContract.View provideReadStoryView() {
    return view;
  }

  @Provides
  @PerFragment
  StoryViewInteractor provideReaderStoryInteractor(DatabaseRepository databaseRepository,
      UserRepository userRepository) {
    return new StoryViewInteractorImpl(databaseRepository, userRepository);
  }

  @Provides
  @PerFragment
  StoryViewPresenter provideReaderStoryPresenter(StoryViewContract.View view,
      StoryViewInteractor interactor, SdkNavigator sdkNavigator,
      FileSystemRepository fileSystemRepository) {
    // In the constructor call, the main-thread and IO schedulers sit between the navigator and the
    // file-system repository.
    return new StoryViewPresenter(view, interactor, sdkNavigator, AndroidSchedulers.mainThread(),
        Schedulers.io(), fileSystemRepository);
  }
}
