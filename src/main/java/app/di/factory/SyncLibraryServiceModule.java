/*
 * Passes a BaseViewModel resolved from the stored provider to the module and returns the
 * LibrarySyncController it makes, after a null check. The chain runs from get() to
 * provideInstance, which does the lookup, and then to the proxy, which calls the module.
 */
package app.di.factory;

import app.context.BaseViewModel;
import app.library.sync.LibrarySyncController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LibrarySyncController from CalnovoAppModule. Its single BaseViewModel dependency is
 * resolved again on every get().
 */
public final class SyncLibraryServiceModule implements Factory<LibrarySyncController> {
  private final CalnovoAppModule module;

  private final Provider<BaseViewModel> applicationProvider;

  /**
   * The arguments are stored as given, with no null check.
   */
  public SyncLibraryServiceModule(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SyncLibraryServiceModule create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new SyncLibraryServiceModule(module, applicationProvider);
  }

  public static LibrarySyncController provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return proxyProvideSyncLibraryServiceRepository$app_release(module, applicationProvider.get());
  }

  public static LibrarySyncController proxyProvideSyncLibraryServiceRepository$app_release(
      CalnovoAppModule module, BaseViewModel application) {
    LibrarySyncController provided = module.provideSyncLibraryServiceRepository$app_release(application);
    // A null controller from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibrarySyncController get() {
    // No controller is kept here; every call asks the module again.
    return provideInstance(module, applicationProvider);
  }
}
