/*
 * Dagger field injection for the payment-info activity: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and stores it in the activity's presenter field
 * through the static injectPresenter.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.cydenex.contract.PaymentInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentInfoActivityMembersInjector implements MembersInjector<PaymentInfoActivity> {
  private final Provider<PaymentInfoPresenter> presenterProvider;

  public PaymentInfoActivityMembersInjector(Provider<PaymentInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentInfoActivity> create(
      Provider<PaymentInfoPresenter> presenterProvider) {
    return new PaymentInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentInfoActivity instance) {
    // The provider is asked again on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentInfoActivity instance,
      PaymentInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
