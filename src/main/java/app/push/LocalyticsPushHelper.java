/*
 * Static glue between Firebase messaging and Localytics: initialize stores the preferences and
 * registers the messaging listener, and display then routes each incoming message. A message with
 * the ll key goes to Localytics as a Bundle, and one whose deep link carries an issueId may start
 * an automatic issue download; both can happen for one message. The stored preferences are shared
 * static state, so initialize must run before display for downloads to happen.
 */
package app.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.localytics.android.Localytics;
import com.calnovo.sdk.CalnovoPro;

import app.preferences.UserPreferences;

import java.util.Iterator;
import java.util.Map;

public class LocalyticsPushHelper {

    private static final String LOCALYTICS_DATA_KEY = "ll";
    private static final String KEY_DEEP_LINK_URL = "ll_deep_link_url";
    private static final String QUERY_PARAM_KEY_ISSUE_ID = "issueId";

    /**
     * Null until initialize runs; handleAutomaticDownloadIssueNotification checks this, so a
     * message that arrives earlier downloads nothing.
     */
    private static UserPreferences userManagerRepository;

    public static void display(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        if(data == null) {
            return;
        }

        if(data.containsKey(LOCALYTICS_DATA_KEY)) {
            Localytics.displayPushNotification(mapToBundle(data));
        }

        // Checked independently of the ll branch above. Example: a deep link whose query holds
        // issueId=42 leads to downloadIssue(42, null, null) if the preferences allow automatic
        // downloads.
        if(data.containsKey(KEY_DEEP_LINK_URL)) {
            Uri uri = Uri.parse(data.get(KEY_DEEP_LINK_URL));
            if(uri.getQueryParameterNames().contains(QUERY_PARAM_KEY_ISSUE_ID)) {
                // An issueId that is not an integer, e.g. "abc", or an empty value is ignored and
                // nothing is downloaded.
                try {
                    handleAutomaticDownloadIssueNotification(Integer.parseInt(uri.getQueryParameter(QUERY_PARAM_KEY_ISSUE_ID)));
                } catch (NumberFormatException e) {
                    // Malformed issue id: skip the automatic download.
                }
            }
        }
    }

    private static void handleAutomaticDownloadIssueNotification(int issueId) {
        if(userManagerRepository != null && userManagerRepository.canAutomaticallyDownloadIssues()) {
            CalnovoPro.INSTANCE.sdk().getContent().downloadIssue(issueId, null, null);
        }
    }

    /**
     * Stores the preferences before registering the listener, and the listener is given the same
     * instance.
     */
    public static void initialize(Application application, UserPreferences userManagerRepository) {
        LocalyticsPushHelper.userManagerRepository = userManagerRepository;
        Localytics.autoIntegrate(application);
        Localytics.setMessagingListener(new LocalyticsMessagingListener(userManagerRepository));
    }

    private static Bundle mapToBundle(Map<String, String> data) {
        // Capacity matches the entry count; a null map gives an empty Bundle, though display
        // returns before that case can reach here.
        Bundle bundle = new Bundle(data != null ? data.size() : 0);
        if(data != null) {
            for(Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    public static void onMainNewIntent(Activity activity, Intent intent) {
        Localytics.onNewIntent(activity, intent);
    }

    public static void onTokenRefreshWith(FirebaseInstanceId instanceId) {
        Localytics.setPushRegistrationId(instanceId.getToken());
    }

    public static boolean openedFromLocalyticsPush(Intent intent) {
        Bundle bundle = intent.getExtras();

        boolean containsLlKey = false;
        if(bundle != null) {
            for(Iterator<String> it = bundle.keySet().iterator(); it.hasNext() && !containsLlKey; ) {
                String key = it.next();

                // Substring match, not equality: any extra whose key contains ll, such as
                // ll_deep_link_url, counts, and the loop stops at the first match.
                containsLlKey = key.contains(LOCALYTICS_DATA_KEY);
            }
        }

        return containsLlKey;
    }
}
