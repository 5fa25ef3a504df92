/*
 * Fills the settingsPresenter field of a SettingsFragment through Dagger's MembersInjector
 * contract: create wraps a Provider, and injectMembers fetches a presenter and assigns it through
 * the static injectSettingsPresenter.
 */
package app.settings.view.injection;

import app.cydenex.contract.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    private final Provider<SettingsPresenter> settingsPresenterProvider;

    public SettingsFragment_MembersInjector(Provider<SettingsPresenter> settingsPresenterProvider) {
        this.settingsPresenterProvider = settingsPresenterProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<SettingsPresenter> settingsPresenterProvider) {

        return new SettingsFragment_MembersInjector(settingsPresenterProvider);
    }

    public static void injectSettingsPresenter(SettingsFragment settingsFragment, SettingsPresenter settingsPresenter) {

        settingsFragment.settingsPresenter = settingsPresenter;
    }

    public void injectMembers(SettingsFragment settingsFragment) {

        // Provider.get() runs on every injection, so whether fragments share one presenter depends
        // on the provider's scope.
        injectSettingsPresenter(settingsFragment, this.settingsPresenterProvider.get());
    }
}
