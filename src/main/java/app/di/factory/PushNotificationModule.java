/*
 * Holds the module and three providers; although it is named like a module, it is a factory. When
 * get() runs, it resolves a BaseViewModel, the Android Resources and a NotificationManagerCompat,
 * and hands them to providePushNotificationManager$app_release on the module. The proxy method
 * throws NullPointerException if the module returns null. Each get() call builds a new result
 * through the module, since the factory stores no instance.
 */
package app.di.factory;

import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;
import app.context.BaseViewModel;
import app.purchase.RevokedIssueNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RevokedIssueNotifier through CalnovoAppModule. Only providers are held, so nothing is
 * resolved until get() runs.
 */
public final class PushNotificationModule implements Factory<RevokedIssueNotifier> {
  private final CalnovoAppModule module;

  /**
   * Despite its name, it supplies a BaseViewModel, which is passed to the module as its first
   * argument.
   */
  private final Provider<BaseViewModel> applicationProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the AndroidX NotificationManagerCompat handed to the module, which is the module's
   * only notification dependency in this path.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public PushNotificationModule(
      CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  /**
   * Delegates to the static path, so the providers are resolved anew on each call.
   */
  @Override public RevokedIssueNotifier get() {
    return provideInstance(module, applicationProvider, resourcesProvider, notificationManagerCompatProvider);
  }

  public static PushNotificationModule create(
      CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new PushNotificationModule(module, applicationProvider, resourcesProvider, notificationManagerCompatProvider);
  }

  public static RevokedIssueNotifier provideInstance(
      CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    // Resolution order is application object, then Resources, then NotificationManagerCompat,
    // matching the module method's parameter order.
    return proxyProvidePushNotificationManager$app_release(module, applicationProvider.get(), resourcesProvider.get(), notificationManagerCompatProvider.get());
  }

  /**
   * Static entry for callers that already hold the three dependencies; a null return from the
   * module is rejected here.
   */
  public static RevokedIssueNotifier proxyProvidePushNotificationManager$app_release(
      CalnovoAppModule instance, BaseViewModel application, Resources resources,
      NotificationManagerCompat notificationManagerCompat) {
    return Preconditions.checkNotNull(instance.providePushNotificationManager$app_release(application, resources, notificationManagerCompat), "Cannot return null from a non-@Nullable @Provides method");
  }
}
