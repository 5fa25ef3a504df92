/*
 * Declares an interface whose only method, inject, accepts a ChangePasswordActivity.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordActivity;

public interface ChangePasswordActivityComponent {
    void inject(ChangePasswordActivity changePasswordActivity);
}
