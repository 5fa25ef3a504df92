/*
 * Resolves a Fragment from its provider and passes it to FragmentModule, which returns the
 * Navigator. Each get() repeats the resolution and the module call, and the static proxy rejects a
 * null result.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;

import app.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Navigator built by FragmentModule from a Fragment.
 */
public final class NavigatorFactory2 implements Factory<Navigator> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public NavigatorFactory2(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static NavigatorFactory2 create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new NavigatorFactory2(module, fragmentProvider);
  }

  public static Navigator provideInstance(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    // The Fragment is fetched at call time, so the Navigator is built against whatever Fragment
    // the provider yields at that moment.
    return proxyProvideNavigator$app_release(module, fragmentProvider.get());
  }

  public static Navigator proxyProvideNavigator$app_release(FragmentModule instance,
      Fragment fragment) {
    // Throws a NullPointerException with this message if the module yields no Navigator.
    return Preconditions.checkNotNull(instance.provideNavigator$app_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
