/*
 * Supplies a Navigator that ActivityModule builds from an Activity. get() calls the static
 * provideInstance, which resolves the Activity provider and hands the Activity to the proxy
 * method. There the module builds the Navigator, and a null result throws NullPointerException.
 */
package app.di.factory;

import android.app.Activity;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  /**
   * Resolved on every get(), so the Navigator is built around whichever Activity the binding
   * yields at that moment.
   */
  private final Provider<Activity> activityProvider;

  public NavigatorFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, activityProvider);
  }

  public static NavigatorFactory create(ActivityModule module,
      Provider<Activity> activityProvider) {
    return new NavigatorFactory(module, activityProvider);
  }

  public static Navigator provideInstance(ActivityModule module,
      Provider<Activity> activityProvider) {
    return proxyProvideNavigator$app_release(module, activityProvider.get());
  }

  public static Navigator proxyProvideNavigator$app_release(ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNull(instance.provideNavigator$app_release(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
