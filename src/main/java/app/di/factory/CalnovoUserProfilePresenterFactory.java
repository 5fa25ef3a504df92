/*
 * Produces an AccountPresenterContract by asking UserProfileModule to build one from an
 * AccountView, a UserSessionRepository and a Navigator. get() delegates to the static
 * provideInstance(), which resolves all three providers and passes the values to the proxy method.
 * The proxy calls the module and rejects a null result. No presenter is kept, so each get() may
 * yield a new one.
 */
package app.di.factory;

import app.account.interactor.UserSessionRepository;
import app.navigation.Navigator;
import app.cydenex.contract.AccountPresenterContract;
import app.cydenex.contract.AccountView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalnovoUserProfilePresenterFactory implements Factory<AccountPresenterContract> {
  private final UserProfileModule module;

  /**
   * Provider of the view the presenter is built around; it is resolved on each get() rather than
   * at construction.
   */
  private final Provider<AccountView> viewProvider;

  private final Provider<UserSessionRepository> userProfileInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  public CalnovoUserProfilePresenterFactory(UserProfileModule module,
      Provider<AccountView> viewProvider,
      Provider<UserSessionRepository> userProfileInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AccountPresenterContract get() {
    return provideInstance(module, viewProvider, userProfileInteractorProvider, navigatorProvider);
  }

  public static CalnovoUserProfilePresenterFactory create(UserProfileModule module,
      Provider<AccountView> viewProvider,
      Provider<UserSessionRepository> userProfileInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new CalnovoUserProfilePresenterFactory(module, viewProvider, userProfileInteractorProvider, navigatorProvider);
  }

  public static AccountPresenterContract provideInstance(UserProfileModule module,
      Provider<AccountView> viewProvider,
      Provider<UserSessionRepository> userProfileInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // Providers are resolved left to right: view, then session repository, then navigator.
    return proxyProvideCalnovoUserProfilePresenter$app_release(module, viewProvider.get(), userProfileInteractorProvider.get(), navigatorProvider.get());
  }

  public static AccountPresenterContract proxyProvideCalnovoUserProfilePresenter$app_release(
      UserProfileModule instance, AccountView view, UserSessionRepository userProfileInteractor,
      Navigator navigator) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCalnovoUserProfilePresenter$app_release(view, userProfileInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
