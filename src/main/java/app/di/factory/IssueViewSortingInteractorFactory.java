/*
 * Dagger factory for the issue sorter: get() calls provideInstance, which forwards to the proxy,
 * where the module's provide method runs and its result is checked for null before it is returned.
 */
package app.di.factory;

import app.account.interactor.IssueSorter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides IssueSorter from MyLibraryModule3. It takes no dependencies, so each get() simply calls the
 * module again.
 */
public final class IssueViewSortingInteractorFactory implements Factory<IssueSorter> {
    private final MyLibraryModule3 module;

    public IssueViewSortingInteractorFactory(MyLibraryModule3 module) {
        this.module = module;
    }

    public static IssueViewSortingInteractorFactory create(MyLibraryModule3 issuesModule) {
        return new IssueViewSortingInteractorFactory(issuesModule);
    }

    public static IssueSorter provideInstance(MyLibraryModule3 issuesModule) {
        return proxyProvideIssueViewSortingInteractor$app_release(issuesModule);
    }

    public static IssueSorter proxyProvideIssueViewSortingInteractor$app_release(MyLibraryModule3 issuesModule) {
        IssueSorter issueSorter = issuesModule.provideIssueViewSortingInteractor$app_release();
        // A null from the module becomes a NullPointerException carrying this message, so callers
        // of get() never receive null.
        Preconditions.checkNotNull(issueSorter, "Cannot return null from a non-@Nullable @Provides method");
        return issueSorter;
    }

    @Override // javax.inject.Provider
    public IssueSorter get() {
        return provideInstance(this.module);
    }
}
