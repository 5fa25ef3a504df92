/*
 * Localytics messaging callbacks steered by one UserPreferences flag: in-app messages are shown,
 * and session-start ones delayed, only as that flag says, while pushes, places pushes and deep
 * links are always allowed. Standard push notifications get an app icon and accent colour before
 * display, and every other hook passes its input through unchanged.
 */
package app.push;

import androidx.core.app.NotificationCompat;

import com.audiencemedia.app483.R;
import com.localytics.android.InAppCampaign;
import com.localytics.android.InAppConfiguration;
import com.localytics.android.MessagingListenerV2;
import com.localytics.android.PlacesCampaign;
import com.localytics.android.PushCampaign;

import app.preferences.UserPreferences;

final class LocalyticsMessagingListener implements MessagingListenerV2 {

    final UserPreferences userPreferences;

    LocalyticsMessagingListener(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override
    public void localyticsDidDisplayInAppMessage() {
    }

    @Override
    public void localyticsDidDismissInAppMessage() {
    }

    @Override
    public boolean localyticsShouldDeeplink(String s) {
        return true;
    }

    @Override
    public boolean localyticsShouldDelaySessionStartInAppMessages() {
        // Same flag as localyticsShouldShowInAppMessage, asked on every call, so a preference
        // change applies to the next message without registering the listener again.
        return userPreferences.shouldEnableLocalytics();
    }

    @Override
    public boolean localyticsShouldShowInAppMessage(InAppCampaign inAppCampaign) {
        return userPreferences.shouldEnableLocalytics();
    }

    @Override
    public boolean localyticsShouldShowPlacesPushNotification(PlacesCampaign placesCampaign) {
        return true;
    }

    @Override
    public boolean localyticsShouldShowPushNotification(PushCampaign pushCampaign) {
        return true;
    }

    @Override
    public void localyticsWillDismissInAppMessage() {
    }

    @Override
    public InAppConfiguration localyticsWillDisplayInAppMessage(InAppCampaign inAppCampaign,
        InAppConfiguration inAppConfiguration) {
        return inAppConfiguration;
    }

    @Override
    public NotificationCompat.Builder localyticsWillShowPlacesPushNotification(
        NotificationCompat.Builder builder,
        PlacesCampaign placesCampaign) {
        // Places pushes are returned untouched, so they keep whatever icon and colour the builder
        // already had, unlike the standard pushes below.
        return builder;
    }

    @Override
    public NotificationCompat.Builder localyticsWillShowPushNotification(NotificationCompat.Builder builder,
        PushCampaign pushCampaign) {
        // The builder is changed in place and the same instance is returned.
        builder.setSmallIcon(R.drawable.ic_push_notif);
        // accent colour 0x15A1D7
        builder.setColor(1417687);
        return builder;
    }
}
