/*
 * Stand-in for Gigya's socialize SDK (com.gigya.socialize), a sign-in service that is not served.
 * There is no service behind it: it keeps the API key it is initialized with, never signs anyone in
 * (no session), and answers a screen-set request with an error to the plugin listener.
 * Only the members the app calls.
 */
package com.gigya.socialize.android;

import android.content.Context;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;

public class GSAPI {
    /** Error code reported when a screen-set is asked for: the service can't be reached. */
    public static final int SERVICE_UNAVAILABLE = 503;

    private static GSAPI instance;

    private String apiKey;
    private String apiDomain;
    private GSSession session;
    private GSAccountsEventListener accountsEventListener;

    public static synchronized GSAPI getInstance() {
        if (instance == null) {
            instance = new GSAPI();
        }
        return instance;
    }

    public void initialize(Context context, String apiKey) {
        initialize(context, apiKey, "us1.gigya.com");
    }

    public void initialize(Context context, String apiKey, String apiDomain) {
        this.apiKey = apiKey;
        this.apiDomain = apiDomain;
    }

    public String getAPIKey() {
        return apiKey;
    }

    public GSSession getSession() {
        return session;
    }

    public void setAccountsEventListener(GSAccountsEventListener listener) {
        this.accountsEventListener = listener;
    }

    public void showPluginDialog(String plugin, GSObject params, GSPluginListener pluginListener,
                                 GSDialogListener dialogListener) {
        if (pluginListener != null) {
            GSObject error = new GSObject();
            error.put("errorCode", SERVICE_UNAVAILABLE);
            error.put("errorMessage", plugin + " is not available: no sign-in service at " + apiDomain);
            pluginListener.onError(new GSPluginFragment(), error);
        }
    }

    public void logout() {
        if (session != null) {
            session.invalidate();
            session = null;
        }
        if (accountsEventListener != null) {
            accountsEventListener.onLogout(null);
        }
    }
}
