/*
 * Holds the thank-you-for-reading view and builds that screen's pieces. It builds an interactor
 * over the database repository and a presenter that joins the view, the interactor, the
 * preferences object, the navigator and RxJava's main-thread and IO schedulers. The only state the
 * module holds is the view. Each call to the interactor or presenter method constructs a new
 * object.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractorImpl;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.PerFragment;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Module that provides instances at thank you for reading level.
 */
public class ThankYouForReadingModule {

  /**
   * Set once in the constructor and returned by provideThankYouForReadingView.
   */
  private ThankYouForReadingContract.View ThankYouForReadingView;

  public ThankYouForReadingModule(
      ThankYouForReadingContract.View thankYouForReadingView) {
    this.ThankYouForReadingView = thankYouForReadingView;
  }

  @PerFragment
  ThankYouForReadingInteractor provideThankYouForReadingInteractor(
      DatabaseRepository databaseRepository) {
    return new ThankYouForReadingInteractorImpl(databaseRepository);
  }

  @PerFragment
  ThankYouForReadingContract.ViewActions provideThankYouForReadingPresenter(
      ThankYouForReadingContract.View view, ThankYouForReadingInteractor interactor,
      CalnovoProPreferences sharedPreferenceUtils, SdkNavigator calnovoProNavigator) {
    // In the constructor call, the main-thread scheduler comes before the IO scheduler.
    return new ThankYouForReadingPresenter(view, interactor, sharedPreferenceUtils,
        calnovoProNavigator, AndroidSchedulers.mainThread(), Schedulers.io());
  }

  @PerFragment
  ThankYouForReadingContract.View provideThankYouForReadingView() {
    return ThankYouForReadingView;
  }
}
