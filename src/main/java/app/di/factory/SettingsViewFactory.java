/*
 * Supplies the SettingsView that LibraryModule provides, going from get() to provideInstance to
 * the proxy with no provider to resolve.
 */
package app.di.factory;

import app.cydenex.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewFactory implements Factory<SettingsView> {
  private final LibraryModule module;

  public SettingsViewFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    return provideInstance(module);
  }

  public static SettingsViewFactory create(LibraryModule module) {
    return new SettingsViewFactory(module);
  }

  public static SettingsView provideInstance(LibraryModule module) {
    return proxyProvideView$app_release(module);
  }

  public static SettingsView proxyProvideView$app_release(LibraryModule instance) {
    // A null view from the module raises a NullPointerException with this message.
    // SettingsPresenterFactory can receive its view through this path.
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
