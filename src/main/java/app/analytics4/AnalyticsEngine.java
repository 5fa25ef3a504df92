package app.analytics4;

import static fi.fenravo.kit.sanomakit_base.FenravoLog.LogLevel.DEBUG;
import static fi.fenravo.kit.sanomakit_base.FenravoLog.LogLevel.ERROR;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.OptEvent;

import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend.BackEndInitializationException;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BaseBackend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_base.targeting.TargetingManager;
import fi.fenravo.kit.sanomakit_base.util.DeviceUtils;
import fi.fenravo.kit.sanomakit_base.util.LocationCollector;
import fi.fenravo.kit.sanomakit_base.util.PropertiesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Singleton engine that runs event dispatch on its own lowest-priority HandlerThread. Events go
 * into a shared static queue, and one worker drains it and sends each event to every backend.
 */
public class AnalyticsEngine extends HandlerThread {
    public static boolean logEnabled = false;

    public static boolean ratasEnabled = true;
    static AnalyticsEngine instance;
    private static TargetingManager.KeyValueListener sink = new ErrorCallback();
    private static LocationCollector.LocationCallback locationListener = new LocationListener();
    private static SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PreferenceChangeListener();
    private Context context;     // init & persist, for last dispatch etc.
    private Map<BackendType, Backend> backends;   // all active backends
    /**
     * Static and shared by every sender thread and the worker. Every access is synchronized on the
     * list itself.
     */
    private static final LinkedList<AnalyticsEvent> eventQueue = new LinkedList<>();
    private final EventWorker eventWorker = new EventWorker();
    private Handler handler;
    private volatile boolean running = true;

    volatile boolean dataOptedIn = true;
    volatile boolean locationOptedIn = true;
    volatile boolean deviceIdOptedIn = true;

    private static int flushIntervalSeconds = 0;

    static String sendingKey = "setting.sending.enabled";
    static String locationKey = "setting.location.enabled";
    static String deviceIdKey = "setting.deviceId.enabled";

    private String loginId = "";
    private LoginType loginType = LoginType.LOGIN_TYPE_NONE;
    private String adId = "";

    private String userId;
    private String androidId;

    String sessionId;

    private TargetingManager ratasClient;
    private String ratasUrl;

    List<Callback> listeners = new ArrayList<>();

    /**
     * Set flush interval in seconds
     */
    public static void setFlushInterval(int seconds) {
        // The stored value is returned by getFlushInterval even when it is 0. Zero only skips
        // scheduling and does not cancel a timer created by an earlier call.
        flushIntervalSeconds = seconds;
        if (seconds == 0) {
            return;
        }
        FlushTask ft = new FlushTask();
        long milliseconds = TimeUnit.SECONDS.toMillis(flushIntervalSeconds);
        // Each nonzero call starts a new Timer with its own thread. The first run is one interval
        // after scheduling, for example 30 s gives runs at 30 s, 60 s and so on.
        Timer flushTimer = new Timer();
        flushTimer.schedule(ft, milliseconds, milliseconds);
    }

    private AnalyticsEngine() {
        super("SKIT.Analytics.Engine", Process.THREAD_PRIORITY_LOWEST);
    }

    /**
     * Reads engine state only through the static instance, so it must not run before init has set
     * that instance.
     */
    private static class EventWorker implements Runnable {

        /**
         * Gets the next items from the event queue and dispatches them to backends.
         * Note that only the polling needs to be synchronized, not the actual
         * dispatching. Synchronized access to the queue guarantees that only
         * one thread will retrieve the current and subsequent events.
         */
        private void processQueue() {
            FenravoLog.log(DEBUG, "Handle event queue");
            // The queue is locked only while polling one event, so senders can keep adding while a
            // backend send is in progress. A null poll can only happen if the queue emptied
            // between the check and the poll.
            while (hasPendingEvents()) {
                AnalyticsEvent ev;
                //get next item
                synchronized (eventQueue) {
                    ev = eventQueue.poll();
                }
                //process next item (safely accessing engine reference through singleton)
                if (ev != null) {
                    dispatchEvent(ev);
                }
            }
        }

