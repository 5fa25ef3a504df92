/*
 * Declares one injection method taking a PaymentSummaryActivity, and no other members.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentSummaryActivity;

public interface PaymentSummaryComponent {

  void inject(PaymentSummaryActivity paymentSummaryActivity);
}
