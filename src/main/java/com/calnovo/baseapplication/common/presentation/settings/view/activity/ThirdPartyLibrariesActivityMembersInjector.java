/*
 * Sets ThirdPartyLibrariesActivity's thirdPartyLicensePresenter field, either through
 * injectMembers with the stored provider or through the static method with a given presenter.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.cydenex.contract.ThirdPartyLicensePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyLibrariesActivityMembersInjector implements MembersInjector<ThirdPartyLibrariesActivity> {
  private final Provider<ThirdPartyLicensePresenter> thirdPartyLicensePresenterProvider;

  public ThirdPartyLibrariesActivityMembersInjector(Provider<ThirdPartyLicensePresenter> thirdPartyLicensePresenterProvider) {
    this.thirdPartyLicensePresenterProvider = thirdPartyLicensePresenterProvider;
  }

  public static MembersInjector<ThirdPartyLibrariesActivity> create(
      Provider<ThirdPartyLicensePresenter> thirdPartyLicensePresenterProvider) {
    return new ThirdPartyLibrariesActivityMembersInjector(thirdPartyLicensePresenterProvider);
  }

  @Override
  public void injectMembers(ThirdPartyLibrariesActivity instance) {
    // A new provider.get() on each injection means the provider's scope decides whether the same
    // presenter is reused.
    injectThirdPartyLicensePresenter(instance, thirdPartyLicensePresenterProvider.get());
  }

  public static void injectThirdPartyLicensePresenter(ThirdPartyLibrariesActivity instance,
      ThirdPartyLicensePresenter thirdPartyLicensePresenter) {
    // Assigns the package-private field directly, so the injector depends on sharing the
    // activity's package.
    instance.thirdPartyLicensePresenter = thirdPartyLicensePresenter;
  }
}
