/*
 * Creates a ClassifiedIssueListPresenter via PresenterModule from an IssueListView, an
 * IssueListQuery of any type argument and a Navigator. get() forwards the stored module and
 * providers to provideInstance(), which resolves each provider once and calls the proxy. The proxy
 * invokes the module and rejects a null result. Nothing is cached, so every get() builds through
 * the module again.
 */
package app.di.factory;

import app.account.interactor.IssueListQuery;
import app.issue.detail.presenter.ClassifiedIssueListPresenter;
import app.issues.view.IssueListView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublicationIssueListPresenterFactory implements Factory<ClassifiedIssueListPresenter> {
  private final PresenterModule module;

  private final Provider<IssueListView> issueListContractProvider;

  /**
   * The wildcard type lets any IssueListQuery parameterisation be bound here; the module receives
   * it as IssueListQuery<?>, so this factory does not check the type argument.
   */
  private final Provider<IssueListQuery<?>> baseIssueListInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get().
   */
  public PublicationIssueListPresenterFactory(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.issueListContractProvider = issueListContractProvider;
    this.baseIssueListInteractorProvider = baseIssueListInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ClassifiedIssueListPresenter get() {
    return provideInstance(module, issueListContractProvider, baseIssueListInteractorProvider, navigatorProvider);
  }

  public static PublicationIssueListPresenterFactory create(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new PublicationIssueListPresenterFactory(module, issueListContractProvider, baseIssueListInteractorProvider, navigatorProvider);
  }

  public static ClassifiedIssueListPresenter provideInstance(PresenterModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // Providers are resolved left to right: view, then query, then navigator.
    return proxyProvidePublicationIssueListPresenter$app_release(module, issueListContractProvider.get(), baseIssueListInteractorProvider.get(), navigatorProvider.get());
  }

  public static ClassifiedIssueListPresenter proxyProvidePublicationIssueListPresenter$app_release(
      PresenterModule instance, IssueListView issueListContract,
      IssueListQuery<?> baseIssueListInteractor, Navigator navigator) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePublicationIssueListPresenter$app_release(issueListContract, baseIssueListInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
