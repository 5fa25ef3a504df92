/*
 * Calls the forgot-password screen makes into its presenter, which is also Destroyable.
 */
package app.auth.view2;

import app.presenter.Destroyable;

public interface ForgotPasswordContract extends Destroyable {
    void forgotPasswordProcess(String email);

    void onLoadingCancelled();
}
