/*
 * Produces an IssueActions by delegating to MyLibraryModule.provideAYCRCommonInteractor, in the
 * shape of a Dagger-generated factory. The constructor and create() only store the module and
 * three providers, so no dependency is resolved when the factory is built. get() hands them to
 * provideInstance, which resolves each provider and passes the values to the proxy method, which
 * calls the module and rejects a null result. The factory keeps no instance of its own, so each
 * get() call runs the module method again.
 */
package app.di.factory;

import app.account.interactor.IssueActions;
import app.account.interactor.CalnovoSdkFacade;
import app.preferences.UserPreferences;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AYCRCommonInteractorFactory implements Factory<IssueActions> {
  private final MyLibraryModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  public AYCRCommonInteractorFactory(
      MyLibraryModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
  }

  /**
   * Resolves all three providers afresh on each call, so two calls return the same object only if
   * the module method itself returns a shared one.
   */
  @Override public IssueActions get() {
    return provideInstance(module, userManagerRepositoryProvider, connectivityRepositoryProvider, calnovoSdkInteractorProvider);
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static AYCRCommonInteractorFactory create(
      MyLibraryModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    return new AYCRCommonInteractorFactory(module, userManagerRepositoryProvider, connectivityRepositoryProvider, calnovoSdkInteractorProvider);
  }

  /**
   * Providers are resolved left to right: preferences, then connectivity, then the SDK facade; an
   * exception from an earlier provider stops the later ones from being resolved.
   */
  public static IssueActions provideInstance(MyLibraryModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    return proxyProvideAYCRCommonInteractor(module, userManagerRepositoryProvider.get(), connectivityRepositoryProvider.get(), calnovoSdkInteractorProvider.get());
  }

  /**
   * Takes already resolved dependencies, so callers holding plain instances can skip the
   * providers. A null from the module method fails here with a NullPointerException rather than
   * later at the injection site.
   */
  public static IssueActions proxyProvideAYCRCommonInteractor(MyLibraryModule instance,
      UserPreferences userManagerRepository, ConnectivityRepository connectivityRepository,
      CalnovoSdkFacade calnovoSdkInteractor) {
    return Preconditions.checkNotNull(instance.provideAYCRCommonInteractor(userManagerRepository, connectivityRepository, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
