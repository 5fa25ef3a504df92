/*
 * Supplies an AnalyticsTrackerProvider to the dependency graph by fetching a BaseViewModel and
 * handing it to the module's provide method, then rejecting a null result. The methods form one
 * chain: get() calls provideInstance, and provideInstance calls the proxy method. create builds
 * the factory the same way the constructor does.
 */
package app.di.factory;

import app.analytics.tracking.AnalyticsTrackerProvider;
import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Asks CalnovoAppModule for an AnalyticsTrackerProvider on each get(), giving it the BaseViewModel from
 * applicationProvider.
 */
public final class FirebaseRepositoryFactory implements Factory<AnalyticsTrackerProvider> {
  /**
   * The same module instance is used by every get() call for the life of the factory.
   */
  private final CalnovoAppModule module;

  private final Provider<BaseViewModel> applicationProvider;

  public FirebaseRepositoryFactory(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsTrackerProvider get() {
    return provideInstance(module, applicationProvider);
  }

  public static AnalyticsTrackerProvider provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    // The BaseViewModel is fetched from the provider again on each call, so whether it is shared
    // depends on how that provider is scoped.
    return proxyProvideFirebaseRepository$app_release(module, applicationProvider.get());
  }

  public static FirebaseRepositoryFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new FirebaseRepositoryFactory(module, applicationProvider);
  }

  public static AnalyticsTrackerProvider proxyProvideFirebaseRepository$app_release(CalnovoAppModule instance,
      BaseViewModel application) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches the caller.
    return Preconditions.checkNotNull(instance.provideFirebaseRepository$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
