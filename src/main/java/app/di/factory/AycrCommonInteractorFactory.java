/*
 * Assembles IssueActions from three dependencies resolved through their providers and passed to
 * CommonInteractorModule. The methods form a chain: get() calls provideInstance(), which resolves
 * the providers and calls the proxy method, which calls the module and checks the result.
 */
package app.di.factory;

import app.account.interactor.IssueActions;
import app.account.interactor.CalnovoSdkFacade;
import app.preferences.UserPreferences;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IssueActions from CommonInteractorModule using UserPreferences, a
 * ConnectivityRepository and a CalnovoSdkFacade. Nothing is cached; every get() returns whatever the
 * module builds at that moment.
 */
public final class AycrCommonInteractorFactory implements Factory<IssueActions> {
  private final CommonInteractorModule module;

  /**
   * Supplies the UserPreferences handed to the module as its first argument.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  public AycrCommonInteractorFactory(CommonInteractorModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
  }

  @Override
  public IssueActions get() {
    return provideInstance(module, userManagerRepositoryProvider, connectivityRepositoryProvider, calnovoSdkInteractorProvider);
  }

  /**
   * Static builder equivalent to the constructor; it stores the providers without calling any of
   * them.
   */
  public static AycrCommonInteractorFactory create(CommonInteractorModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    return new AycrCommonInteractorFactory(module, userManagerRepositoryProvider, connectivityRepositoryProvider, calnovoSdkInteractorProvider);
  }

  public static IssueActions provideInstance(CommonInteractorModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // preferences, connectivity, then the SDK facade. If one throws, the later providers are never
    // called and the module is not reached.
    return proxyProvideAYCRCommonInteractor$app_release(module, userManagerRepositoryProvider.get(), connectivityRepositoryProvider.get(), calnovoSdkInteractorProvider.get());
  }

  public static IssueActions proxyProvideAYCRCommonInteractor$app_release(
      CommonInteractorModule instance, UserPreferences userManagerRepository,
      ConnectivityRepository connectivityRepository, CalnovoSdkFacade calnovoSdkInteractor) {
    // The module's result is returned as is unless it is null, in which case checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideAYCRCommonInteractor$app_release(userManagerRepository, connectivityRepository, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
