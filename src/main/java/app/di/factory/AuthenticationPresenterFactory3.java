/*
 * Builds an AuthenticationPresenter2 from an AuthenticationPresenterModule, an AppConfiguration
 * and a Navigator. get() hands its stored module and providers to the static provideInstance.
 * provideInstance resolves both providers and passes the values to
 * proxyProvideAuthenticationPresenter, which calls the module and refuses a null presenter. The
 * static methods let a caller build a presenter without holding a factory instance.
 */
package app.di.factory;

import app.config.settings.AppConfiguration;
import app.navigation.Navigator;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationPresenterFactory3 implements Factory<AuthenticationPresenter2> {
  private final AuthenticationPresenterModule module;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public AuthenticationPresenterFactory3(AuthenticationPresenterModule module,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AuthenticationPresenter2 get() {
    // Each call resolves the providers again, so whether two presenters share a configuration or
    // navigator depends on how those providers are bound.
    return provideInstance(module, configurationRepositoryProvider, navigatorProvider);
  }

  public static AuthenticationPresenterFactory3 create(AuthenticationPresenterModule module,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new AuthenticationPresenterFactory3(module, configurationRepositoryProvider, navigatorProvider);
  }

  public static AuthenticationPresenter2 provideInstance(AuthenticationPresenterModule module,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    // The configuration is resolved before the navigator, because Java evaluates arguments left to
    // right.
    return proxyProvideAuthenticationPresenter(module, configurationRepositoryProvider.get(), navigatorProvider.get());
  }

  public static AuthenticationPresenter2 proxyProvideAuthenticationPresenter(
      AuthenticationPresenterModule instance, AppConfiguration configurationRepository,
      Navigator navigator) {
    return Preconditions.checkNotNull(instance.provideAuthenticationPresenter(configurationRepository, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
