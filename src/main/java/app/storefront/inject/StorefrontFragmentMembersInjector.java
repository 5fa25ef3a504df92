/*
 * Dagger members injector for SearchFragment in this package: it captures a SearchEntryPresenter
 * Provider and, on each injectMembers call, takes one presenter and assigns it to the fragment's
 * presenter field through injectPresenter.
 */
package app.storefront.inject;

import app.search.presenters.SearchEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorefrontFragmentMembersInjector implements MembersInjector<SearchFragment> {

    private final Provider<SearchEntryPresenter> presenterProvider;

    public StorefrontFragmentMembersInjector(Provider<SearchEntryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<SearchEntryPresenter> provider) {
        return new StorefrontFragmentMembersInjector(provider);
    }

    public static void injectPresenter(SearchFragment instance,
                                       SearchEntryPresenter presenter) {
        // Field assignment with no null check, so a null presenter is stored as is.
        instance.presenter = presenter;
    }

    public void injectMembers(SearchFragment instance) {
        injectPresenter(instance, presenterProvider.get());    }
}
