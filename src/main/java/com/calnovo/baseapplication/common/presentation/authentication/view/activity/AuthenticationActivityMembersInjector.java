/*
 * Supplies FenravoAuthenticationActivity with its presenter for Dagger field injection. The
 * provider is held until injectMembers asks it for a presenter, and that presenter is written
 * straight into the activity's field.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivityMembersInjector implements MembersInjector<FenravoAuthenticationActivity> {
    private final Provider<AuthenticationPresenter> authenticationPresenterProvider;

    public AuthenticationActivityMembersInjector(Provider<AuthenticationPresenter> authenticationPresenterProvider) {
        this.authenticationPresenterProvider = authenticationPresenterProvider;
    }

    public static MembersInjector<FenravoAuthenticationActivity> create(Provider<AuthenticationPresenter> authenticationPresenterProvider) {
        return new AuthenticationActivityMembersInjector(authenticationPresenterProvider);
    }

    public void injectMembers(FenravoAuthenticationActivity instance) {
        // get() is called on every injection, so whether activities share one presenter depends on
        // the provider's scope.
        injectAuthenticationPresenter(instance, this.authenticationPresenterProvider.get());
    }

    /**
     * Static so callers can set the field without an injector instance; it writes the activity's
     * non-private field directly.
     */
    public static void injectAuthenticationPresenter(FenravoAuthenticationActivity instance, AuthenticationPresenter authenticationPresenter) {
        instance.authenticationPresenter = authenticationPresenter;
    }
}
