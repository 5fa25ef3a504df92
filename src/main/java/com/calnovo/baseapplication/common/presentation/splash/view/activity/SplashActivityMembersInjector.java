/*
 * Dagger field injection for the splash activity: injectMembers asks the provider for an
 * update-prompt presenter and writes it into the activity's splashPresenter field.
 */
package com.calnovo.baseapplication.common.presentation.splash.view.activity;

import app.splash.presenter.UpdatePromptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UpdatePromptPresenter> splashPresenterProvider;

  public SplashActivityMembersInjector(Provider<UpdatePromptPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UpdatePromptPresenter> splashPresenterProvider) {
    return new SplashActivityMembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is consulted per call, so injecting two activities asks it twice.
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  /**
   * The static form allows assigning the field directly when a presenter is already at hand.
   */
  public static void injectSplashPresenter(SplashActivity instance,
      UpdatePromptPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }
}
