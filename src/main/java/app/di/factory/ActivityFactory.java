/*
 * Supplies the Activity held by an ActivityModule to the Dagger graph: get() hands off to the
 * static provideInstance, which reads the module's activity through the proxy method and rejects a
 * null result.
 */
package app.di.factory;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideInstance(ActivityModule module) {
    return proxyActivity$app_release(module);
  }

  public static Activity proxyActivity$app_release(ActivityModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive a null Activity.
    return Preconditions.checkNotNull(instance.activity$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
