/*
 * Dagger members injector that sets the presenter field of a PurchaseConfirmationActivity to a
 * PaymentBundleView obtained from the stored provider.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issues.view.PaymentBundleView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmationActivityMembersInjector implements MembersInjector<PurchaseConfirmationActivity>
{
    private final Provider<PaymentBundleView> presenterProvider;
    
    public PurchaseConfirmationActivityMembersInjector(final Provider<PaymentBundleView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    
    /**
     * Factory equivalent to the public constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<PurchaseConfirmationActivity> create(final Provider<PaymentBundleView> provider) {
        return new PurchaseConfirmationActivityMembersInjector(provider);
    }
    
    public static void injectPresenter(final PurchaseConfirmationActivity purchaseConfirmationActivity, final PaymentBundleView presenter) {
        // The field must stay non-private and reachable from this package, because this setter
        // writes it directly.
        purchaseConfirmationActivity.presenter = presenter;
    }
    
    @Override
    public void injectMembers(final PurchaseConfirmationActivity purchaseConfirmationActivity) {
        // The provider is asked for an instance once for each activity that is injected.
        injectPresenter(purchaseConfirmationActivity, this.presenterProvider.get());
    }
}
