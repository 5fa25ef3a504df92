/*
 * Passes every incoming Firebase RemoteMessage straight to LocalyticsPushHelper.display, with no
 * filtering or handling of its own.
 */
package com.calnovo.baseapplication.common.presentation.firebase;

import app.push.LocalyticsPushHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CalnovoFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LocalyticsPushHelper.display(remoteMessage);
    }
}
