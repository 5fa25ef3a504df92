/*
 * Writes ThankYouForReadingFragment's presenter field from a Provider of the contract's
 * ViewActions type. injectMembers fetches one instance per call and passes it to injectPresenter,
 * which assigns the package-visible field directly; that field therefore cannot be private.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThankYouForReadingFragment_MembersInjector implements MembersInjector<ThankYouForReadingFragment> {
  private final Provider<ThankYouForReadingContract.ViewActions> presenterProvider;

  public ThankYouForReadingFragment_MembersInjector(Provider<ThankYouForReadingContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThankYouForReadingFragment> create(Provider<ThankYouForReadingContract.ViewActions> presenterProvider) {
    return new ThankYouForReadingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThankYouForReadingFragment instance) {
    // A new get call happens on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
          ThankYouForReadingFragment instance, ThankYouForReadingContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
