/*
 * Supplies an IssueCategoryView from IssueMoreInfoModule's providesPresenter, fed with a Navigator
 * and an IssueProfileTracker. get() forwards the stored module and two providers to the static
 * provideInstance. provideInstance resolves the navigator first and the tracker second, then
 * passes both to proxyProvidesPresenter. That method calls the module and raises
 * NullPointerException with the given message if the module returns null.
 */
package app.di.factory;

import app.account.interactor.IssueProfileTracker;
import app.issues.view.IssueCategoryView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueMoreInfoPresenterFactory implements Factory<IssueCategoryView> {
  private final IssueMoreInfoModule module;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Source of the IssueProfileTracker that is passed to the module as its interactor argument; it
   * is resolved afresh on every get().
   */
  private final Provider<IssueProfileTracker> issueMoreInfoInteractorProvider;

  public IssueMoreInfoPresenterFactory(IssueMoreInfoModule module,
      Provider<Navigator> navigatorProvider,
      Provider<IssueProfileTracker> issueMoreInfoInteractorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.issueMoreInfoInteractorProvider = issueMoreInfoInteractorProvider;
  }

  @Override
  public IssueCategoryView get() {
    return provideInstance(module, navigatorProvider, issueMoreInfoInteractorProvider);
  }

  public static IssueMoreInfoPresenterFactory create(IssueMoreInfoModule module,
      Provider<Navigator> navigatorProvider,
      Provider<IssueProfileTracker> issueMoreInfoInteractorProvider) {
    return new IssueMoreInfoPresenterFactory(module, navigatorProvider, issueMoreInfoInteractorProvider);
  }

  public static IssueCategoryView provideInstance(IssueMoreInfoModule module,
      Provider<Navigator> navigatorProvider,
      Provider<IssueProfileTracker> issueMoreInfoInteractorProvider) {
    return proxyProvidesPresenter(module, navigatorProvider.get(), issueMoreInfoInteractorProvider.get());
  }

  public static IssueCategoryView proxyProvidesPresenter(IssueMoreInfoModule instance,
      Navigator navigator, IssueProfileTracker interactor) {
    // A non-null view is returned unchanged.
    return Preconditions.checkNotNull(instance.providesPresenter(navigator, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
