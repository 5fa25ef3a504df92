/*
 * Returns a presenter contract built by InternationalStoreModule from a view, a repository and a
 * Navigator, each pulled from its provider on every get call. The constructor and create store the
 * module and the providers in the same order. get passes them to provideInstance, which resolves
 * them and hands the values to the proxy. The proxy calls the module's presenter method and throws
 * NullPointerException if it returns null.
 */
package app.di.factory;

import app.account.interactor.CydenexRepository;
import app.navigation.Navigator;
import app.cydenex.contract.CydenexPresenterContract;
import app.cydenex.contract.CydenexView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternationalStorePresenterFactory implements Factory<CydenexPresenterContract> {
  private final InternationalStoreModule module;

  private final Provider<CydenexView> viewProvider;

  private final Provider<CydenexRepository> internationalStoresInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  public InternationalStorePresenterFactory(
      InternationalStoreModule module,
      Provider<CydenexView> viewProvider,
      Provider<CydenexRepository> internationalStoresInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // Fields are assigned without null checks, so a missing provider surfaces only when get runs.
    this.module = module;
    this.viewProvider = viewProvider;
    this.internationalStoresInteractorProvider = internationalStoresInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static InternationalStorePresenterFactory create(
      InternationalStoreModule module,
      Provider<CydenexView> viewProvider,
      Provider<CydenexRepository> internationalStoresInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new InternationalStorePresenterFactory(module, viewProvider, internationalStoresInteractorProvider, navigatorProvider);
  }

  public static CydenexPresenterContract provideInstance(
      InternationalStoreModule module,
      Provider<CydenexView> viewProvider,
      Provider<CydenexRepository> internationalStoresInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // The view is resolved before the repository and the Navigator, because Java evaluates method
    // arguments left to right.
    return proxyProvideInternationalStorePresenter$app_release(module, viewProvider.get(), internationalStoresInteractorProvider.get(), navigatorProvider.get());
  }

  public static CydenexPresenterContract proxyProvideInternationalStorePresenter$app_release(
      InternationalStoreModule instance,
      CydenexView view,
      CydenexRepository internationalStoresInteractor,
      Navigator navigator) {
    return Preconditions.checkNotNull(instance.provideInternationalStorePresenter$app_release(view, internationalStoresInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CydenexPresenterContract get() {
    // Each call repeats the whole chain, so repeated calls may return distinct presenters if the
    // module creates one per call.
    return provideInstance(module, viewProvider, internationalStoresInteractorProvider, navigatorProvider);
  }
}
