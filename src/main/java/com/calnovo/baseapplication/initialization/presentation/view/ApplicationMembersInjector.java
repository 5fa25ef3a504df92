/*
 * Gives a CalnovoApplication its ApplicationPresenter field. The constructor keeps a Provider, and
 * injectMembers takes one presenter from it and passes it to the static setter.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import app.startup3.ApplicationPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationMembersInjector implements MembersInjector<CalnovoApplication> {
  /**
   * Only read by injectMembers, which calls get on it once per call.
   */
  private final Provider<ApplicationPresenter> applicationPresenterProvider;

  public ApplicationMembersInjector(Provider<ApplicationPresenter> applicationPresenterProvider) {
    this.applicationPresenterProvider = applicationPresenterProvider;
  }

  public static MembersInjector<CalnovoApplication> create(Provider<ApplicationPresenter> applicationPresenterProvider) {
    return new ApplicationMembersInjector(applicationPresenterProvider);
  }

  @Override
  public void injectMembers(CalnovoApplication instance) {
    injectApplicationPresenter(instance, applicationPresenterProvider.get());
  }

  public static void injectApplicationPresenter(CalnovoApplication instance, ApplicationPresenter applicationPresenter) {
    // Writes the field directly, so the field must be non-private and visible in this package.
    instance.applicationPresenter = applicationPresenter;
  }
}
