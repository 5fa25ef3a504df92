/*
 * Supplies an AccountView from UserProfileModule with no other dependencies, asking the module
 * anew on every get() and throwing NullPointerException if it returns null.
 */
package app.di.factory;

import app.cydenex.contract.AccountView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory2 implements Factory<AccountView> {
  private final UserProfileModule module;

  public ViewFactory2(UserProfileModule module) {
    this.module = module;
  }

  public static ViewFactory2 create(UserProfileModule module) {
    return new ViewFactory2(module);
  }

  public static AccountView provideInstance(UserProfileModule module) {
    return proxyProvideView$app_release(module);
  }

  public static AccountView proxyProvideView$app_release(UserProfileModule module) {
    // Same module type that UserProfileInteractorFactory uses, but this calls its view provider
    // method.
    AccountView view = module.provideView$app_release();
    return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountView get() {
    return provideInstance(module);
  }
}
