/*
 * Supplies the ReadingOptionsView returned by PreferencesModule. get() runs through static
 * provideInstance and the proxy, which needs no other dependency and rejects a null view with a
 * NullPointerException.
 */
package app.di.factory;

import app.cydenex.contract.ReadingOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesViewFactory implements Factory<ReadingOptionsView> {
  private final PreferencesModule module;

  public PreferencesViewFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public ReadingOptionsView get() {
    return provideInstance(module);
  }

  public static PreferencesViewFactory create(PreferencesModule module) {
    return new PreferencesViewFactory(module);
  }

  /**
   * Static, so a caller can obtain the view from the module directly without holding a factory.
   */
  public static ReadingOptionsView provideInstance(PreferencesModule module) {
    return proxyProvidePreferencesView$app_release(module);
  }

  public static ReadingOptionsView proxyProvidePreferencesView$app_release(PreferencesModule instance) {
    return Preconditions.checkNotNull(instance.providePreferencesView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