        private boolean hasPendingEvents() {
            synchronized (eventQueue) {
                FenravoLog.log(DEBUG, "Event queue's current size: " + eventQueue.size());
                return !eventQueue.isEmpty();
            }
        }

        /**
         * Backends are shut down before the thread quits, so their cleanup happens while the
         * engine still exists. After this, instance is null and send() logs an error until init is
         * called again.
         */
        private static void shutdown() {
            if (instance == null) {
                return; //Engine was never initialized, nothing to do
            }
            if (instance.backends != null && !instance.backends.isEmpty()) {
                //clean up backends
                for (Backend b : instance.backends.values()) {
                    b.shutdown();
                }
            }
            //and last, as soon as the backends were processed, quit the engine thread
            instance.quit();
            instance = null;
        }

        @Override
        public void run() {
            // running is never cleared in this class, so the loop only ends by external means.
            while (instance.running) {
                processQueue();
                try {
                    // notifyAll releases callers blocked in sendWithWait once the queue is
                    // drained. A notify sent while processQueue runs is missed, but those events
                    // are picked up on the next pass or wake-up.
                    synchronized (this) {
                        notifyAll();    //Notify any blocked clients
                        wait();        //Go to sleep until awoken by a send event or shutdown
                    }
                } catch (InterruptedException e) {
                    FenravoLog.logWithThrowable(ERROR, "Engine's runnable is interrupted.", e);
                    // Restoring the interrupt flag means a later wait() throws again at once,
                    // which can turn this into a busy loop.
                    Thread.currentThread().interrupt();
                }
            }
            FenravoLog.log(DEBUG, "Shutting down Engine...");
            shutdown();
        }

        private void dispatchEvent(AnalyticsEvent event) {
            FenravoLog.log(DEBUG, "Handle event");
            for (Backend b : instance.backends.values()) {
                try {

                    // Identity and opt-in state are pushed to the backend before every send, so
                    // changes made since the last event apply to the next one.
                    if (b instanceof BaseBackend) {
                        ((BaseBackend) b).setDeviceIdOptedIn(instance.deviceIdOptedIn);
                        ((BaseBackend) b).setUserId(instance.userId);
                        ((BaseBackend) b).setAdId(instance.adId);
                        ((BaseBackend) b).setLogin(instance.loginId, instance.loginType);
                    }

                    b.send(event);
                } catch (Exception e) {
                    //catch and log the exception here to safely let other backend send processes complete
                    FenravoLog.logWithThrowable(ERROR, "Failed to send event to backend", e);
                }
            }
        }
    }

    static void triggerRatasData() {
        sendRatasData();
    }

    /**
     * Forces dispatch of all events currently in queue to target backends.
     */
    public static void flush() {
        // Does nothing before init or when there are no backends. In that case no last-dispatch
        // time is saved.
        if (AnalyticsEngine.instance != null) {
            Map<BackendType, Backend> ref = AnalyticsEngine.instance.backends;
            if (ref != null && !ref.isEmpty()) {
                // update last dispatch
                DeviceUtils.saveLastDispatch(new Date().getTime(), AnalyticsEngine.getInstance().context);
                // flush all backends
                for (Backend b : AnalyticsEngine.instance.backends.values()) {
                    b.flush();
                }
            }
        }
    }

    /**
     * Returns flush interval in seconds
     */
    public static int getFlushInterval() {
        return flushIntervalSeconds;
    }

    public static AnalyticsEngine getInstance() {
        return instance;
    }

