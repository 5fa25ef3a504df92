/*
 * Supplies an IssueListView from PresenterModule.provideIssueListContract$app_release, which takes
 * no arguments, so the factory needs only the module and no providers. get, provideInstance and
 * the proxy method pass straight through to that module call.
 */
package app.di.factory;

import app.issues.view.IssueListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueListContractFactory implements Factory<IssueListView> {
    private final PresenterModule module;

    public IssueListContractFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public IssueListView get() {
        return provideInstance(module);
    }

    public static IssueListContractFactory create(PresenterModule module) {
        return new IssueListContractFactory(module);
    }

    public static IssueListView provideInstance(PresenterModule module) {
        return proxyProvideIssueListContract$app_release(module);
    }

    public static IssueListView proxyProvideIssueListContract$app_release(
            PresenterModule instance) {
        // A null return from the module fails here with a NullPointerException instead of reaching
        // the caller.
        return Preconditions.checkNotNull(instance.provideIssueListContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
