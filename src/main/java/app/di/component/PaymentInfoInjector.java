/*
 * Declares one method, inject, which takes a PaymentInfoActivity.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentInfoActivity;

public interface PaymentInfoInjector {
  void inject(PaymentInfoActivity activity);
}
