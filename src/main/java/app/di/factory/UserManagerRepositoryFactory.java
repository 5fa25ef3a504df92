/*
 * Resolves SharedPreferences, an AppConfiguration and an IssueRepository and has the module
 * combine them into UserPreferences. get hands the stored module and three providers to
 * provideInstance, which calls each provider once and passes the values to the proxy. The proxy
 * calls the module's user manager method and rejects a null result with NullPointerException. No
 * result is kept between calls.
 */
package app.di.factory;

import android.content.SharedPreferences;

import app.config.settings.AppConfiguration;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserPreferences from CalnovoAppModule, built from SharedPreferences, AppConfiguration and
 * IssueRepository.
 */
public final class UserManagerRepositoryFactory implements Factory<UserPreferences> {
  private final CalnovoAppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  public UserManagerRepositoryFactory(
      CalnovoAppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    // The third provider, for IssueRepository, is named sdkRepositoryProvider in create and
    // provideInstance but keeps a different field name here.
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  public static UserManagerRepositoryFactory create(
      CalnovoAppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<IssueRepository> sdkRepositoryProvider) {
    return new UserManagerRepositoryFactory(module, preferencesProvider, configurationRepositoryProvider, sdkRepositoryProvider);
  }

  public static UserPreferences provideInstance(
      CalnovoAppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<IssueRepository> sdkRepositoryProvider) {
    // Preferences come first, then configuration, then the issue repository. An exception from an
    // earlier provider stops the later lookups and the module call.
    return proxyProvideUserManager$app_release(module, preferencesProvider.get(), configurationRepositoryProvider.get(), sdkRepositoryProvider.get());
  }

  public static UserPreferences proxyProvideUserManager$app_release(
      CalnovoAppModule instance,
      SharedPreferences preferences,
      AppConfiguration configurationRepository,
      IssueRepository sdkRepository) {
    // The module receives the three values positionally, so their order here must match its
    // parameter list.
    return Preconditions.checkNotNull(instance.provideUserManager$app_release(preferences, configurationRepository, sdkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserPreferences get() {
    return provideInstance(module, preferencesProvider, configurationRepositoryProvider, calnovoSdkRepositoryProvider);
  }
}
