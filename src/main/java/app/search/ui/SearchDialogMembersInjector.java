/*
 * Dagger members injector for StoriesSearchFragment: it keeps a SearchPresenter Provider and, on
 * each injectMembers call, takes one presenter and writes it straight into the fragment's
 * searchPresenter field through the static injectSearchPresenter.
 */
package app.search.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDialogMembersInjector implements MembersInjector<StoriesSearchFragment> {

    private final Provider<SearchPresenter> searchPresenterProvider;

    public SearchDialogMembersInjector(Provider<SearchPresenter> searchPresenterProvider) {
        this.searchPresenterProvider = searchPresenterProvider;
    }

    public static MembersInjector<StoriesSearchFragment> create(Provider<SearchPresenter> provider) {
        return new SearchDialogMembersInjector(provider);
    }

    public static void injectSearchPresenter(StoriesSearchFragment instance,
                                             SearchPresenter searchPresenter) {
        // Plain field assignment, so searchPresenter must not be private to the fragment.
        instance.searchPresenter = searchPresenter;
    }

    public void injectMembers(StoriesSearchFragment instance) {
        injectSearchPresenter(instance, searchPresenterProvider.get());    }
}
