/*
 * Declares a single method that injects dependencies into a SplashActivity.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;

public interface SplashComponent {
  void inject(SplashActivity splashActivity);
}
