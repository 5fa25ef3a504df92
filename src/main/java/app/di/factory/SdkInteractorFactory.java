/*
 * Turns an IssueRepository into a CalnovoSdkFacade through ActivityModule. get() passes the stored
 * module and provider to provideInstance, which fetches the repository and calls the static proxy.
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.library.issues2.IssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates an CalnovoSdkFacade from ActivityModule and an IssueRepository on each get() call.
 */
public final class SdkInteractorFactory implements Factory<CalnovoSdkFacade> {
  /**
   * Module whose provideCalnovoSdkInteractor$app_release builds the facade; it is not checked for
   * null here.
   */
  private final ActivityModule module;

  private final Provider<IssueRepository> sdkRepositoryProvider;

  /**
   * Only stores references; the IssueRepository is not requested until get().
   */
  public SdkInteractorFactory(ActivityModule module, Provider<IssueRepository> sdkRepositoryProvider) {
    this.module = module;
    this.sdkRepositoryProvider = sdkRepositoryProvider;
  }

  @Override
  public CalnovoSdkFacade get() {
    return provideInstance(module, sdkRepositoryProvider);
  }

  public static SdkInteractorFactory create(ActivityModule module, Provider<IssueRepository> sdkRepositoryProvider) {
    return new SdkInteractorFactory(module, sdkRepositoryProvider);
  }

  public static CalnovoSdkFacade provideInstance(ActivityModule module, Provider<IssueRepository> sdkRepositoryProvider) {
    // The repository is fetched anew on each call, so a provider that creates objects gives each
    // facade its own repository.
    return proxyProvideCalnovoSdkInteractor$app_release(module, sdkRepositoryProvider.get());
  }

  /**
   * Preconditions.checkNotNull throws if the module returns null, so callers always receive a
   * non-null CalnovoSdkFacade.
   */
  public static CalnovoSdkFacade proxyProvideCalnovoSdkInteractor$app_release(ActivityModule instance, IssueRepository sdkRepository) {
    return Preconditions.checkNotNull(instance.provideCalnovoSdkInteractor$app_release(sdkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
