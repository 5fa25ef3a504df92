/*
 * Keeps the login id, login type and ad id in a private preferences file behind one lazily created
 * shared instance. init must run before the other calls; until then the getters return "" or
 * LOGIN_TYPE_NONE and the setters do nothing.
 */
package app.analytics4;

import android.content.Context;
import android.content.SharedPreferences;

class SessionStore {
    private static SessionStore instance;

    private SharedPreferences prefs;

    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    void init(Context context) {
        prefs = context.getSharedPreferences("SKit_SKAnalytics_Preferences",
                Context.MODE_PRIVATE);
    }

    String getLoginId() {
        if (prefs == null) {
            return "";
        }
        return prefs.getString("SKAnalytics_Key_LoginId", "");
    }

    void setLoginId(String value) {
        if (prefs == null) return;
        prefs.edit().putString("SKAnalytics_Key_LoginId", value).apply();
    }

    AnalyticsEngine.LoginType getLoginType() {
        if (prefs == null) {
            return AnalyticsEngine.LoginType.LOGIN_TYPE_NONE;
        }
        int typeInt = prefs.getInt("SKAnalytics_Key_LoginType",
                AnalyticsEngine.LoginType.LOGIN_TYPE_NONE.ordinal());
        // The type is stored as its enum ordinal, so reordering LoginType constants changes what
        // saved values mean.
        return AnalyticsEngine.LoginType.values()[typeInt];
    }

    void setLoginType(AnalyticsEngine.LoginType loginType) {
        if (prefs == null) return;

        // A null type is saved as LOGIN_TYPE_NONE's ordinal, 0, which is also what getLoginType
        // returns when nothing is saved.
        if (loginType == null) {
            loginType = AnalyticsEngine.LoginType.LOGIN_TYPE_NONE;
        }

        int typeInt = loginType.ordinal();
        prefs.edit().putInt("SKAnalytics_Key_LoginType", typeInt).apply();
    }

    String getAdId() {
        if (prefs == null) {
            return "";
        }
        return prefs.getString("SKAnalytics_Key_FenravoAdId", "");
    }
}
