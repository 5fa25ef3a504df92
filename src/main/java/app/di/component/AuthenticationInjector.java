/*
 * Exposes one member-injection method that fills an authentication activity's injected fields.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.FenravoAuthenticationActivity;

public interface AuthenticationInjector {
  void inject(FenravoAuthenticationActivity activity);
}
