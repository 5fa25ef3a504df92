/*
 * Builds a LibraryPresenter through MyLibraryModule3 from twelve collaborators: the IssueListView
 * plus repositories, interactors, analytics, navigation, archive state, an issue source and sync
 * control. The constructor and create() take the module and twelve Providers in one fixed order
 * and store them. get() passes them in that order to provideInstance, which resolves each provider
 * once and calls the proxy with the values. The proxy invokes the module's provider method and
 * throws NullPointerException on null. Each parameter keeps the same position throughout, so a
 * signature change must be mirrored in every method here and in the fields.
 */
package app.di.factory;

import app.account.interactor.ArchiveStateRepository;
import app.account.interactor.ErrorReporter;
import app.account.interactor.IssueActions;
import app.account.interactor.IssueCheckout;
import app.account.interactor.IssueSorter;
import app.account.interactor.LibraryRepository;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.library.issues.IssuesSource;
import app.library.sync.LibrarySyncController;
import app.navigation.Navigator;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueListView;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyLibraryPresenterFactory implements Factory<LibraryPresenter> {

    /**
     * The only state that is not a Provider; it is reused by every get() and supplies the method
     * that builds the presenter.
     */
    private final MyLibraryModule3 module;

    /**
     * The view is injected through a Provider like the other collaborators, so which IssueListView
     * instance the presenter gets depends on how that provider is scoped.
     */
    private final Provider<IssueListView> viewProvider;

    /**
     * The twelve providers follow the constructor's parameter order. Their names do not always
     * match the bound type: errorLogRepositoryProvider supplies an ErrorReporter, and
     * syncLibraryServiceRepositoryProvider supplies a LibrarySyncController.
     */
    private final Provider<LibraryRepository> libraryIssuesInteractorProvider;

    private final Provider<IssueSorter> issueViewSortingInteractorProvider;

    private final Provider<IssueCheckout> checkoutInteractorProvider;

    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    private final Provider<IssueActions> aycrCommonInteractorProvider;

    private final Provider<ErrorReporter> errorLogRepositoryProvider;

    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<ArchiveStateRepository> archiveInteractorProvider;

    private final Provider<IssuesSource> fetchIssuesInteractorProvider;

    private final Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

    /**
     * Only assigns fields and calls no provider, so constructing the factory creates none of the
     * collaborators.
     */
    public MyLibraryPresenterFactory(MyLibraryModule3 myLibraryModule3,
            Provider<IssueListView> viewProvider,
            Provider<LibraryRepository> libraryIssuesInteractorProvider,
            Provider<IssueSorter> issueViewSortingInteractorProvider,
            Provider<IssueCheckout> checkoutInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
            Provider<IssueActions> aycrCommonInteractorProvider,
            Provider<ErrorReporter> errorLogRepositoryProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ArchiveStateRepository> archiveInteractorProvider,
            Provider<IssuesSource> fetchIssuesInteractorProvider,
            Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider) {
        this.module = myLibraryModule3;
        this.viewProvider = viewProvider;
        this.libraryIssuesInteractorProvider = libraryIssuesInteractorProvider;
        this.issueViewSortingInteractorProvider = issueViewSortingInteractorProvider;
        this.checkoutInteractorProvider = checkoutInteractorProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
        this.aycrCommonInteractorProvider = aycrCommonInteractorProvider;
        this.errorLogRepositoryProvider = errorLogRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.archiveInteractorProvider = archiveInteractorProvider;
        this.fetchIssuesInteractorProvider = fetchIssuesInteractorProvider;
        this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same thirteen arguments in the same order.
     */
    public static MyLibraryPresenterFactory create(MyLibraryModule3 myLibraryModule3,
            Provider<IssueListView> viewProvider,
            Provider<LibraryRepository> libraryIssuesInteractorProvider,
            Provider<IssueSorter> issueViewSortingInteractorProvider,
            Provider<IssueCheckout> checkoutInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
            Provider<IssueActions> aycrCommonInteractorProvider,
            Provider<ErrorReporter> errorLogRepositoryProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ArchiveStateRepository> archiveInteractorProvider,
            Provider<IssuesSource> fetchIssuesInteractorProvider,
            Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider) {
        return new MyLibraryPresenterFactory(myLibraryModule3, viewProvider,
                libraryIssuesInteractorProvider, issueViewSortingInteractorProvider,
                checkoutInteractorProvider, calnovoSdkInteractorProvider, aycrCommonInteractorProvider,
                errorLogRepositoryProvider, calnovoAnalyticsRepositoryProvider, navigatorProvider,
                archiveInteractorProvider, fetchIssuesInteractorProvider,
                syncLibraryServiceRepositoryProvider);
    }

    /**
     * Lets a caller build a presenter from the module and providers without a factory instance;
     * get() is this call made with the stored fields.
     */
    public static LibraryPresenter provideInstance(MyLibraryModule3 myLibraryModule3,
            Provider<IssueListView> viewProvider,
            Provider<LibraryRepository> libraryIssuesInteractorProvider,
            Provider<IssueSorter> issueViewSortingInteractorProvider,
            Provider<IssueCheckout> checkoutInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
            Provider<IssueActions> aycrCommonInteractorProvider,
            Provider<ErrorReporter> errorLogRepositoryProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ArchiveStateRepository> archiveInteractorProvider,
            Provider<IssuesSource> fetchIssuesInteractorProvider,
            Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider) {
        // The twelve get() calls run left to right, from the view to the sync controller. An
        // exception in any one aborts construction before the module is reached, even though the
        // earlier providers have already produced their values.
        return proxyProvideMyLibraryPresenter$app_release(myLibraryModule3, viewProvider.get(),
                libraryIssuesInteractorProvider.get(), issueViewSortingInteractorProvider.get(),
                checkoutInteractorProvider.get(), calnovoSdkInteractorProvider.get(),
                aycrCommonInteractorProvider.get(), errorLogRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get(), navigatorProvider.get(),
                archiveInteractorProvider.get(), fetchIssuesInteractorProvider.get(),
                syncLibraryServiceRepositoryProvider.get());
    }

    /**
     * Takes values that are already resolved, so it can be called directly with collaborators
     * built by hand, without going through any provider.
     */
    public static LibraryPresenter proxyProvideMyLibraryPresenter$app_release(MyLibraryModule3 instance,
            IssueListView view, LibraryRepository libraryIssuesInteractor,
            IssueSorter issueViewSortingInteractor, IssueCheckout checkoutInteractor,
            CalnovoSdkFacade calnovoSdkInteractor, IssueActions aycrCommonInteractor,
            ErrorReporter errorLogRepository, AnalyticsTracker calnovoAnalyticsRepository,
            Navigator navigator, ArchiveStateRepository archiveInteractor,
            IssuesSource fetchIssuesInteractor, LibrarySyncController syncLibraryServiceRepository) {
        // The module's result is checked for null, and a null throws NullPointerException with the
        // message below, so get() never returns null.
        return Preconditions.checkNotNull(
                instance.provideMyLibraryPresenter$app_release(view, libraryIssuesInteractor,
                        issueViewSortingInteractor, checkoutInteractor, calnovoSdkInteractor,
                        aycrCommonInteractor, errorLogRepository, calnovoAnalyticsRepository,
                        navigator, archiveInteractor, fetchIssuesInteractor,
                        syncLibraryServiceRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public LibraryPresenter get() {
        // Passes the fields in the constructor's order and resolves all twelve providers again on
        // each call, so each presenter is built from whatever the providers return at that moment.
        return provideInstance(module, viewProvider, libraryIssuesInteractorProvider,
                issueViewSortingInteractorProvider, checkoutInteractorProvider,
                calnovoSdkInteractorProvider, aycrCommonInteractorProvider,
                errorLogRepositoryProvider, calnovoAnalyticsRepositoryProvider, navigatorProvider,
                archiveInteractorProvider, fetchIssuesInteractorProvider,
                syncLibraryServiceRepositoryProvider);
    }
}
