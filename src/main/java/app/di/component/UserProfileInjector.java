/*
 * Declares a single injection method that fills a UserProfileActivity's dependencies.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.UserProfileActivity;

public interface UserProfileInjector {
  void inject(UserProfileActivity userProfileActivity);
}
