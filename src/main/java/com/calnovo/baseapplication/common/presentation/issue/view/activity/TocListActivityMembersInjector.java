/*
 * Sets the presenter field of a TocListActivity, typed IssueTocView, from a stored provider.
 * injectMembers fetches one value per call and assigns it through the static injectPresenter.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issues.view.IssueTocView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TocListActivityMembersInjector implements MembersInjector<TocListActivity> {

    private final Provider<IssueTocView> presenterProvider;

    public TocListActivityMembersInjector(Provider<IssueTocView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TocListActivity> create(Provider<IssueTocView> presenterProvider) {
        return new TocListActivityMembersInjector(presenterProvider);
    }

    /**
     * Assigns directly with no null check, and can also be used on its own without a provider.
     */
    public static void injectPresenter(TocListActivity instance, IssueTocView presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(TocListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
