/*
 * Dagger members injector that fills the presenter field of a CategoriesFragment: it holds a
 * Provider from construction, and each injectMembers call takes one presenter from it and passes
 * it to the static injectPresenter.
 */
package app.categories.view;

import app.search.presenters.CategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueMembersInjector implements MembersInjector<CategoriesFragment> {

    private final Provider<CategoriesPresenter> presenterProvider;

    public IssueMembersInjector(Provider<CategoriesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CategoriesFragment> create(Provider<CategoriesPresenter> provider) {
        return new IssueMembersInjector(provider);
    }

    public static void injectPresenter(CategoriesFragment instance,
                                       CategoriesPresenter presenter) {
        // Direct field write, so the fragment's presenter field must be visible to this package.
        instance.presenter = presenter;
    }

    public void injectMembers(CategoriesFragment instance) {
        injectPresenter(instance, presenterProvider.get());    }
}
