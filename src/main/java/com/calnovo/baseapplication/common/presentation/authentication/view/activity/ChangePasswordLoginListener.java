/*
 * Routes GigyaLoginManager callbacks for a password change to FenravoChangePasswordActivity:
 * success calls changePasswordSuccess, and a reported failure or a GSKeyNotFoundException from
 * that call both go to changePasswordFailure.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;

/**
 * Change password listener implementation.
 */
class ChangePasswordLoginListener implements GigyaLoginManager.LoginListener {
    final FenravoChangePasswordActivity activity;

    ChangePasswordLoginListener(FenravoChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(GSObject obj, AccountsLoginResponse response) {
        // Neither obj nor response is read; a key error thrown by changePasswordSuccess turns this
        // success into a failure.
        try {
            activity.changePasswordSuccess();
        } catch (GSKeyNotFoundException e) {
            activity.changePasswordFailure(e);
        }
    }

    @Override
    public void failure(Throwable throwable) {
        activity.changePasswordFailure(throwable);
    }
}
