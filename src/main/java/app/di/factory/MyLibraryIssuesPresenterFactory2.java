/*
 * Produces the IssueActionsPresenter that MyLibraryModule builds from six collaborators: an SDK
 * facade, issue actions, a library repository, an issue checkout, a navigator and an archive state
 * repository. get() passes the stored providers to provideInstance, which resolves them and calls
 * proxyProvideMyLibraryIssuesPresenter; that method asks the module and throws if it returns null.
 * The LibraryRepository input is the type built by MyLibraryInteractorFactory and
 * ReleaseMyLibraryInteractorFactory, so either can serve as its provider. No presenter is kept, so
 * every get() yields whatever the module returns for freshly resolved inputs.
 */
package app.di.factory;

import app.account.interactor.ArchiveStateRepository;
import app.account.interactor.IssueActions;
import app.account.interactor.IssueCheckout;
import app.account.interactor.LibraryRepository;
import app.account.interactor.CalnovoSdkFacade;
import app.navigation.Navigator;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyLibraryIssuesPresenterFactory2 implements Factory<IssueActionsPresenter> {
  private final MyLibraryModule module;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<IssueActions> aycrCommonInteractorProvider;

  /**
   * Resolved on each get(); if this is one of the LibraryRepository factories above, that means a
   * new module call and its own five provider lookups every time.
   */
  private final Provider<LibraryRepository> issuesInteractorProvider;

  private final Provider<IssueCheckout> checkoutInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ArchiveStateRepository> archiveInteractorProvider;

  /**
   * The providers are stored unchecked; a null one fails only when get() reaches it.
   */
  public MyLibraryIssuesPresenterFactory2(MyLibraryModule module,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<IssueActions> aycrCommonInteractorProvider,
      Provider<LibraryRepository> issuesInteractorProvider,
      Provider<IssueCheckout> checkoutInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<ArchiveStateRepository> archiveInteractorProvider) {
    this.module = module;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.aycrCommonInteractorProvider = aycrCommonInteractorProvider;
    this.issuesInteractorProvider = issuesInteractorProvider;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.archiveInteractorProvider = archiveInteractorProvider;
  }

  public static MyLibraryIssuesPresenterFactory2 create(MyLibraryModule module,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<IssueActions> aycrCommonInteractorProvider,
      Provider<LibraryRepository> issuesInteractorProvider,
      Provider<IssueCheckout> checkoutInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<ArchiveStateRepository> archiveInteractorProvider) {
    return new MyLibraryIssuesPresenterFactory2(module, calnovoSdkInteractorProvider, aycrCommonInteractorProvider, issuesInteractorProvider, checkoutInteractorProvider, navigatorProvider, archiveInteractorProvider);
  }

  public static IssueActionsPresenter provideInstance(MyLibraryModule module,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<IssueActions> aycrCommonInteractorProvider,
      Provider<LibraryRepository> issuesInteractorProvider,
      Provider<IssueCheckout> checkoutInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<ArchiveStateRepository> archiveInteractorProvider) {
    // Providers are called in parameter order, from CalnovoSdkFacade to ArchiveStateRepository. The
    // LibraryRepository provider may build its own dependencies at this point, so a failure there
    // leaves the remaining providers uncalled.
    return proxyProvideMyLibraryIssuesPresenter(module, calnovoSdkInteractorProvider.get(), aycrCommonInteractorProvider.get(), issuesInteractorProvider.get(), checkoutInteractorProvider.get(), navigatorProvider.get(), archiveInteractorProvider.get());
  }

  public static IssueActionsPresenter proxyProvideMyLibraryIssuesPresenter(MyLibraryModule module,
      CalnovoSdkFacade calnovoSdkInteractor, IssueActions aycrCommonInteractor,
      LibraryRepository issuesInteractor, IssueCheckout checkoutInteractor, Navigator navigator,
      ArchiveStateRepository archiveInteractor) {
    // Arguments pass to the module in parameter order; the six types are distinct, so a swap would
    // not compile.
    IssueActionsPresenter provided = module.provideMyLibraryIssuesPresenter(
        calnovoSdkInteractor,
        aycrCommonInteractor,
        issuesInteractor,
        checkoutInteractor,
        navigator,
        archiveInteractor
    );
    // Turns a null presenter from the module into a NullPointerException with this message, so
    // get() either returns a presenter or throws.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueActionsPresenter get() {
    // Delegates to the static path, so the same construction runs whether a caller uses this
    // factory or supplies already-resolved values to the proxy method.
    return provideInstance(module, calnovoSdkInteractorProvider, aycrCommonInteractorProvider, issuesInteractorProvider, checkoutInteractorProvider, navigatorProvider, archiveInteractorProvider);
  }
}
