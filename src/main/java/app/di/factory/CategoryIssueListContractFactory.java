/*
 * Supplies an IssueListView by asking PresenterModule for it with no inputs. get(),
 * provideInstance and the proxy form a straight chain that ends in a null check.
 */
package app.di.factory;

import app.issues.view.IssueListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryIssueListContractFactory implements Factory<IssueListView> {
  private final PresenterModule module;

  public CategoryIssueListContractFactory(PresenterModule module) {
    this.module = module;
  }

  public static CategoryIssueListContractFactory create(PresenterModule module) {
    return new CategoryIssueListContractFactory(module);
  }

  public static IssueListView provideInstance(PresenterModule module) {
    return proxyProvideCategoryIssueListContract$app_release(module);
  }

  public static IssueListView proxyProvideCategoryIssueListContract$app_release(
      PresenterModule instance) {
    // This class keeps no copy of the view, so whether callers share one instance depends only on
    // what the module returns.
    return Preconditions.checkNotNull(instance.provideCategoryIssueListContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueListView get() {
    return provideInstance(module);
  }
}
