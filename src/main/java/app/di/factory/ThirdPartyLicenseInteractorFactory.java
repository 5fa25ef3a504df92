/*
 * Turns a ThirdPartyLicenseSource from app.locale.data into a ThirdPartyLicenceSource from
 * app.account.interactor through ThirdPartyLicenseModule. The two names differ only in spelling
 * but are distinct types. get() resolves the one provider on every call, and the proxy null-checks
 * the module's result.
 */
package app.di.factory;

import app.account.interactor.ThirdPartyLicenceSource;
import app.locale.data.ThirdPartyLicenseSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyLicenseInteractorFactory implements Factory<ThirdPartyLicenceSource> {
  private final ThirdPartyLicenseModule module;

  /**
   * Holds the app.locale.data type. Passing the app.account.interactor type here would be a
   * compile error, not a runtime one.
   */
  private final Provider<ThirdPartyLicenseSource> thirdPartyLicenseRepositoryProvider;

  public ThirdPartyLicenseInteractorFactory(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenseSource> thirdPartyLicenseRepositoryProvider) {
    this.module = module;
    this.thirdPartyLicenseRepositoryProvider = thirdPartyLicenseRepositoryProvider;
  }

  public static ThirdPartyLicenseInteractorFactory create(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenseSource> thirdPartyLicenseRepositoryProvider) {
    return new ThirdPartyLicenseInteractorFactory(module, thirdPartyLicenseRepositoryProvider);
  }

  public static ThirdPartyLicenceSource provideInstance(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenseSource> thirdPartyLicenseRepositoryProvider) {
    // The source is fetched from its provider on each call, so this class keeps no value between
    // calls.
    return proxyProvideThirdPartyLicenseInteractor(module, thirdPartyLicenseRepositoryProvider.get());
  }

  public static ThirdPartyLicenceSource proxyProvideThirdPartyLicenseInteractor(
      ThirdPartyLicenseModule instance,
      ThirdPartyLicenseSource thirdPartyLicenseRepository) {
    // A null from the module raises a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideThirdPartyLicenseInteractor(thirdPartyLicenseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThirdPartyLicenceSource get() {
    return provideInstance(module, thirdPartyLicenseRepositoryProvider);
  }
}
