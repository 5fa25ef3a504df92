/*
 * Sets the presenter field of a DeepLinkActivity: injectMembers takes one DeepLinkPresenter from
 * the provider stored at construction and passes it to the static injectPresenter, which assigns
 * it.
 */
package com.calnovo.baseapplication.common.presentation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivityMembersInjector implements MembersInjector<DeepLinkActivity> {

    private final Provider<DeepLinkPresenter> presenterProvider;

    public DeepLinkActivityMembersInjector(Provider<DeepLinkPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeepLinkActivity> create(Provider<DeepLinkPresenter> presenterProvider) {
        return new DeepLinkActivityMembersInjector(presenterProvider);
    }

    /**
     * Writes the field directly with no null check, so it can also set a presenter by hand without
     * any provider.
     */
    public static void injectPresenter(DeepLinkActivity instance, DeepLinkPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(DeepLinkActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
