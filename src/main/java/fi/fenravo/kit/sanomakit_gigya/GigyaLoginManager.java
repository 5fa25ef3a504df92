/*
 * Wraps the Gigya SDK singleton for screen-set login and logout. It sends results to
 * caller-supplied listeners and to AnalyticsEngine. initialize registers this manager as the SDK's
 * accounts event listener. showLogin checks the API key and screen-set, stores the listeners,
 * builds the parameters and opens the "accounts.screenSet" plugin dialog. A GigyaPluginListener
 * relays that dialog's plugin callbacks to pluginEventListener. The SDK's onLogin leads to
 * handleLoginResult, which parses the user JSON, records the UID in analytics and notifies
 * loginListener. logout stores logoutListener, and onLogout clears the analytics login before
 * calling it.
 */
package fi.fenravo.kit.sanomakit_gigya;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.analytics4.AnalyticsEngine;

import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;
import fi.fenravo.kit.sanomakit_gigya.model.Environment;

import java.util.Map;

public class GigyaLoginManager implements GSAccountsEventListener {

    /**
     * Package-private so that GigyaPluginListener can log under the same tag.
     */
    static final String logTag = GigyaLoginManager.class.getName();

    /**
     * Both fields are read by GigyaPluginListener each time it receives a callback. When a field
     * is null, nothing is forwarded, or a null template is returned.
     */
    CustomTemplateProvider customTemplateProvider;
    PluginEventListener pluginEventListener;

    private static GigyaLoginManager instance;

    /**
     * Only the latest listener receives results. setLoginListener and every showLoginWithHandler
     * call that gets past validation replace it, even with null.
     */
    private LoginListener loginListener;
    private LogoutListener logoutListener;

    /**
     * Its URL is sent as the "environment" parameter on every screen-set call.
     */
    private Environment environment = Environment.PRODUCTION;

    /**
     * When this is non-empty, it is sent as a parameter and appended to the screen-set name in
     * buildLoginParams.
     */
    private String language;
    /**
     * Created once with a back-reference to this manager and passed to every plugin dialog.
     */
    private GSPluginListener pluginListener = new GigyaPluginListener(this);

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    private GigyaLoginManager() {
    }

