/*
 * Dagger members injector whose target is FreePurchaseDialog. It sets that dialog's presenter
 * field to a PurchaseActionView taken from the stored provider.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom;

import app.issues.view.PurchaseActionView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomIssueViewMembersInjector implements MembersInjector<FreePurchaseDialog>
{
    private final Provider<PurchaseActionView> presenterProvider;
    
    public CustomIssueViewMembersInjector(final Provider<PurchaseActionView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    
    /**
     * Returns the injector typed for FreePurchaseDialog, which is the only type this class can
     * inject.
     */
    public static MembersInjector<FreePurchaseDialog> create(final Provider<PurchaseActionView> provider) {
        return new CustomIssueViewMembersInjector(provider);
    }
    
    public static void injectPresenter(final FreePurchaseDialog freePurchaseDialog, final PurchaseActionView presenter) {
        // Direct assignment into the dialog's field, with no validation of the value.
        freePurchaseDialog.presenter = presenter;
    }
    
    @Override
    public void injectMembers(final FreePurchaseDialog freePurchaseDialog) {
        injectPresenter(freePurchaseDialog, this.presenterProvider.get());
    }
}
