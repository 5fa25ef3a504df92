/*
 * Supplies a SplashView by calling SplashModule on each get() and rejecting a null result; the
 * module is the only thing stored.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies; the SplashView comes entirely from SplashModule, and
 * SplashPresenterFactory uses the same view type.
 */
public final class SplashViewFactory implements Factory<SplashView> {
  /**
   * Held for the factory's whole life, so the same module object is asked on every call.
   */
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashView get() {
    return provideInstance(module);
  }

  public static SplashView provideInstance(SplashModule module) {
    return proxyProvideView$app_release(module);
  }

  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  public static SplashView proxyProvideView$app_release(SplashModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so this factory never hands out a null view.
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
