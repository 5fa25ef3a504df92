/*
 * Supplies a RecentSearchHistory straight from the user profile module, with no other dependencies
 * to resolve. get() goes through provideInstance to the proxy method, which asks the module and
 * throws if it returns null; nothing is cached.
 */
package app.di.factory;

import app.search.history.RecentSearchHistory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentSearchRepositoryFactory2 implements Factory<RecentSearchHistory> {
  private final UserProfileModule module;

  public RecentSearchRepositoryFactory2(UserProfileModule module) {
    this.module = module;
  }

  public static RecentSearchRepositoryFactory2 create(UserProfileModule module) {
    return new RecentSearchRepositoryFactory2(module);
  }

  public static RecentSearchHistory provideInstance(UserProfileModule module) {
    // No providers are involved, so this just forwards the module.
    return proxyProvideRecentSearchRepository$app_release(module);
  }

  public static RecentSearchHistory proxyProvideRecentSearchRepository$app_release(
      UserProfileModule module) {
    // Raises a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideRecentSearchRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecentSearchHistory get() {
    return provideInstance(module);
  }
}
