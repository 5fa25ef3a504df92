/*
 * Builds the HTML reader interactor from database, user and configuration repositories by calling
 * HtmlReaderModule.provideHtmlReaderInteractor, which creates a new HtmlReaderInteractorImpl.
 * get() passes the module and the three providers to provideInstance, which resolves the
 * repositories in database, user, configuration order and hands them to
 * proxyProvideHtmlReaderInteractor. Because the module method shown always constructs a new
 * object, the null check cannot fail with that module. The factory keeps no instance, so each
 * get() yields a new interactor.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlReaderModule_ProvideHtmlReaderInteractorFactory
    implements Factory<HtmlReaderInteractor> {
  private final HtmlReaderModule module;

  /**
   * Each of the three providers is read only when an instance is requested, never at construction.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public HtmlReaderModule_ProvideHtmlReaderInteractorFactory(HtmlReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public HtmlReaderInteractor get() {
    return provideInstance(module, databaseRepositoryProvider, userRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static HtmlReaderModule_ProvideHtmlReaderInteractorFactory create(HtmlReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new HtmlReaderModule_ProvideHtmlReaderInteractorFactory(module, databaseRepositoryProvider, userRepositoryProvider, configurationRepositoryProvider);
  }

  public static HtmlReaderInteractor provideInstance(HtmlReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    // Arguments are evaluated left to right, so a failure in an earlier provider leaves the later
    // ones unread.
    return proxyProvideHtmlReaderInteractor(module, databaseRepositoryProvider.get(), userRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static HtmlReaderInteractor proxyProvideHtmlReaderInteractor(HtmlReaderModule module,
      DatabaseRepository databaseRepository,
      UserRepository userRepository,
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNull(
        module.provideHtmlReaderInteractor(databaseRepository, userRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
