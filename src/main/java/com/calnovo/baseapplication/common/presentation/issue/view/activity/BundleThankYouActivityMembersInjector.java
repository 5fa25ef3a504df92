/*
 * Sets the presenter field of a BundleThankYouActivity, typed BundlePurchaseView, from a provider
 * kept since construction. injectMembers takes one value per call and hands it to the static
 * injectPresenter, which writes the field with no null check.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issues.view.BundlePurchaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BundleThankYouActivityMembersInjector
        implements MembersInjector<BundleThankYouActivity> {

    private final Provider<BundlePurchaseView> presenterProvider;

    public BundleThankYouActivityMembersInjector(Provider<BundlePurchaseView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BundleThankYouActivity> create(
            Provider<BundlePurchaseView> presenterProvider) {
        return new BundleThankYouActivityMembersInjector(presenterProvider);
    }

    public static void injectPresenter(BundleThankYouActivity instance,
                                       BundlePurchaseView presenter) {
        instance.presenter = presenter;
    }

    /**
     * Each call fetches a new value from the provider and replaces any presenter already in the
     * field.
     */
    @Override
    public void injectMembers(BundleThankYouActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
