/*
 * Supplies the story-ad screen's bindings to a Dagger component: the view handed to the
 * constructor, an interactor built from the database, file-system and user repositories, and a
 * presenter that combines the view, that interactor and a files interactor. The presenter's view
 * parameter is filled from this module's own view binding. As a result, the presenter receives the
 * same fragment-scoped view that the module stores.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.FilesInteractor;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractorImpl;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.PerFragment;
import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import dagger.Module;
import dagger.Provides;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Module that provides story ad instances at reader level.
 */
@Module
public class ReaderStoryAdModule {

  /**
   * The view is captured at construction and is the only state the module holds. The presenter
   * receives it through provideReadAdView.
   */
  private StoryAdViewContract.View view;

  public ReaderStoryAdModule(StoryAdViewContract.View view) {
    this.view = view;
  }

  @Provides
  @PerFragment
  StoryAdViewContract.View provideReadAdView() {
    // The view is returned as is. A null view fails at injection time, because the matching
    // factory rejects null results.
    return view;
  }

  @Provides
  @PerFragment
  StoryAdViewInteractor provideReaderStoryInteractor(DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository, UserRepository userRepository) {
    return new StoryAdViewInteractorImpl(databaseRepository, fileSystemRepository, userRepository);
  }

  @Provides
  @PerFragment
  StoryAdViewContract.ViewActions provideReaderStoryPresenter(StoryAdViewContract.View view,
      StoryAdViewInteractor interactor, FilesInteractor filesInteractor) {
    // Besides the interactor, view and files interactor, the presenter gets RxJava's Android
    // main-thread scheduler and IO scheduler, in that order.
    return new StoryAdViewPresenter(interactor, view, filesInteractor, AndroidSchedulers.mainThread(),
        Schedulers.io());
  }
}
