package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issues.view.PurchaseFlowView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MagazineProfileActivity's presenter field with a PurchaseFlowView from the provider.
 */
public final class MagazineProfileActivityMembersInjector
        implements MembersInjector<MagazineProfileActivity> {

    private final Provider<PurchaseFlowView> presenterProvider;

    public MagazineProfileActivityMembersInjector(Provider<PurchaseFlowView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MagazineProfileActivity> create(
            Provider<PurchaseFlowView> presenterProvider) {
        return new MagazineProfileActivityMembersInjector(presenterProvider);
    }

    /**
     * Direct field write; the field must stay non-private and keep the name presenter.
     */
    public static void injectPresenter(MagazineProfileActivity instance,
                                       PurchaseFlowView presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(MagazineProfileActivity instance) {
        // One provider lookup per injection; sharing depends on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }
}
