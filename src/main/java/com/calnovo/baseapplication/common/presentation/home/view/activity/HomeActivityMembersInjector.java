/*
 * Fills the two injected fields of a HomeActivity, its presenter and recentSearchRepository, from
 * two providers stored at construction. On each call, injectMembers asks each provider for one
 * value and assigns it through the matching static setter, which writes the field directly. Either
 * setter can also be called alone to set one field by hand.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity;

import app.search.history.RecentSearchHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {

    private final Provider<HomePresenter> presenterProvider;
    private final Provider<RecentSearchHistory> recentSearchRepositoryProvider;

    public HomeActivityMembersInjector(Provider<HomePresenter> presenterProvider,
                                       Provider<RecentSearchHistory> recentSearchRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    }

    public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider,
                                                       Provider<RecentSearchHistory> recentSearchRepositoryProvider) {
        return new HomeActivityMembersInjector(presenterProvider, recentSearchRepositoryProvider);
    }

    public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRecentSearchRepository(HomeActivity instance,
                                                    RecentSearchHistory recentSearchRepository) {
        instance.recentSearchRepository = recentSearchRepository;
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // The presenter is assigned before the search history. Each provider is asked once per
        // injectMembers call, so a provider that creates new objects gives each activity fresh
        // ones.
        injectPresenter(instance, presenterProvider.get());
        injectRecentSearchRepository(instance, recentSearchRepositoryProvider.get());
    }
}
