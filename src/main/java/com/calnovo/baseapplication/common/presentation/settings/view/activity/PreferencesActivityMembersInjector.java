/*
 * Sets PreferencesActivity's preferencesPresenter field, through injectMembers with the stored
 * provider or through the static method with a ready value.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.cydenex.contract.PreferencesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesActivityMembersInjector implements MembersInjector<PreferencesActivity> {
  private final Provider<PreferencesPresenter> preferencesPresenterProvider;

  public PreferencesActivityMembersInjector(Provider<PreferencesPresenter> preferencesPresenterProvider) {
    this.preferencesPresenterProvider = preferencesPresenterProvider;
  }

  public static MembersInjector<PreferencesActivity> create(Provider<PreferencesPresenter> preferencesPresenterProvider) {
    return new PreferencesActivityMembersInjector(preferencesPresenterProvider);
  }

  @Override
  public void injectMembers(PreferencesActivity instance) {
    // One get per call, so the provider's scope decides whether instances are shared between
    // activities.
    injectPreferencesPresenter(instance, preferencesPresenterProvider.get());
  }

  public static void injectPreferencesPresenter(PreferencesActivity instance,
      PreferencesPresenter preferencesPresenter) {
    // Writes the package-private field directly, which needs this class in the same package.
    instance.preferencesPresenter = preferencesPresenter;
  }
}
