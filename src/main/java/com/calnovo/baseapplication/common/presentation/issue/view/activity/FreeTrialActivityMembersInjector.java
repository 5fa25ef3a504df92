/*
 * Dagger members injector that sets the presenter field of a FreeTrialActivity to a FreeTrialView
 * taken from the stored provider.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issues.view.FreeTrialView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrialActivityMembersInjector implements MembersInjector<FreeTrialActivity>
{
    private final Provider<FreeTrialView> presenterProvider;
    
    public FreeTrialActivityMembersInjector(final Provider<FreeTrialView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    
    public static MembersInjector<FreeTrialActivity> create(final Provider<FreeTrialView> provider) {
        return new FreeTrialActivityMembersInjector(provider);
    }
    
    /**
     * Static setter that writes the field directly, so other injectors or tests can set the
     * presenter without a provider.
     */
    public static void injectPresenter(final FreeTrialActivity freeTrialActivity, final FreeTrialView presenter) {
        freeTrialActivity.presenter = presenter;
    }
    
    @Override
    public void injectMembers(final FreeTrialActivity freeTrialActivity) {
        // The provider is queried on every injectMembers call, so each injected activity gets
        // whatever instance the provider yields at that moment.
        injectPresenter(freeTrialActivity, this.presenterProvider.get());
    }
}
