/*
 * Sets LegalInformationActivity's legalInformationPresenter field, taking one value from the
 * provider for each injectMembers call.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.cydenex.contract.LegalContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalInformationActivityMembersInjector implements MembersInjector<LegalInformationActivity> {
  private final Provider<LegalContract> legalInformationPresenterProvider;

  public LegalInformationActivityMembersInjector(Provider<LegalContract> legalInformationPresenterProvider) {
    this.legalInformationPresenterProvider = legalInformationPresenterProvider;
  }

  public static MembersInjector<LegalInformationActivity> create(
      Provider<LegalContract> legalInformationPresenterProvider) {
    return new LegalInformationActivityMembersInjector(legalInformationPresenterProvider);
  }

  @Override
  public void injectMembers(LegalInformationActivity instance) {
    // A fresh get on each injection means the provider's scope decides whether activities share
    // one presenter.
    injectLegalInformationPresenter(instance, legalInformationPresenterProvider.get());
  }

  public static void injectLegalInformationPresenter(LegalInformationActivity instance,
      LegalContract legalInformationPresenter) {
    // Assigns the package-private field directly; the static form lets a caller inject a given
    // presenter without going through a provider.
    instance.legalInformationPresenter = legalInformationPresenter;
  }
}
