/*
 * Sets PaymentSummaryActivity's freePurchasePresenter field from a provider, either through
 * injectMembers or by passing a value to the static method.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.cydenex.contract.FreePurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSummaryActivityMembersInjector implements MembersInjector<PaymentSummaryActivity> {
  private final Provider<FreePurchasePresenter> freePurchasePresenterProvider;

  public PaymentSummaryActivityMembersInjector(Provider<FreePurchasePresenter> freePurchasePresenterProvider) {
    this.freePurchasePresenterProvider = freePurchasePresenterProvider;
  }

  public static MembersInjector<PaymentSummaryActivity> create(Provider<FreePurchasePresenter> freePurchasePresenterProvider) {
    return new PaymentSummaryActivityMembersInjector(freePurchasePresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSummaryActivity instance) {
    // Calls provider.get() once per injection, so the provider's scope decides whether the
    // presenter instance is reused.
    injectFreePurchasePresenter(instance, freePurchasePresenterProvider.get());
  }

  public static void injectFreePurchasePresenter(PaymentSummaryActivity instance,
      FreePurchasePresenter freePurchasePresenter) {
    // Direct assignment to a package-private field, so this class must stay in the activity's
    // package.
    instance.freePurchasePresenter = freePurchasePresenter;
  }
}
