/*
 * Builds a CategoryIssuesLoader by handing an IssueListView, an IssueListQuery<?> and a Navigator
 * to PresenterModule. The view and query types match what CategoryIssueListContractFactory and
 * CategoryIssueListInteractorFactory return from the same module. get() resolves all three
 * providers in field order, and the proxy rejects a null result from the module.
 */
package app.di.factory;

import app.account.interactor.IssueListQuery;
import app.category.issues.CategoryIssuesLoader;
import app.issues.view.IssueListView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryIssueListPresenterFactory implements Factory<CategoryIssuesLoader> {
  private final PresenterModule module;

  /**
   * Supplies the app.issues.view IssueListView that becomes the first argument of the module
   * method.
   */
  private final Provider<IssueListView> issueListContractProvider;

  /**
   * Supplies the query passed second. Its element type is left as a wildcard here.
   */
  private final Provider<IssueListQuery<?>> baseIssueListInteractorProvider;

  /**
   * Supplies the Navigator that becomes the last argument of the module method.
   */
  private final Provider<Navigator> navigatorProvider;

  public CategoryIssueListPresenterFactory(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.issueListContractProvider = issueListContractProvider;
    this.baseIssueListInteractorProvider = baseIssueListInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static CategoryIssueListPresenterFactory create(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new CategoryIssueListPresenterFactory(module, issueListContractProvider, baseIssueListInteractorProvider, navigatorProvider);
  }

  public static CategoryIssuesLoader provideInstance(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // The view, query and navigator providers are resolved in that order on each call, so a new
    // set of inputs reaches the module every time get() runs.
    return proxyProvideCategoryIssueListPresenter$app_release(module, issueListContractProvider.get(), baseIssueListInteractorProvider.get(), navigatorProvider.get());
  }

  public static CategoryIssuesLoader proxyProvideCategoryIssueListPresenter$app_release(
      PresenterModule instance, IssueListView issueListContract,
      IssueListQuery<?> baseIssueListInteractor, Navigator navigator) {
    // If the module returns null, a NullPointerException with this message is thrown rather than a
    // null loader being returned.
    return Preconditions.checkNotNull(instance.provideCategoryIssueListPresenter$app_release(issueListContract, baseIssueListInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryIssuesLoader get() {
    return provideInstance(module, issueListContractProvider, baseIssueListInteractorProvider, navigatorProvider);
  }
}
