/*
 * Supplies the search screen's SearchScreenMode from SearchResultsModule, turning a null from the
 * module into a NullPointerException.
 */
package app.di.factory;

import app.search.ui.SearchScreenMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchScreenMode from SearchResultsModule with no dependencies; each get() calls the module
 * again.
 */
public final class SearchContractFactory implements Factory<SearchScreenMode> {
  private final SearchResultsModule module;

  public SearchContractFactory(SearchResultsModule module) {
    this.module = module;
  }

  /**
   * Equivalent to the constructor; no other setup happens.
   */
  public static SearchContractFactory create(SearchResultsModule module) {
    return new SearchContractFactory(module);
  }

  /**
   * With no providers to resolve, this simply forwards to the proxy method.
   */
  public static SearchScreenMode provideInstance(SearchResultsModule module) {
    return proxyProvideSearchContract$app_release(module);
  }

  public static SearchScreenMode proxyProvideSearchContract$app_release(SearchResultsModule module) {
    SearchScreenMode contract = module.provideSearchContract$app_release();
    // Non-null values pass through unchanged; a null throws with this message.
    return Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchScreenMode get() {
    return provideInstance(module);
  }
}
