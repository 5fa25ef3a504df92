/*
 * Builds a SessionManager from a BaseViewModel and UserPreferences. get() hands the stored
 * providers to provideInstance, which resolves them and calls the proxy method. The proxy invokes
 * the module's Localytics method and null-checks its result.
 */
package app.di.factory;

import app.context.BaseViewModel;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes the CalnovoAppModule Localytics provider method under the SessionManager
 * type.
 */
public final class ProvideLocalyticsRepositoryFactory implements Factory<SessionManager> {
  private final CalnovoAppModule module;

  /**
   * Source of the BaseViewModel that the module receives as its first argument.
   */
  private final Provider<BaseViewModel> applicationProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ProvideLocalyticsRepositoryFactory(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public SessionManager get() {
    // Nothing is cached here, so two get() calls run the module method twice. A single shared
    // SessionManager must come from the module method or from a wrapper around this factory.
    return provideInstance(module, applicationProvider, userManagerRepositoryProvider);
  }

  public static ProvideLocalyticsRepositoryFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ProvideLocalyticsRepositoryFactory(module, applicationProvider, userManagerRepositoryProvider);
  }

  public static SessionManager provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // application is resolved before userManagerRepository; a provider that throws stops the build
    // before the module is called.
    return proxyProvideLocalyticsRepository$app_release(module, applicationProvider.get(), userManagerRepositoryProvider.get());
  }

  public static SessionManager proxyProvideLocalyticsRepository$app_release(CalnovoAppModule instance,
      BaseViewModel application, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(
        instance.provideLocalyticsRepository$app_release(application, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
