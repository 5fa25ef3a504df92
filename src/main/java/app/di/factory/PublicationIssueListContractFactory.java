/*
 * Supplies an IssueListView from PresenterModule with no other dependencies: get() asks the module
 * for a value each time and turns a null result into a NullPointerException.
 */
package app.di.factory;

import app.issues.view.IssueListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicationIssueListContractFactory implements Factory<IssueListView> {
  private final PresenterModule module;

  public PublicationIssueListContractFactory(PresenterModule module) {
    this.module = module;
  }

  public static PublicationIssueListContractFactory create(PresenterModule module) {
    return new PublicationIssueListContractFactory(module);
  }

  public static IssueListView provideInstance(PresenterModule module) {
    return proxyProvidePublicationIssueListContract$app_release(module);
  }

  public static IssueListView proxyProvidePublicationIssueListContract$app_release(PresenterModule module) {
    IssueListView contract = module.providePublicationIssueListContract$app_release();
    // checkNotNull hands back the module's object as-is when it is non-null.
    return Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueListView get() {
    // The class holds no state besides the module, so every call is a direct module call.
    return provideInstance(module);
  }
}
