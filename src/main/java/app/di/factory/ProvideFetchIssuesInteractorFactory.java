/*
 * Builds an IssuesSource through the MyLibraryModule3 method from a LibraryRepository and a
 * CalnovoSdkFacade. Each get() pulls one value from each provider, library repository first, hands
 * both values to the module method and fails with NullPointerException if the method returns null.
 */
package app.di.factory;

import app.account.interactor.LibraryRepository;
import app.account.interactor.CalnovoSdkFacade;
import app.library.issues.IssuesSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFetchIssuesInteractorFactory implements Factory<IssuesSource> {
    private final MyLibraryModule3 module;
    /**
     * Supplies the LibraryRepository, which becomes the module method's first argument.
     */
    private final Provider<LibraryRepository> libraryIssuesInteractorProvider;
    /**
     * Supplies the CalnovoSdkFacade, which becomes the module method's second argument.
     */
    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    public ProvideFetchIssuesInteractorFactory(
            MyLibraryModule3 issuesModule,
            Provider<LibraryRepository> provider,
            Provider<CalnovoSdkFacade> provider2) {
        this.module = issuesModule;
        this.libraryIssuesInteractorProvider = provider;
        this.calnovoSdkInteractorProvider = provider2;
    }

    public static ProvideFetchIssuesInteractorFactory create(MyLibraryModule3 issuesModule,
            Provider<LibraryRepository> provider, Provider<CalnovoSdkFacade> provider2) {
        return new ProvideFetchIssuesInteractorFactory(issuesModule, provider, provider2);
    }

    public static IssuesSource provideInstance(MyLibraryModule3 issuesModule,
            Provider<LibraryRepository> provider, Provider<CalnovoSdkFacade> provider2) {
        // Both providers are resolved before the module is called, so if either provider fails,
        // the module method never runs.
        return proxyProvideFetchIssuesInteractor$app_release(issuesModule, provider.get(), provider2.get());
    }

    public static IssuesSource proxyProvideFetchIssuesInteractor$app_release(MyLibraryModule3 issuesModule,
            LibraryRepository libraryRepository, CalnovoSdkFacade calnovoSdkFacade) {
        IssuesSource interactor = issuesModule.provideFetchIssuesInteractor$app_release(libraryRepository,
                calnovoSdkFacade);
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    @Override
    public IssuesSource get() {
        return provideInstance(module, libraryIssuesInteractorProvider, calnovoSdkInteractorProvider);
    }
}
