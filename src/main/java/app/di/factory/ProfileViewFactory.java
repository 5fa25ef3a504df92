/*
 * Fetches a PaymentInfoView from PaymentModule. Each get() goes through provideInstance to the
 * proxy, which calls the module's provideView method and rejects null.
 */
package app.di.factory;

import app.cydenex.contract.PaymentInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewFactory implements Factory<PaymentInfoView> {
  private final PaymentModule module;

  public ProfileViewFactory(PaymentModule module) {
    this.module = module;
  }

  public static ProfileViewFactory create(PaymentModule module) {
    return new ProfileViewFactory(module);
  }

  public static PaymentInfoView provideInstance(PaymentModule module) {
    return proxyProvideView$app_release(module);
  }

  public static PaymentInfoView proxyProvideView$app_release(PaymentModule instance) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentInfoView get() {
    return provideInstance(module);
  }
}
