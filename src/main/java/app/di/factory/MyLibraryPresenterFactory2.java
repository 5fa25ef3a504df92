/*
 * Bridges LibrarySyncServiceModule's presenter method into Dagger's Factory contract. The instance
 * holds the module and four providers; get() hands them to provideInstance. provideInstance
 * resolves the listener, LibraryRepository, LibrarySync and AnalyticsTracker in that order and
 * passes them to the proxy method, where the module builds the presenter and a null result is
 * rejected.
 */
package app.di.factory;

import app.account.interactor.LibraryRepository;
import app.account.interactor.LibrarySync;
import app.analytics3.AnalyticsTracker;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncListener;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a LibrarySyncPresenter through LibrarySyncServiceModule; every get() asks all four providers again
 * and calls the module again.
 */
public final class MyLibraryPresenterFactory2 implements Factory<LibrarySyncPresenter> {
    private final LibrarySyncServiceModule module;
    /**
     * Provider of the listener that the module receives as its first argument; the field names
     * here differ from the create parameter names and line up only by position.
     */
    private final Provider<LibrarySyncListener> contractProvider;
    private final Provider<LibraryRepository> libraryIssuesInteractorProvider;
    private final Provider<LibrarySync> syncLibraryInteractorProvider;
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

    public MyLibraryPresenterFactory2(LibrarySyncServiceModule module, Provider<LibrarySyncListener> contractProvider, Provider<LibraryRepository> libraryIssuesInteractorProvider, Provider<LibrarySync> syncLibraryInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        this.module = module;
        this.contractProvider = contractProvider;
        this.libraryIssuesInteractorProvider = libraryIssuesInteractorProvider;
        this.syncLibraryInteractorProvider = syncLibraryInteractorProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    /**
     * Positional mapping: listenerProvider goes to contractProvider, libraryRepositoryProvider to
     * libraryIssuesInteractorProvider, librarySyncProvider to syncLibraryInteractorProvider and
     * analyticsTrackerProvider to calnovoAnalyticsRepositoryProvider.
     */
    public static MyLibraryPresenterFactory2 create(LibrarySyncServiceModule module, Provider<LibrarySyncListener> listenerProvider, Provider<LibraryRepository> libraryRepositoryProvider, Provider<LibrarySync> librarySyncProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new MyLibraryPresenterFactory2(module, listenerProvider, libraryRepositoryProvider, librarySyncProvider, analyticsTrackerProvider);
    }

    public static LibrarySyncPresenter provideInstance(LibrarySyncServiceModule module, Provider<LibrarySyncListener> listenerProvider, Provider<LibraryRepository> libraryRepositoryProvider, Provider<LibrarySync> librarySyncProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // Arguments are evaluated left to right, so the listener is obtained before the
        // repository, sync and tracker. An exception from any provider aborts the build before the
        // module is called.
        return proxyProvidePresenter$app_release(module, listenerProvider.get(), libraryRepositoryProvider.get(), librarySyncProvider.get(), analyticsTrackerProvider.get());
    }

    public static LibrarySyncPresenter proxyProvidePresenter$app_release(LibrarySyncServiceModule module, LibrarySyncListener listener, LibraryRepository libraryRepository, LibrarySync librarySync, AnalyticsTracker analyticsTracker) {
        LibrarySyncPresenter instance = module.providePresenter$app_release(listener, libraryRepository, librarySync, analyticsTracker);
        // Turns a null presenter from the module into a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public LibrarySyncPresenter get() {
        return provideInstance(module, contractProvider, libraryIssuesInteractorProvider, syncLibraryInteractorProvider, calnovoAnalyticsRepositoryProvider);
    }
}
