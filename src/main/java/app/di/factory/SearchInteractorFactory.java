/*
 * Supplies a CategoryVisibility that the search entry module builds from the current
 * AppConfiguration. get() resolves the configuration provider through provideInstance, and the
 * proxy method asks the module and throws if the result is null. Each call repeats the whole
 * lookup.
 */
package app.di.factory;

import app.account.interactor.CategoryVisibility;
import app.config.settings.AppConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<CategoryVisibility> {
  private final SearchEntryModule module;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  public SearchInteractorFactory(SearchEntryModule module,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static SearchInteractorFactory create(SearchEntryModule module,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new SearchInteractorFactory(module, configurationRepositoryProvider);
  }

  public static CategoryVisibility provideInstance(SearchEntryModule module,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // Resolves the configuration at call time and passes it to the module without a null check.
    return proxyProvidesSearchInteractor(module, configurationRepositoryProvider.get());
  }

  public static CategoryVisibility proxyProvidesSearchInteractor(SearchEntryModule module,
      AppConfiguration configurationRepository) {
    // checkNotNull hands back the module's value when non-null and otherwise throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesSearchInteractor(configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryVisibility get() {
    return provideInstance(module, configurationRepositoryProvider);
  }
}
