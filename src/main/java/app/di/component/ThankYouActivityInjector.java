/*
 * Declares a single injection method that accepts a ThankYouActivity.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.ThankYouActivity;

public interface ThankYouActivityInjector {

  void inject(ThankYouActivity thankYouActivity);
}
