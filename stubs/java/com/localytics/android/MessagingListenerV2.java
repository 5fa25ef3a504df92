/*
 * Stand-in for the Localytics SDK's messaging callbacks (com.localytics.android, not served here):
 * the methods the project's listener implements.
 */
package com.localytics.android;

import androidx.core.app.NotificationCompat;

public interface MessagingListenerV2 {

    void localyticsDidDisplayInAppMessage();

    void localyticsDidDismissInAppMessage();

    boolean localyticsShouldDeeplink(String deeplink);

    boolean localyticsShouldDelaySessionStartInAppMessages();

    boolean localyticsShouldShowInAppMessage(InAppCampaign campaign);

    boolean localyticsShouldShowPlacesPushNotification(PlacesCampaign campaign);

    boolean localyticsShouldShowPushNotification(PushCampaign campaign);

    void localyticsWillDismissInAppMessage();

    InAppConfiguration localyticsWillDisplayInAppMessage(InAppCampaign campaign, InAppConfiguration configuration);

    NotificationCompat.Builder localyticsWillShowPlacesPushNotification(NotificationCompat.Builder builder,
        PlacesCampaign campaign);

    NotificationCompat.Builder localyticsWillShowPushNotification(NotificationCompat.Builder builder,
        PushCampaign campaign);
}
