/*
 * Supplies the sign-up type string from SignInModule, passing it the BaseViewModel that
 * appProvider returns. get(), provideInstance and the proxy method form a single chain that runs
 * anew on every call.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignUpTypeFactory implements Factory<String> {
  private final SignInModule module;
  private final Provider<BaseViewModel> appProvider;

  public SignUpTypeFactory(SignInModule module, Provider<BaseViewModel> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appProvider);
  }

  public static SignUpTypeFactory create(SignInModule module,
      Provider<BaseViewModel> appProvider) {
    return new SignUpTypeFactory(module, appProvider);
  }

  public static String provideInstance(SignInModule module,
      Provider<BaseViewModel> appProvider) {
    return proxyProvidesSignUpType$app_release(module, appProvider.get());
  }

  public static String proxyProvidesSignUpType$app_release(SignInModule instance, BaseViewModel app) {
    // String is a reference type, so a null from the module is caught here and thrown as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSignUpType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