    private static void sendRatasData() {
        // Not guarded against a null instance. It must only be called after init.
        if (!ratasEnabled) return;

        Location location = null;
        try {
            LocationCollector locationCollector = LocationCollector.getInstance();
            // Location is attached only when the collector is active, which follows the location
            // opt-in.
            if (locationCollector.isActive()) {
                location = locationCollector.getLastLocation();
            }
        } catch (LocationCollector.LocationCollectorInitializationException e) {
            FenravoLog.logWithThrowable(ERROR, "Failed to get location data for RATAS.", e);
        }

        List<String> optedOutCategories = new ArrayList<>();
        // Opted-out categories are sent as labels so the server can drop them. A device-ID opt-out
        // is sent as the behavioral-targeting category.
        if (!AnalyticsEngine.getInstance().locationOptedIn) {
            optedOutCategories.add(TargetingManager.TargetingType.LOCATION.getShortCode());
        }
        if (!AnalyticsEngine.getInstance().deviceIdOptedIn) {
            optedOutCategories.add(TargetingManager.TargetingType.BEHAVIORAL_TARGETING.getShortCode());
        }

        AnalyticsEngine.getInstance().ratasClient.requestTargeting(AnalyticsEngine.getInstance().ratasUrl,
                AnalyticsEngine.getInstance().userId, AnalyticsEngine.getInstance().androidId,
                location, sink,
                optedOutCategories.toArray(new String[optedOutCategories.size()]));
    }

    public TargetingManager getRatasClient() {
        if (AnalyticsEngine.instance == null) {
            FenravoLog.log(ERROR, "Engine is not initialized, call init() first.");
            return null;
        } else {
            // Creates a client lazily if the field was cleared, even though initWithBackends
            // already sets one.
            if (AnalyticsEngine.instance.ratasClient == null) {
                AnalyticsEngine.instance.ratasClient = new TargetingManager();
            }

            return instance.ratasClient;
        }
    }

    private static void sendOptEvent(OptType optType, boolean optIn) {
        String optStr = optIn ? "opt-in" : "opt-out";
        AnalyticsEvent e = new OptEvent(optStr, optType.getLabel());
        AnalyticsEngine.send(e);
    }

    /**
     * OPT_ALL is not handled here. setOptIn expands it before this call is reached.
     */
    private static void setOptFlag(OptType optType, boolean value) {

        if (optType == OptType.OPT_DATA) {
            instance.dataOptedIn = value;
        } else if (optType == OptType.OPT_LOCATION) {
            instance.locationOptedIn = value;
        } else if (optType == OptType.OPT_DEVICE_ID) {
            instance.deviceIdOptedIn = value;
        }
    }

    /**
     * Special case Init method for backends, allowing an arbitrary number of backend definitions to be passed.
     * That is, whether you are providing 1, 2 or 10 backend definitions, you can do so without changing the method signature
     *
     * Create the context and store.
     * <p>Call this method at application startup to initialize the engine</p>.
     * <p>This will start a background thread that will host all event handling</p>.
     *
     * @param context Application context for storing last dispatch time
     * @param backends array of definitions for analytics backends
     */
    public static void init(Context context, Backend ... backends) throws BackEndInitializationException {
        // Every element must be a BaseBackend or the cast fails. Only the type is kept, so the
        // engine builds fresh backend instances instead of using the passed ones.
        BackendType[] types = toBackendTypes(backends);
        initWithBackends(context, types);
    }

    /**
     * Create the context and store.
     * <p>Call this method at application startup to initialize the engine</p>.
     * <p>This will start a background thread that will host all event handling</p>.
     *
     * @param context Application context for storing last dispatch time.
     * @param backends definitions for analytics backends.
     */
    public static void initWithBackends(Context context, BackendType ... backends) throws BackEndInitializationException {
        // Calls after the first are ignored, including their backend lists.
        if (instance == null) {
            instance = new AnalyticsEngine();
            instance.context = context;
            instance.ratasClient = new TargetingManager();

            // The session store must be initialized before reading the stored login and ad IDs.
            // Otherwise it returns empty defaults.
            SessionStore.getInstance().init(context);

            instance.loginId = SessionStore.getInstance().getLoginId();
            instance.loginType = SessionStore.getInstance().getLoginType();
            instance.adId = SessionStore.getInstance().getAdId();

            createBackends(backends);
            //must be called after backends are created
            loadSettings(context);
        }
    }

