package app.di.factory;

import app.account.interactor.IssueSorter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides IssueSorter from IssuesModule. It takes no dependencies, so each get() simply calls the
 * module again.
 */
public final class IssueViewSortingInteractorFactory implements Factory<IssueSorter> {
    private final IssuesModule module;

    public IssueViewSortingInteractorFactory(IssuesModule module) {
        this.module = module;
    }

    public static IssueViewSortingInteractorFactory create(IssuesModule issuesModule) {
        return new IssueViewSortingInteractorFactory(issuesModule);
    }

    public static IssueSorter provideInstance(IssuesModule issuesModule) {
        return proxyProvideIssueViewSortingInteractor$app_release(issuesModule);
    }

    public static IssueSorter proxyProvideIssueViewSortingInteractor$app_release(IssuesModule issuesModule) {
        // The module builds the sorter with no arguments; any state it needs must come from the
        // module instance itself.
        IssueSorter issueSorter = issuesModule.provideIssueViewSortingInteractor$app_release();
        // Null is rejected because the binding is declared non-nullable.
        Preconditions.checkNotNull(issueSorter, "Cannot return null from a non-@Nullable @Provides method");
        return issueSorter;
    }

    @Override // javax.inject.Provider
    public IssueSorter get() {
        return provideInstance(this.module);
    }
}
