/*
 * Supplies an ApplicationPresenter by handing an ApplicationInteractor, taken from its provider on
 * each request, to CalnovoReaderModule's presenter method and refusing a null result.
 */
package app.application.di;

import app.initialization.ApplicationInteractor;
import app.startup3.ApplicationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideApplicationPresenterFactory implements Factory<ApplicationPresenter> {
  private final CalnovoReaderModule module;

  private final Provider<ApplicationInteractor> applicationInteractorProvider;

  public ProvideApplicationPresenterFactory(
      CalnovoReaderModule module,
      Provider<ApplicationInteractor> applicationInteractorProvider) {

    this.module = module;

    this.applicationInteractorProvider = applicationInteractorProvider;
  }

  @Override
  public ApplicationPresenter get() {
    // The interactor is fetched before the module is called; if that provider throws, the module
    // method is never reached.
    return proxyProvideApplicationPresenter$app_release(
        module, applicationInteractorProvider.get());
  }

  public static ProvideApplicationPresenterFactory create(
      CalnovoReaderModule module,
      Provider<ApplicationInteractor> applicationInteractorProvider) {
    return new ProvideApplicationPresenterFactory(module, applicationInteractorProvider);
  }

  /**
   * checkNotNull returns the module's presenter unchanged, or throws NullPointerException with
   * this message when the module returns null.
   */
  public static ApplicationPresenter proxyProvideApplicationPresenter$app_release(
      CalnovoReaderModule instance, ApplicationInteractor applicationInteractor) {
    return Preconditions.checkNotNull(
        instance.provideApplicationPresenter$app_release(applicationInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of get() for callers that hold only the module and the provider; no factory object
   * is created.
   */
  public static ApplicationPresenter provideInstance(
      CalnovoReaderModule module, Provider<ApplicationInteractor> applicationInteractorProvider) {
    return proxyProvideApplicationPresenter$app_release(
        module, applicationInteractorProvider.get());
  }
}