    private static void setLocationCollection(boolean active) {
        try {
            LocationCollector.getInstance().setActive(active);
        } catch (LocationCollector.LocationCollectorInitializationException e) {
            FenravoLog.logWithThrowable(ERROR, "Falied to get location info.", e);
        }
    }

    private static BackendType[] toBackendTypes(Backend[] backends) {
        List<BackendType> t = new ArrayList<>();
        // A null array gives an engine with no backends, and events are then polled and dropped.
        if (backends == null) return new BackendType[]{};

        for (Backend b : backends) {
            t.add(((BaseBackend) b).getType());
        }

        return t.toArray(new BackendType[t.size()]);
    }

    /**
     * Create all the desired backends
     */
    private static void createBackends(BackendType ... backendTypes) {
        // Always replaced with a new map, so dispatchEvent and flush never see a null after init.
        instance.backends = new HashMap<>();

        if (backendTypes == null) {
            return;
        }

        for (BackendType t : backendTypes) {
            try {
                Backend b = AnalyticsEngine.createBackend(instance.context, t);
                // A null result, for ALL or an unlabeled type, is skipped silently. A failing type
                // is only logged.
                if (b != null) {
                    instance.backends.put(t, b);
                }
            } catch (BackEndInitializationException e) {
                FenravoLog.logWithThrowable(ERROR, "Failed to initialize backend.", e);
            }
        }
    }

    public static Backend createBackend(Context context, BackendType type) throws BackEndInitializationException{
        return createBackendWithId(context, type, null);
    }

    public static Backend createBackendWithId(Context context, BackendType type, String backendId) throws BackEndInitializationException{
        // Returns null instead of throwing for the ALL pseudo-type or a type with an empty label.
        if (type == BackendType.ALL || TextUtils.isEmpty(type.getClassName())) {
            return null;
        }
        return BaseBackend.createBackend(context, type.getClassName(), backendId);
    }

