/*
 * Declares one injection method taking a PurchaseConfirmationActivity, and no other members.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.PurchaseConfirmationActivity;

public interface PurchaseConfirmationComponent2 {

  void inject(PurchaseConfirmationActivity purchaseConfirmationActivity);
}
