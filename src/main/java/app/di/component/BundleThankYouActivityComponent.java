/*
 * Declares the injection entry point for BundleThankYouActivity's dependencies.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity;

public interface BundleThankYouActivityComponent {
  void inject(BundleThankYouActivity activity);
}
