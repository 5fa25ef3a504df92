/*
 * Gives analytics backends shared state and plumbing: session, login, user, ad id, opt-in, debug
 * and channel values set by callers, cached properties loaded from assets, and JSON POST requests
 * over one OkHttp client shared by every backend. createBackend builds a subclass by class name
 * and calls initialize only when its properties file loads, returning null otherwise. Subclasses
 * supply getType and send; start, flush and shutdown default to doing nothing.
 */
package fi.fenravo.kit.sanomakit_analytics_base.backend;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.analytics.event.AnalyticsEvent;
import app.analytics4.AnalyticsEngine;

import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_base.network.HttpClientFactory;
import fi.fenravo.kit.sanomakit_base.util.PropertiesUtils;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Properties;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseBackend implements Backend
{
    private boolean initialized;
    /**
     * Static, so all backends share one client and one cookie store.
     */
    private static OkHttpClient httpClient = null;
    private static CookieManager cookieManager = null;
    protected String sessionId;
    protected String propertyFile;
    protected String propertyName;
    protected AnalyticsEngine.LoginType loginType;
    protected String loginId;
    protected String userId;
    protected String adId;
    protected boolean deviceIdOptedIn;
    protected boolean debugEnabled;
    private Properties properties = null;
    protected String channel;

    public BaseBackend(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Created once on first use and accepts cookies from every server, so cookies set by any
     * endpoint are stored and sent back on later requests.
     */
    private static CookieManager getCookieManager()
    {
        if (cookieManager == null)
        {
            cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        }
        return cookieManager;
    }

    private static OkHttpClient getHttpClient()
    {
        if (httpClient == null)
        {
            httpClient = HttpClientFactory.createClientWithCookies(getCookieManager());
        }
        return httpClient;
    }


    @Override
    public void start() {
    }

    public void configure(String propertyFile, AnalyticsEngine.LoginType loginType)
    {
        this.propertyFile = propertyFile;
        this.loginType = loginType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setLogin(String loginId, AnalyticsEngine.LoginType loginType) {
        this.loginId = loginId;
        this.loginType = loginType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setDeviceIdOptedIn(boolean deviceIdOptedIn) {
        this.deviceIdOptedIn = deviceIdOptedIn;
    }

    /** Sends what the backend holds back; a backend that sends each event at once has nothing to flush. */
    @Override
    public void flush() {
    }


    public abstract BackendType getType();

    @Override
    public void shutdown() {

    }

    /**
     * Returns propertyName, the name given to the constructor or replaced by createBackend, and
     * the asset name readProperties loads.
     */
    public final String getPropertyFile() {
        return propertyName;
    }

    protected boolean isInitialized() {
        return initialized;
    }

    protected void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * True when the asset loads to non-null Properties; an IOException is logged and gives false.
     * A successful load is cached for loadProperties.
     */
    public final boolean hasPropertyFile(Context context) {
        try
        {
            Properties p = readProperties(context, getPropertyFile());
            return p != null;
        }
        catch (IOException e)
        {
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to open " + getPropertyFile() + " property file", e);
            return false;
        }
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * An IOException is logged and gives null instead of an exception.
     */
    public final Properties loadProperties(final Context context) throws BackEndInitializationException
    {
        try {
            return readProperties(context, getPropertyFile());
        } catch (IOException e) {
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to open property file.", e);
            return null;
        }

    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The class is created through its public no-argument constructor, so each subclass needs one.
     * A non-empty propertyName replaces the default before the file check. A missing class, failed
     * instantiation or a class that does not extend BaseBackend is logged and gives null. A
     * BackEndInitializationException from initialize reaches the caller, and the object initialize
     * returns is what is handed back.
     */
    public static Backend createBackend(final Context context, final String backendClass, final String propertyName) throws BackEndInitializationException {
        Backend backend;
        try
        {
            backend = (Backend) Class.forName(backendClass).newInstance();
            if (!TextUtils.isEmpty(propertyName)) {
                ((BaseBackend) backend).propertyName = propertyName;
            }
            if (((BaseBackend) backend).hasPropertyFile(context)) {
                backend = backend.initialize(context);
            } else {
                Log.i("KIT.BackendBase",  ((BaseBackend) backend).getType() + " does not have property file in the project, initialization skipped.");
                backend = null;
            }
        }
        catch (ClassNotFoundException | IllegalAccessException | InstantiationException | ClassCastException e) {
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to initialize backend.", e);
            backend = null;
        }
        return backend;
    }

    /**
     * Null events are refused; otherwise the event decides by this backend's type.
     */
    protected boolean acceptsEvent(AnalyticsEvent event) {
        return event != null && event.isEnabled(getType());
    }

    /**
     * Caches the first non-null result, so later calls ignore the name passed, while a null load
     * is tried again next time.
     */
    private Properties readProperties(Context context, final String propertyFile) throws IOException
    {
        if (properties == null)
        {
            properties = PropertiesUtils.loadAssetProperties(propertyFile, context);
        }
        return properties;
    }

    /**
     * Posts body as JSON and returns the HTTP status code, or -1 when no response arrives or any
     * exception is thrown. The instance lock lets one backend send one request at a time, and the
     * response is closed in finally whatever the outcome.
     */
    protected synchronized int sendRequest(Request.Builder request, JSONObject body)
    {
        Response response = null;

        try
        {
            FenravoLog.log(FenravoLog.LogLevel.DEBUG, "content: " + body.toString());
            request.addHeader("Content-Type", "application/json; Charset=UTF-8");
            request.post(RequestBody.create(MediaType.parse("application/json; Charset=UTF-8"), body.toString()));

            Request r = request.build();
            FenravoLog.log(FenravoLog.LogLevel.DEBUG, "Executing url: " + r.url());

            response = FirebasePerfOkHttpClient.execute(getHttpClient().newCall(r));
            if (response == null)
            {
                return -1;
            }
            // string() consumes the body, and after this only response.code() is read.
            if (AnalyticsEngine.logEnabled)
            {
                FenravoLog.log(FenravoLog.LogLevel.DEBUG, "response status: " + response);
                if (response.body() != null)
                {
                    FenravoLog.log(FenravoLog.LogLevel.DEBUG, "response: " + response.body().string());
                }
            }

            return response.code();
        }
        catch (Exception e)
        {
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Cannot execute analytics", e);
        }
        finally
        {
            if (response != null)
            {
                response.close();
            }
        }

        return -1;
    }

    protected void log(String name, String value)
    {
        FenravoLog.log(FenravoLog.LogLevel.DEBUG, value); // SUPPRESS CHECKSTYLE
    }
}
