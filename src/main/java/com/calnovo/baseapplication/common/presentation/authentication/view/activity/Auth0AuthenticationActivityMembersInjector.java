package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter field of an Auth0AuthenticationActivity; the
 * lateinit property's backing field is public, so the assignment is direct.
 */
public final class Auth0AuthenticationActivityMembersInjector implements MembersInjector<Auth0AuthenticationActivity> {
    private final Provider<SignInProcessView> auth0AuthenticationPresenterProvider;

    public Auth0AuthenticationActivityMembersInjector(Provider<SignInProcessView> auth0AuthenticationPresenterProvider) {
        this.auth0AuthenticationPresenterProvider = auth0AuthenticationPresenterProvider;
    }

    public static MembersInjector<Auth0AuthenticationActivity> create(Provider<SignInProcessView> auth0AuthenticationPresenterProvider) {
        return new Auth0AuthenticationActivityMembersInjector(auth0AuthenticationPresenterProvider);
    }

    @Override
    public void injectMembers(Auth0AuthenticationActivity instance) {
        // The provider is asked on every injection, so each activity gets whatever its scope hands
        // out.
        injectAuth0AuthenticationPresenter(instance, this.auth0AuthenticationPresenterProvider.get());
    }

    public static void injectAuth0AuthenticationPresenter(Auth0AuthenticationActivity instance, SignInProcessView auth0AuthenticationPresenter) {
        // This is a direct field write, so the field must stay visible to this package.
        instance.auth0AuthenticationPresenter = auth0AuthenticationPresenter;
    }
}
