/*
 * Yields the NotificationManagerCompat that CalnovoAppModule creates from a BaseViewModel. The one
 * dependency is resolved on each get(), and the factory throws if the module returns null.
 */
package app.di.factory;

import androidx.core.app.NotificationManagerCompat;

import app.context.BaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final CalnovoAppModule module;

  private final Provider<BaseViewModel> applicationProvider;

  public ProvideNotificationManagerCompatFactory(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // Each call runs the module method again; this factory keeps no NotificationManagerCompat of
    // its own.
    return provideInstance(module, applicationProvider);
  }

  public static ProvideNotificationManagerCompatFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new ProvideNotificationManagerCompatFactory(module, applicationProvider);
  }

  public static NotificationManagerCompat provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    // The BaseViewModel is looked up at call time, not at construction, so the provider's current
    // value is used.
    return proxyProvideNotificationManagerCompat$app_release(module, applicationProvider.get());
  }

  public static NotificationManagerCompat proxyProvideNotificationManagerCompat$app_release(
      CalnovoAppModule instance, BaseViewModel application) {
    // Only the returned manager is checked for null; the application argument is passed through as
    // resolved.
    return Preconditions.checkNotNull(
        instance.provideNotificationManagerCompat$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
