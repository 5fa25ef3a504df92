/*
 * Builds an AppInteractor through LibraryModule.provideSettingsInteractor$app_release from six
 * dependencies: UserRepository, UserPreferences, DeviceInfoProvider, SettingsInteractor,
 * AnalyticsTracker and ConnectivityRepository. get forwards the module and providers to
 * provideInstance, which resolves each one once in that order and passes the results to the proxy
 * method. That method calls the module and turns a null result into a NullPointerException. The
 * factory keeps no built instance, so each get resolves all six providers again.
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
 * Factory for AppInteractor; mixes app types with ConnectivityRepository from the com.calnovo.sdk
 * package, so that binding must exist in the same graph.
 */
public final class SettingsInteractorFactory
  implements Factory<app.account.interactor.AppInteractor>
{
  private final LibraryModule module;
  private final Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider;
  private final Provider<app.preferences.UserPreferences> userManagerRepositoryProvider;
  private final Provider<app.device.info.DeviceInfoProvider> appInformationRepositoryProvider;
  /**
   * This field supplies a SettingsInteractor that becomes an input to the AppInteractor; it is not
   * the factory's own output type.
   */
  private final Provider<app.account.interactor.SettingsInteractor> settingsConfigurationInteractorProvider;
  /**
   * Its value is passed to the module in the fifth position, where the proxy method calls it
   * zenithAnalyticsRepository.
   */
  private final Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
  /**
   * This field is typed with the imported com.calnovo.sdk ConnectivityRepository rather than an
   * app type, and it is resolved last on each get.
   */
  private final Provider<ConnectivityRepository> connectionRepositoryProvider;
  
  /**
   * The constructor stores the six providers unchanged and calls none of them.
   */
  public SettingsInteractorFactory(LibraryModule module, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider, Provider<app.device.info.DeviceInfoProvider> appInformationRepositoryProvider, Provider<app.account.interactor.SettingsInteractor> settingsConfigurationInteractorProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<ConnectivityRepository> connectionRepositoryProvider)
  {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.appInformationRepositoryProvider = appInformationRepositoryProvider;
    this.settingsConfigurationInteractorProvider = settingsConfigurationInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }
  
  /**
   * Each call yields whatever the module returns for freshly resolved inputs.
   */
  @Override
  public AppInteractor get()
  {
    return provideInstance(module, this.authenticationDatabaseRepositoryProvider, this.userManagerRepositoryProvider, this.appInformationRepositoryProvider, this.settingsConfigurationInteractorProvider, this.calnovoAnalyticsRepositoryProvider, this.connectionRepositoryProvider);
  }
  
  /**
   * Returns a new factory on each call, and factories made this way share only the module and
   * providers they are given.
   */
  public static SettingsInteractorFactory create(LibraryModule module, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider, Provider<app.device.info.DeviceInfoProvider> appInformationRepositoryProvider, Provider<app.account.interactor.SettingsInteractor> settingsConfigurationInteractorProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<ConnectivityRepository> connectionRepositoryProvider)
  {
    return new SettingsInteractorFactory(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, appInformationRepositoryProvider, settingsConfigurationInteractorProvider, calnovoAnalyticsRepositoryProvider, connectionRepositoryProvider);
  }
  
  public static AppInteractor provideInstance(LibraryModule module, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider, Provider<app.device.info.DeviceInfoProvider> appInformationRepositoryProvider, Provider<app.account.interactor.SettingsInteractor> settingsConfigurationInteractorProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<ConnectivityRepository> connectionRepositoryProvider)
  {
    // On one get the order of work is UserRepository, UserPreferences, DeviceInfoProvider,
    // SettingsInteractor, AnalyticsTracker, then ConnectivityRepository. An exception from any
    // provider stops the rest, and the module is not called.
    return proxyProvideSettingsInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), appInformationRepositoryProvider.get(), settingsConfigurationInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), connectionRepositoryProvider.get());
  }
  
  /**
   * This method is public and static so the module call and the null check can be reused with
   * values that are already resolved.
   */
  public static AppInteractor proxyProvideSettingsInteractor$app_release(LibraryModule instance, UserRepository authenticationDatabaseRepository, UserPreferences userManagerRepository, DeviceInfoProvider appInformationRepository, SettingsInteractor settingsConfigurationInteractor, AnalyticsTracker zenithAnalyticsRepository, ConnectivityRepository connectionRepository)
  {
    // Non-null results are returned unchanged.
    return Preconditions.checkNotNull(instance.provideSettingsInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, appInformationRepository, settingsConfigurationInteractor, zenithAnalyticsRepository, connectionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
