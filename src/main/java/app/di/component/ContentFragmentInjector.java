/*
 * Declares a one-method injector that supplies a SettingsFragment's dependencies.
 */
package app.di.component;

import app.settings.view.injection.SettingsFragment;

public interface ContentFragmentInjector {
  void inject(SettingsFragment settingsFragment);
}
