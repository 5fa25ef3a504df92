/*
 * Builds the StorefrontActions presenter through StorefrontModule from four dependencies: the
 * StorefrontView, the app.account.interactor.StorefrontView, a Navigator and a CalnovoSdkFacade.
 * get() hands the stored providers to provideInstance, which resolves each one and passes the
 * results to the module through proxyProvideStorefrontPresenter$app_release, where a null result
 * is rejected. No instance is cached, so every get() calls all four providers and the module
 * again.
 */
package app.di.factory;

import app.navigation.Navigator;
import app.storefront.view.StorefrontActions;
import app.storefront.view.StorefrontView;
import app.account.interactor.CalnovoSdkFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorefrontPresenterFactory implements Factory<StorefrontActions> {
  private final StorefrontModule module;

  private final Provider<StorefrontView> storefrontViewProvider;

  /**
   * Two types named StorefrontView, from different packages, are in play here, so this one is
   * written fully qualified to keep it apart from the imported view.
   */
  private final Provider<app.account.interactor.StorefrontView> storefrontInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Holds the CalnovoSdkFacade provider despite its field name; the type is what Dagger binds.
   */
  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public StorefrontPresenterFactory(StorefrontModule module,
      Provider<StorefrontView> storefrontViewProvider,
      Provider<app.account.interactor.StorefrontView> storefrontInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    this.module = module;
    this.storefrontViewProvider = storefrontViewProvider;
    this.storefrontInteractorProvider = storefrontInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
  }

  @Override
  public StorefrontActions get() {
    return provideInstance(module, storefrontViewProvider, storefrontInteractorProvider, navigatorProvider, calnovoSdkInteractorProvider);
  }

  public static StorefrontPresenterFactory create(StorefrontModule module,
      Provider<StorefrontView> storefrontViewProvider,
      Provider<app.account.interactor.StorefrontView> storefrontInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    return new StorefrontPresenterFactory(module, storefrontViewProvider, storefrontInteractorProvider, navigatorProvider, calnovoSdkInteractorProvider);
  }

  public static StorefrontActions provideInstance(StorefrontModule module,
      Provider<StorefrontView> storefrontViewProvider,
      Provider<app.account.interactor.StorefrontView> storefrontInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    // Providers are resolved in parameter order: view, interactor, navigator, then SDK facade. If
    // one of them throws, the later ones are never requested.
    return proxyProvideStorefrontPresenter$app_release(module, storefrontViewProvider.get(), storefrontInteractorProvider.get(), navigatorProvider.get(), calnovoSdkInteractorProvider.get());
  }

  public static StorefrontActions proxyProvideStorefrontPresenter$app_release(StorefrontModule instance,
      StorefrontView storefrontView,
      app.account.interactor.StorefrontView storefrontInteractor, Navigator navigator, CalnovoSdkFacade sdkInteractor) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideStorefrontPresenter$app_release(storefrontView, storefrontInteractor, navigator, sdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