    /**
     * The quoted 'Z' is matched as literal text, not as a zone offset. Timestamps must therefore
     * carry milliseconds followed by a literal Z. A new Gson is built for each login.
     */
    private Gson createGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
    }

    @Override
    public void onLogin(GSObject user, Object context) {
        // Passes a null provider, so the debug log leaves out the provider line.
        handleLoginResult(null, user);
    }

    @Override
    public void onLogout(Object o) {
        // The analytics login is cleared with a null id before the caller is told that logout
        // succeeded.
        AnalyticsEngine.setLogin(null, AnalyticsEngine.LoginType.LOGIN_TYPE_GIGYA);
        if (this.logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }

    /**
     * Creates the manager lazily on first use. The method-level lock makes concurrent first calls
     * share one instance.
     */
    public static synchronized GigyaLoginManager getInstance() {
        if (instance == null) {
            synchronized (GigyaLoginManager.class) {
                instance = new GigyaLoginManager();
            }
        }
        return instance;
    }

    public void initialize(Context context, String apiKey) {
        // Defaults to the EU region.
        initializeWithRegion(context, apiKey, true);
    }

    /**
     * Select to use an EU region.
     * @param region Log into an EU region
     */
    public void initializeWithRegion(Context context, String apiKey, boolean region) {
        // A non-empty key means the SDK is already set up. A second call returns here, ignoring
        // the new key and region and not registering the listener again.
        String currentKey = GSAPI.getInstance().getAPIKey();
        if (!TextUtils.isEmpty(currentKey)) {
            return;
        }
        if (region) {
            // With region true, a fixed EU domain is passed as the third argument. Otherwise the
            // SDK's two-argument default is used.
            GSAPI.getInstance().initialize(context, apiKey, "eu1.gigya.com");
        } else {
            GSAPI.getInstance().initialize(context, apiKey);
        }
        GSAPI.getInstance().setAccountsEventListener(this);
    }

    /**
     * Displays the given Gigya screen-set.
     *
     * @param screenSet        Mandatory. Screen-set (exp. "Default-RegistrationLogin")
     * @param startScreen      Optional. Starting screen-id (exp. "gigya-register-screen")
     * @param params           Optional. Extra parameters for the screen-set.
     * @param listener         Callback listener for LoginView result
     * @param dialogListener   listener for global GSDialog type
     */
    public void showLogin(String screenSet, String startScreen, Map<String, String> params,
                          LoginListener listener, GSDialogListener dialogListener) {
        // Passes no plugin listener, so any pluginEventListener stored by an earlier call stays in
        // place.
        showLoginWithHandler(screenSet, startScreen, params, listener, dialogListener, null);
    }

    /**
     * Displays the given Gigya screen-set.
     *
     * @param screenSet        Mandatory. Screen-set (exp. "Default-RegistrationLogin")
     * @param startScreen      Optional. Starting screen-id (exp. "gigya-register-screen")
     * @param params           Optional. Extra parameters for the screen-set.
     * @param listener         Callback listener for LoginView result
     * @param dialogListener   listener for global GSDialog type
     */
    public void showLoginWithHandler(String screenSet, String startScreen, Map<String, String> params,
                          LoginListener listener, GSDialogListener dialogListener,
                                     PluginEventListener pluginEventListener) {

        // An empty API key means initialize never ran. The failure is reported to the given
        // listener straight away, and the stored loginListener is left unchanged.
        if (TextUtils.isEmpty(GSAPI.getInstance().getAPIKey())) {
            Exception ex =
                new Exception("Gigya is not initialized! Call init(Context context, " +
                        "String apiKey) first!");
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, ex.getMessage(), ex);
            if (listener != null) {
                listener.failure(ex);
            }
            return;
        }

        if (TextUtils.isEmpty(screenSet)) {
            Exception ex =
                new Exception("Screen-set must be provided!");
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, ex.getMessage(), ex);

            if (listener != null) {
                listener.failure(ex);
            }
            return;
        }

        // Stored even when null. pluginEventListener is replaced only by a non-null value, so this
        // method cannot clear it.
        this.loginListener = listener;
        if(pluginEventListener != null) {
            this.pluginEventListener = pluginEventListener;
        }

        showScreenSet(screenSet, startScreen, params, dialogListener);
    }

    private void showScreenSet(String screenSet, String startScreen, Map<String, String> params,
                               GSDialogListener dialogListener) {
        GSObject loginParams = buildLoginParams(screenSet, startScreen, params);
        // Results come back later through onLogin. Plugin errors, events and load notices go
        // through pluginListener.
        GSAPI.getInstance().showPluginDialog("accounts.screenSet", loginParams, pluginListener, dialogListener);
    }

    private GSObject buildLoginParams(String screenSet, String startScreen, Map<String, String> params) {
        GSObject loginParams = new GSObject();
        // For example, language "fi" turns "Default-RegistrationLogin" into
        // "Default-RegistrationLogin-fi". A name that already ends with "fi" is left unchanged.
        if (!TextUtils.isEmpty(language)) {
            loginParams.put("language", language);
            if (!screenSet.endsWith(language)) {
                screenSet += "-" + language;
            }
        }
        loginParams.put("environment", environment.getUrl());
        loginParams.put("screenSet", screenSet);

        if (!TextUtils.isEmpty(startScreen)) {
            loginParams.put("startScreen", startScreen);
        }

        // Entries with an empty or null key or value are dropped. All others are added after the
        // built-in keys.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        loginParams.put(entry.getKey(), value);
                    }
                }
            }
        }
        return loginParams;
    }

    /**
     * Failures are reported only through the given listener. If it is null, a failed check ends
     * silently.
     */
    public void logout(LogoutListener listener) {

        if (TextUtils.isEmpty(GSAPI.getInstance().getAPIKey())) {
            Exception ex =
                new Exception("Gigya is not initialized! Call init(Context context, " +
                        "String apiKey) first!");
            if (listener != null) {
                listener.failure(ex);
            }
            return;
        }

        // With no valid session, the SDK logout is not called and logoutListener keeps its
        // previous value.
        if (GSAPI.getInstance().getSession() == null ||
            !GSAPI.getInstance().getSession().isValid()) {
            if (listener != null) {
                Exception ex =
                        new Exception("Logout failed! Gigya session is null or invalid!");
                listener.failure(ex);
            }
        } else {
            // Stored before the SDK call so that onLogout can find it when logout completes.
            this.logoutListener = listener;
            GSAPI.getInstance().logout();
        }
    }

    /**
     * Converts the SDK user object into an AccountsLoginResponse. It records the UID in analytics
     * and then reports success or failure to loginListener.
     */
    private void handleLoginResult(String provider, GSObject user) {

        if (FenravoKit.debug) {
            StringBuilder sb = new StringBuilder("Login").append("\n");

            if(!TextUtils.isEmpty(provider)) {
                sb.append("Provider:").append(provider).append("\n");
            }
            sb.append("User:").append(user != null ? user.toString() : "null");

            Log.d(logTag, sb.toString());
        }


        if (user != null) {
            Gson gson = createGson();
            // The user is serialised to JSON and parsed with the date format set above. getUID on
            // the result is what analytics receives.
            AccountsLoginResponse r = gson.fromJson(user.toJsonString(), AccountsLoginResponse.class);
            AnalyticsEngine.setLogin(r.getUID(), AnalyticsEngine.LoginType.LOGIN_TYPE_GIGYA);
            if (this.loginListener != null) {
                this.loginListener.onLoginSuccess(user, r);
            }
        }
        else {
            if (this.loginListener != null) {
                Exception ex =
                    new Exception("Gigya user data is null after login.");
                this.loginListener.failure(ex);
            }
        }
    }

    /**
     * failure receives the exceptions created here: not initialized, missing screen-set, or null
     * user data after login.
     */
    public interface LoginListener {
        void onLoginSuccess(GSObject gsObject, AccountsLoginResponse response);
        void failure(Throwable error);
    }

    public interface LogoutListener {

        void onLogoutSuccess();
        void failure(Throwable error);
    }

    /**
     * Supplies the string that GigyaPluginListener returns from getCustomTemplate.
     */
    public interface CustomTemplateProvider {
        String getCustomTemplate();
    }
}
