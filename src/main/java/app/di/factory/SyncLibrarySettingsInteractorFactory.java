/*
 * Builds the AppInteractor that SettingsModule provides from six inputs: a user repository, user
 * preferences, a device info provider, a settings interactor, an analytics tracker and a
 * connectivity repository. get() hands the stored providers to provideInstance, which resolves
 * them and calls proxyProvideSettingsInteractor; that method calls the module and throws on a null
 * result. SyncLibraryPresenterFactory takes a Provider<AppInteractor> from the same module type,
 * and this class, as a Factory, can fill it. Nothing is cached, so each get() resolves all six
 * providers and asks the module again.
 */
package app.di.factory;

import app.account.interactor.AppInteractor;
import app.account.interactor.SettingsInteractor;
import app.analytics3.AnalyticsTracker;
import app.data.library.UserRepository;
import app.device.info.DeviceInfoProvider;
import app.preferences.UserPreferences;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory extends Provider, so one instance can be handed to any consumer expecting a
 * Provider<AppInteractor>.
 */
public final class SyncLibrarySettingsInteractorFactory implements Factory<AppInteractor> {
  private final SettingsModule module;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<DeviceInfoProvider> appInformationRepositoryProvider;

  /**
   * Supplies a SettingsInteractor, a type distinct from the AppInteractor this class returns; the
   * module combines it with the other five inputs.
   */
  private final Provider<SettingsInteractor> settingsConfigurationInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * The constructor keeps each reference as given and validates nothing; a null provider is found
   * only when get() calls it.
   */
  public SyncLibrarySettingsInteractorFactory(SettingsModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<DeviceInfoProvider> appInformationRepositoryProvider,
      Provider<SettingsInteractor> settingsConfigurationInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.appInformationRepositoryProvider = appInformationRepositoryProvider;
    this.settingsConfigurationInteractorProvider = settingsConfigurationInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
  }

  /**
   * Same argument order as the constructor, which it calls directly.
   */
  public static SyncLibrarySettingsInteractorFactory create(SettingsModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<DeviceInfoProvider> appInformationRepositoryProvider,
      Provider<SettingsInteractor> settingsConfigurationInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider) {
    return new SyncLibrarySettingsInteractorFactory(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, appInformationRepositoryProvider, settingsConfigurationInteractorProvider, calnovoAnalyticsRepositoryProvider, connectivityRepositoryProvider);
  }

  public static AppInteractor provideInstance(SettingsModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<DeviceInfoProvider> appInformationRepositoryProvider,
      Provider<SettingsInteractor> settingsConfigurationInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider) {
    // Dependencies are obtained in parameter order, UserRepository first and
    // ConnectivityRepository last. If one throws, the later providers are not called and the
    // module is not asked.
    return proxyProvideSettingsInteractor(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), appInformationRepositoryProvider.get(), settingsConfigurationInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), connectivityRepositoryProvider.get());
  }

  public static AppInteractor proxyProvideSettingsInteractor(SettingsModule module,
      UserRepository authenticationDatabaseRepository,
      UserPreferences userManagerRepository, DeviceInfoProvider appInformationRepository,
      SettingsInteractor settingsConfigurationInteractor, AnalyticsTracker calnovoAnalyticsRepository,
      ConnectivityRepository connectivityRepository) {
    // The module receives the six values in parameter order; since every type differs, a swap
    // would not compile.
    AppInteractor provided = module.provideSettingsInteractor(
        authenticationDatabaseRepository,
        userManagerRepository,
        appInformationRepository,
        settingsConfigurationInteractor,
        calnovoAnalyticsRepository,
        connectivityRepository
    );
    // A null AppInteractor from the module is turned into a NullPointerException with this
    // message, so callers of get() get either an instance or an exception.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppInteractor get() {
    // Passes the providers themselves, so each lookup happens at call time inside provideInstance.
    return provideInstance(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, appInformationRepositoryProvider, settingsConfigurationInteractorProvider, calnovoAnalyticsRepositoryProvider, connectivityRepositoryProvider);
  }
}
