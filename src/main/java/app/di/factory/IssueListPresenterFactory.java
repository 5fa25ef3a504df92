/*
 * Builds a CompactIssueListPresenter from an IssueListView, an IssueListQuery and a Navigator via
 * the presenter module's provider method. get() passes the stored providers to provideInstance,
 * which resolves each one in order and calls the proxy method, which in turn asks the module and
 * rejects a null result. The query dependency uses the same wildcard type that
 * IssueListInteractorFactory produces, so that factory's output can be supplied here. Nothing is
 * cached between calls.
 */
package app.di.factory;

import app.account.interactor.IssueListQuery;
import app.issue.detail.presenter.CompactIssueListPresenter;
import app.issues.view.IssueListView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IssueListPresenterFactory implements Factory<CompactIssueListPresenter> {
  private final PresenterModule module;

  /**
   * Supplies the view the presenter will drive; resolved first on each call.
   */
  private final Provider<IssueListView> issueListContractProvider;

  /**
   * Typed as IssueListQuery<?> so any parameterization of the query can be injected.
   */
  private final Provider<IssueListQuery<?>> baseIssueListInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  public IssueListPresenterFactory(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.issueListContractProvider = issueListContractProvider;
    this.baseIssueListInteractorProvider = baseIssueListInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static IssueListPresenterFactory create(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new IssueListPresenterFactory(module, issueListContractProvider, baseIssueListInteractorProvider, navigatorProvider);
  }

  public static CompactIssueListPresenter provideInstance(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // Each get() resolves the view, then the query, then the navigator, and hands the results to
    // the module without a null check on them.
    return proxyProvideIssueListPresenter$app_release(module, issueListContractProvider.get(), baseIssueListInteractorProvider.get(), navigatorProvider.get());
  }

  public static CompactIssueListPresenter proxyProvideIssueListPresenter$app_release(
      PresenterModule module, IssueListView issueListContract,
      IssueListQuery<?> baseIssueListInteractor, Navigator navigator) {
    // Throws a NullPointerException with this message if the module returns null; otherwise
    // returns the presenter as given.
    return Preconditions.checkNotNull(module.provideIssueListPresenter$app_release(issueListContract, baseIssueListInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompactIssueListPresenter get() {
    return provideInstance(module, issueListContractProvider, baseIssueListInteractorProvider, navigatorProvider);
  }
}
