/*
 * Dagger members injector for SearchResultsFragment2: create and the constructor only capture a
 * SearchResultsPresenter Provider, and injectMembers asks it for a presenter and passes it to the
 * static method, which sets the fragment's field.
 */
package app.search.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsFragmentMembersInjector implements MembersInjector<SearchResultsFragment2> {

    private final Provider<SearchResultsPresenter> searchResultsPresenterProvider;

    public SearchResultsFragmentMembersInjector(Provider<SearchResultsPresenter> searchResultsPresenterProvider) {
        this.searchResultsPresenterProvider = searchResultsPresenterProvider;
    }

    public static MembersInjector<SearchResultsFragment2> create(Provider<SearchResultsPresenter> provider) {
        return new SearchResultsFragmentMembersInjector(provider);
    }

    public static void injectSearchResultsPresenter(SearchResultsFragment2 instance,
                                                    SearchResultsPresenter searchResultsPresenter) {
        // Usable without an injector instance, with any presenter the caller supplies; it
        // overwrites whatever the field held before.
        instance.searchResultsPresenter = searchResultsPresenter;
    }

    public void injectMembers(SearchResultsFragment2 instance) {
        injectSearchResultsPresenter(instance, searchResultsPresenterProvider.get());    }
}
