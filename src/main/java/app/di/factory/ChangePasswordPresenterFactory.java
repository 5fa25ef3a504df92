/*
 * Builds a ChangePasswordPresenter on each get call by resolving the view, the change-password use
 * case and the Navigator from their providers and passing them to ChangePasswordModule. The module
 * and the three providers are fixed at construction, and create is the static alternative to the
 * constructor. Control runs from get to provideInstance, which pulls one value from each provider,
 * and then to the proxy, which invokes the module and rejects a null presenter.
 */
package app.di.factory;

import app.authentication.presenter.ChangePasswordPresenter;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordView;
import app.account.interactor.ChangePasswordUseCase;
import app.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordView> viewProvider;

  private final Provider<ChangePasswordUseCase> changePasswordInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  public ChangePasswordPresenterFactory(
      ChangePasswordModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePasswordUseCase> changePasswordInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // No argument is checked here, so a null module or provider fails only later, inside get.
    this.module = module;
    this.viewProvider = viewProvider;
    this.changePasswordInteractorProvider = changePasswordInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ChangePasswordPresenterFactory create(
      ChangePasswordModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePasswordUseCase> changePasswordInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new ChangePasswordPresenterFactory(module, viewProvider, changePasswordInteractorProvider, navigatorProvider);
  }

  public static ChangePasswordPresenter provideInstance(
      ChangePasswordModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePasswordUseCase> changePasswordInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // Java evaluates these arguments left to right, so the view is resolved before the use case
    // and the Navigator. If any provider throws, the module is not called.
    return proxyProvideChangePasswordPresenter$app_release(module, viewProvider.get(), changePasswordInteractorProvider.get(), navigatorProvider.get());
  }

  public static ChangePasswordPresenter proxyProvideChangePasswordPresenter$app_release(
      ChangePasswordModule instance,
      ChangePasswordView view,
      ChangePasswordUseCase changePasswordInteractor,
      Navigator navigator) {
    return Preconditions.checkNotNull(instance.provideChangePasswordPresenter$app_release(view, changePasswordInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangePasswordPresenter get() {
    // Nothing is cached, so each call resolves the providers again and asks the module again.
    return provideInstance(module, viewProvider, changePasswordInteractorProvider, navigatorProvider);
  }
}
