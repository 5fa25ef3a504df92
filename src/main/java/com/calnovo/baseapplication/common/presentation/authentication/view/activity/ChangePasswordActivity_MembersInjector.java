package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter field of ChangePasswordActivity.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
    private final Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

    public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
        this.changePasswordPresenterProvider = changePasswordPresenterProvider;
    }

    public static MembersInjector<ChangePasswordActivity> create(Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
        return new ChangePasswordActivity_MembersInjector(changePasswordPresenterProvider);
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        // The provider is asked once per injection, and the presenter is shared only if the
        // provider is scoped.
        injectChangePasswordPresenter(instance, changePasswordPresenterProvider.get());
    }

    public static void injectChangePasswordPresenter(ChangePasswordActivity instance, ChangePasswordPresenter changePasswordPresenter) {
        // This is a direct field write, so the field must stay non-private in the activity.
        instance.changePasswordPresenter = changePasswordPresenter;
    }
}
