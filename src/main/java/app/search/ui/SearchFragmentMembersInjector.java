/*
 * Dagger members injector for PublicationsSearchFragment, with the same shape as the stories one:
 * the constructor keeps a SearchPresenter Provider, and injectMembers gets one presenter from it
 * per call and assigns it through injectSearchPresenter.
 */
package app.search.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<PublicationsSearchFragment> {

    private final Provider<SearchPresenter> searchPresenterProvider;

    public SearchFragmentMembersInjector(Provider<SearchPresenter> searchPresenterProvider) {
        this.searchPresenterProvider = searchPresenterProvider;
    }

    public static MembersInjector<PublicationsSearchFragment> create(Provider<SearchPresenter> provider) {
        return new SearchFragmentMembersInjector(provider);
    }

    public static void injectSearchPresenter(PublicationsSearchFragment instance,
                                             SearchPresenter searchPresenter) {
        instance.searchPresenter = searchPresenter;
    }

    public void injectMembers(PublicationsSearchFragment instance) {
        // Provider.get runs once per injection; whether presenters are shared depends on how the
        // provider is bound, not on this class.
        injectSearchPresenter(instance, searchPresenterProvider.get());    }
}
