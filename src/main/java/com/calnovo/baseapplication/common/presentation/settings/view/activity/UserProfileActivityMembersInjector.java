/*
 * Sets UserProfileActivity's userProfilePresenter field, through injectMembers with the stored
 * provider or through the static method with a given presenter.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.cydenex.contract.AccountPresenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivityMembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<AccountPresenterContract> userProfilePresenterProvider;

  public UserProfileActivityMembersInjector(Provider<AccountPresenterContract> userProfilePresenterProvider) {
    this.userProfilePresenterProvider = userProfilePresenterProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<AccountPresenterContract> userProfilePresenterProvider) {
    return new UserProfileActivityMembersInjector(userProfilePresenterProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // Each injection asks the provider again, so its scope decides whether activities share the
    // presenter.
    injectUserProfilePresenter(instance, userProfilePresenterProvider.get());
  }

  public static void injectUserProfilePresenter(UserProfileActivity instance,
      AccountPresenterContract userProfilePresenter) {
    // Direct write to a package-private field, which needs this class in the activity's package.
    instance.userProfilePresenter = userProfilePresenter;
  }
}
