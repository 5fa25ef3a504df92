/*
 * Bridges GigyaLoginManager login results to FenravoAuthenticationActivity: a success goes to
 * loginSuccess, and both a key error thrown by that call and a reported failure end in
 * loginFailure.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import android.util.Log;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;

/**
 * Login listener implementation.
 */
class AuthenticationLoginListener implements GigyaLoginManager.LoginListener {
  final FenravoAuthenticationActivity activity;

  AuthenticationLoginListener(FenravoAuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoginSuccess(GSObject obj, AccountsLoginResponse response) {
    // loginSuccess can throw GSKeyNotFoundException; it is caught so that a response missing an
    // expected key is logged and reported as a login failure instead of escaping the callback.
    try {
      activity.loginSuccess(obj);
    } catch (GSKeyNotFoundException e) {
        Log.d(FenravoAuthenticationActivity.TAG, "GSKeyNotFoundException: " + e);
      activity.loginFailure(e);
    }
  }

  @Override
  public void failure(Throwable throwable) {
    activity.loginFailure(throwable);
  }
}
