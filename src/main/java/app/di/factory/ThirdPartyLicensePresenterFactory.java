/*
 * Builds a ThirdPartyLicensePresenter from a ThirdPartyLicenceSource through
 * ThirdPartyLicenseModule. Its input has the type that ThirdPartyLicenseInteractorFactory returns
 * from the same module. get() resolves the one provider on every call, and the proxy rejects a
 * null presenter.
 */
package app.di.factory;

import app.account.interactor.ThirdPartyLicenceSource;
import app.cydenex.contract.ThirdPartyLicensePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyLicensePresenterFactory implements Factory<ThirdPartyLicensePresenter> {
  private final ThirdPartyLicenseModule module;

  /**
   * Holds the app.account.interactor spelling of the source type, not the app.locale.data one.
   */
  private final Provider<ThirdPartyLicenceSource> thirdPartyLicenseInteractorProvider;

  public ThirdPartyLicensePresenterFactory(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenceSource> thirdPartyLicenseInteractorProvider) {
    this.module = module;
    this.thirdPartyLicenseInteractorProvider = thirdPartyLicenseInteractorProvider;
  }

  public static ThirdPartyLicensePresenterFactory create(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenceSource> thirdPartyLicenseInteractorProvider) {
    return new ThirdPartyLicensePresenterFactory(module, thirdPartyLicenseInteractorProvider);
  }

  public static ThirdPartyLicensePresenter provideInstance(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenceSource> thirdPartyLicenseInteractorProvider) {
    // The provider is resolved each time, so this class stores neither a presenter nor an
    // interactor between calls.
    return proxyProvideThirdPartyLicensePresenter(module, thirdPartyLicenseInteractorProvider.get());
  }

  public static ThirdPartyLicensePresenter proxyProvideThirdPartyLicensePresenter(
      ThirdPartyLicenseModule instance,
      ThirdPartyLicenceSource thirdPartyLicenseInteractor) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideThirdPartyLicensePresenter(thirdPartyLicenseInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThirdPartyLicensePresenter get() {
    return provideInstance(module, thirdPartyLicenseInteractorProvider);
  }
}
