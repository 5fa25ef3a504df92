/*
 * Forwards each Firebase token refresh to LocalyticsPushHelper, passing the FirebaseInstanceId
 * singleton rather than a token string.
 */
package com.calnovo.baseapplication.common.presentation.firebase;

import app.push.LocalyticsPushHelper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class CalnovoFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        LocalyticsPushHelper.onTokenRefreshWith(FirebaseInstanceId.getInstance());
    }
}
