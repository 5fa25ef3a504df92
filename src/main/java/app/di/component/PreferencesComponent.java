/*
 * Declares one injection method taking a PreferencesActivity, and nothing else.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.PreferencesActivity;

public interface PreferencesComponent {

  void inject(PreferencesActivity preferencesActivity);
}