    private static void loadSettings(Context context) throws BackEndInitializationException{
        Properties settings = null;
        try {
            settings = PropertiesUtils.loadAssetProperties("FenravoKit.properties", instance.context);
        } catch (IOException e) {
            FenravoLog.logWithThrowable(ERROR, "Failed to open FenravoKit.properties property file", e);
        }

        // A missing properties file aborts init. The instance stays assigned with backends created
        // but the thread not started, so send() will queue events that are never processed.
        if (settings == null) {
            throw new BackEndInitializationException("Could not read assets/FenravoKit.properties");
        }

        // Sending and device ID default to on, and location defaults to off.
        boolean defaultSend = parseOptSetting(settings.getProperty("setting.sending.enabled"), OptType.OPT_DATA, true);
        boolean defaultLocation = parseOptSetting(
                settings.getProperty("setting.location.enabled"), OptType.OPT_LOCATION, false);
        boolean defaultDeviceId = parseOptSetting(
                settings.getProperty("setting.deviceId.enabled"), OptType.OPT_DEVICE_ID, true);

        instance.ratasUrl = settings.getProperty("setting.ratas.url");

        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored preferences override property defaults. The keys may have been renamed by
        // parseOptSetting just above, which is why this must run after it.
        instance.locationOptedIn = defaultPreferences.getBoolean(locationKey, defaultLocation);
        instance.dataOptedIn = defaultPreferences.getBoolean(sendingKey, defaultSend);
        instance.deviceIdOptedIn = defaultPreferences.getBoolean(deviceIdKey, defaultDeviceId);

        if (instance.deviceIdOptedIn) {
            instance.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        defaultPreferences.registerOnSharedPreferenceChangeListener(prefsListener);

        // The Looper exists only after start(). The worker is then posted once and loops inside
        // run() for the thread's lifetime.
        instance.start();       //we call Thread's start() method instead of worker's run()
        instance.handler = new Handler(instance.getLooper());
        instance.handler.post(instance.eventWorker);
        //Engine is now live, waiting for outside events.

        for (Backend b : instance.backends.values()) {
            if (b instanceof BaseBackend) {
                ((BaseBackend) b).setDeviceIdOptedIn(instance.deviceIdOptedIn);
            }
        }

        LocationCollector.initialize(instance.context);
        try {
            LocationCollector.getInstance().setListener(locationListener);
            LocationCollector.getInstance().setActive(instance.locationOptedIn);
        } catch (LocationCollector.LocationCollectorInitializationException e) {
            FenravoLog.logWithThrowable(ERROR, "Failed to initialize location collector", e);
        }

        // Needs ratasUrl and the opt flags loaded above.
        sendRatasData();
    }

    private static boolean parseOptSetting(String setting, OptType optType, boolean defaultValue) {

        // A property value is either a boolean default or, if it is not true or false in any case,
        // the name of the preferences key to use for that opt-in. A renamed key still uses the
        // hard-coded default. For example, "myKey" for sending makes sendingKey "myKey" with
        // default true.
        if (TextUtils.isEmpty(setting)) {
            return defaultValue;
        } else if (isBooleanString(setting)) {
            return Boolean.parseBoolean(setting);
        } else {
            if (optType == OptType.OPT_DATA) {
                sendingKey = setting;
            } else if (optType == OptType.OPT_LOCATION) {
                locationKey = setting;
            } else if (optType == OptType.OPT_DEVICE_ID) {
                deviceIdKey = setting;
            }
        }
        return defaultValue;    //if the setting was none of the above, fall back on default
    }

    private static boolean isBooleanString(String str) {
        Pattern p = Pattern.compile("true|false", Pattern.CASE_INSENSITIVE);
        return p.matcher(str).matches();
    }

    /**
     * If the engine has been properly initialized, sends the event to the target backends.
     * If not, logs an Error on the console. Non-obtrusive, doesn't affect application runtime.
     *
     * @param event AnalyticsEvent to be sent
     */
    public static void send(AnalyticsEvent event) {
        AnalyticsEngine.sendWithWait(event, false);
    }

    /**
     * If the engine has been properly initialized, sends the event to the target backends.
     * If not, logs an Error on the console. Non-obtrusive, doesn't affect application runtime.
     *
     * @param event AnalyticsEvent to be sent
     * @param synchronous in case you must block the current process while waiting for the engine
     *                    to process the event (for instance, if you need to send an event
     *                    just before exiting the application).
     */
    public static void sendWithWait(AnalyticsEvent event, boolean synchronous) {
        if (instance == null) {
            FenravoLog.log(ERROR, "Engine not initialized. Call init before send.");
            return;
        }
        //1. store the event to be handled (add to process queue)
        if (!instance.dataOptedIn) {
            FenravoLog.log(DEBUG, "Analytics engine opted out for sending events");
            return;
        }

        synchronized (eventQueue) {
            eventQueue.add(event);
        }

        //2. wake up worker to process it... (should ideally be the last entry in a send)
        synchronized (instance.eventWorker) {
            instance.eventWorker.notifyAll();
        }

        //3. in case this is a sync send, wait for queue to be processed
        if (synchronous) {
            synchronized (instance.eventWorker) {
                try {
                    /* wait timeout for 10 seconds */
                    instance.eventWorker.wait(10000);
                } catch (InterruptedException e) {
                    FenravoLog.logWithThrowable(ERROR, "Engine's synchronous wait interrupted",e);
                    Thread.currentThread().interrupt();
                }
                FenravoLog.log(DEBUG, "Synchronous send executed");
            }
        }
    }

    public static void setLogin(String loginId, LoginType loginType) {
        setLoginAndRefresh(loginId, loginType, true);
    }

    public static void setLoginAndRefresh(String loginId, LoginType loginType, boolean updateRatas) {
        // Throws if called before init. The values are also persisted so the next init restores
        // them.
        instance.loginId = loginId;
        instance.loginType = loginType;

        SessionStore.getInstance().setLoginId(loginId);
        SessionStore.getInstance().setLoginType(loginType);

        if (updateRatas) {
            sendRatasData();
        }
    }

    public static void setOptIns(boolean optValue, OptType ... optTypes) {
        if (optTypes == null) return;

        for (OptType optType : optTypes) {
            setOptIn(optType, optValue);
        }
    }

    /**
     * Assigns individual optIn values.
     * <p/>
     * Facilitates opting in or out for general data collection, location collection, and behavioral targeting.
     * Programmatically overrides values specified in the application properties.
     * Also stores the new opt-in values to application preferences.
     *
     * @param optType the type of opt-in
     * @param value   the new automatic opt-in setting
     */
    public static void setOptIn(OptType optType, boolean value) {

        if (optType == OptType.OPT_ALL) {
            setOptInAll(value);
            return;
        }

        if (optType == OptType.OPT_DATA
                && value == instance.dataOptedIn) {
            return;
        }

        // The flag is set before the opt event is sent, so an opt-in to data lets its own event
        // through. An opt-out to data still sends its event, because send checks the flag only
        // before it is cleared.
        setOptFlag(optType, value);

        String prefKey = getPrefKey(optType);
        if (TextUtils.isEmpty(prefKey)) return;

        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(instance.context);
        SharedPreferences.Editor editor = defaultPreferences.edit();
        editor.putBoolean(prefKey, value);
        editor.apply();

        // send opt event
        if (instance.dataOptedIn || optType == OptType.OPT_DATA) {
            sendOptEvent(optType, value);
        }

        if (optType == OptType.OPT_LOCATION) {
            setLocationCollection(value);
        }

        if (optType == OptType.OPT_DEVICE_ID) {
            // The device ID is read only while opted in. Setting it to null on opt-out keeps it
            // out of the next RATAS payload.
            instance.androidId = (value) ? Settings.Secure.getString(instance.context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
        }

        // RATAS is refreshed on any device-ID change and on location opt-out. Location opt-in is
        // picked up on the next send.
        if (optType == OptType.OPT_DEVICE_ID || (optType == OptType.OPT_LOCATION && !value)) {
            sendRatasData();
        }
    }

    private static void setOptInAll(boolean value) {
        List<OptType> types = new ArrayList<>(Arrays.asList(OptType.values()));
        types.remove(OptType.OPT_ALL);

        // On opt-in, data comes first so the later opt events are sent. On opt-out, data goes last
        // so location and device-ID opt-out events are sent before sending stops.
        if (!value) {
            Collections.reverse(types);
        }

        AnalyticsEngine.setOptIns(value, types.toArray(new OptType[types.size()]));
    }

    /**
     * Returns null for OPT_ALL, and setOptIn then skips persistence.
     */
    private static String getPrefKey(OptType optType) {
        String prefKey = null;
        if (optType == OptType.OPT_DATA) {
            prefKey = sendingKey;
        } else if (optType == OptType.OPT_LOCATION) {
            prefKey = locationKey;
        } else if (optType == OptType.OPT_DEVICE_ID) {
            prefKey = deviceIdKey;
        }
        return prefKey;
    }

    public enum OptType {
        OPT_DATA("all"),
        /**
         * Labels are sent in OptEvent. OPT_DATA is labelled "all", while OPT_ALL has an empty
         * label.
         */
        OPT_LOCATION("location"),
        OPT_DEVICE_ID("deviceid"),
        OPT_ALL("");

        String label;

        OptType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum LoginType {
        LOGIN_TYPE_NONE,
        /**
         * Persisted by ordinal in SessionStore. Reordering or inserting constants changes what
         * stored values map to.
         */
        LOGIN_TYPE_SHOGUN,
        LOGIN_TYPE_USERNAME,
        LOGIN_TYPE_GIGYA,
        LOGIN_TYPE_OTHER
    }

    public interface Callback {
        void onChanged(String key);
    }
}
