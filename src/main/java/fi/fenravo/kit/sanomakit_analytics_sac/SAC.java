/*
 * Turns analytics events into JSON payloads and sends them to the SAC collector URL, or stores
 * them in an SQLite-backed EventDatabase to send later. A call to send renews the session when it
 * has gone stale, filters content events by tracking mode, builds the event fields by dispatching
 * on the event's subtype, and wraps them in an envelope with library, app, device, user and id
 * sections. The envelope is then posted at once when the engine's flush interval is 0, and
 * otherwise stored. A delivered post also drains the store through flushQueue. The Context-taking
 * initialize must run before send or flush, because it creates the session id and the event store;
 * shutdown closes that store again.
 */
package fi.fenravo.kit.sanomakit_analytics_sac;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;

import app.analytics4.AnalyticsEngine;
import app.analytics4.AnalyticsEngine.LoginType;
import app.analytics4.events.AdEvent;
import app.analytics4.events.AdEvent.AdInfo;
import app.analytics4.events.AdEvent.AdItem;
import app.analytics.event.AnalyticsEvent;
import app.analytics4.events.ClickEvent;
import app.analytics4.events.ContentCategoryEvent;
import app.analytics4.events.ContentEvent;
import app.analytics4.events.ContentEvent.ActionType;
import app.analytics4.events.ContentViewEvent;
import app.analytics4.events.CustomEvent;
import app.analytics.event.OptEvent;
import app.analytics4.events.SearchEvent;
import app.analytics4.events.SectionEvent;
import app.analytics4.events.SocialEvent;
import app.analytics4.events.TypeEvent;

import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BaseBackend;
import fi.fenravo.kit.sanomakit_analytics_sac.events.EventPayload;
import fi.fenravo.kit.sanomakit_base.InitializationException;
import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_base.FenravoLog.LogLevel;
import fi.fenravo.kit.sanomakit_base.targeting.TargetingManager;
import fi.fenravo.kit.sanomakit_base.util.DeviceUtils;
import fi.fenravo.kit.sanomakit_base.util.LocationCollector;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to gather and send user behaviour data about an app to the SAC
 * backend.
 *
 */
public class SAC extends BaseBackend implements Backend {
    private static final String LOG_TAG = "KIT.SAC";

    private String site;
    private String siteId;
    /** A login id that replaces the backend's login id when set; nothing in the app sets it. */
    private String shogunId;
    /**
     * Decides whether the AndroidID and the advertising id appear in the device, user and ids
     * sections, and sets the marketingConsent custom parameter to "1" or "0". No method in this
     * class assigns it, so it keeps its starting value of false.
     */
    private boolean marketingConsent;
    /**
     * Only stored and logged; the public initialize always passes false.
     */
    private boolean strictMode;
    /** Where events are posted: the "collector_url" property, by default the backend on this machine. */
    private String collectorUrl;
    private String appVersion;
    private String deviceType;
    private String osVersion;
    private String manufacturer;
    private String androidId;
    private String screenSize;
    private String platform;
    /**
     * Random UUID sent as session_id on every event; send replaces it after 30 minutes without
     * activity.
     */
    private String sessionId;
    /**
     * Updated on every send call, including calls whose event is later rejected, so rejected
     * events still keep the session alive.
     */
    private long lastActivityTime;
    /**
     * Becomes null after shutdown, so initialize has to run again before send or flush is used.
     */
    private EventDatabase eventStore;
    /**
     * Together with lastSendTime, stops flushQueue from starting again while a flush is already
     * running.
     */
    private boolean sending = false;
    private long lastSendTime = 0l;
    /**
     * Makes sure the advertising id is requested from DeviceUtils at most once for the life of
     * this instance.
     */
    private boolean advertisingIdRequested = false;
    /**
     * The public initialize replaces this default with the value read from the properties file.
     */
    private TrackingMode trackingMode = TrackingMode.APPEAR;
    private Context context;

    public SAC() {
        super(BackendType.SAC.getPropertyFile());
    }

    /**
     * Initializes this backend from its properties file.
     *
     */
    @Override
    public Backend initialize(Context c) throws BackEndInitializationException {
        // Reads the property file named by BackendType.SAC; a null result means the file was not
        // found, and initialization is aborted.
        Properties props = loadProperties(c);

        if (props == null) {
            throw new BackEndInitializationException(getPropertyFile() + " could not be found.");
        }

        String site = props.getProperty("site");
        String siteId = props.getProperty("siteId");
        
        // Must be exactly APPEAR, DISAPPEAR or BOTH. Enum.valueOf throws IllegalArgumentException
        // for any other non-empty text, and an empty or missing value falls back to APPEAR.
        String trackingMode = props.getProperty("allowed_content_event_type");
        collectorUrl = props.getProperty("collector_url", "http://127.0.0.1:8089/json/sat20.json");

        initialize(
                c,
                site,
                siteId,
                TextUtils.isEmpty(trackingMode) ? TrackingMode.APPEAR : TrackingMode.valueOf(trackingMode),
                false
        );
        return this;
    }

    private void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    /**
     * This method initializes SAC backend.
     *
     */
    private void initialize(Context context,
                            String site,
                            String siteId,
                            TrackingMode trackingMode,
                            boolean strictMode) {
        this.context = context;
        this. site = site;
        this.siteId = siteId;
        this.trackingMode = trackingMode;

        appVersion = DeviceUtils.getAppVersionName(context);
        deviceType = "mobile";
        osVersion = Build.VERSION.RELEASE;
        manufacturer = Build.MANUFACTURER;
        // Read once here and sent later only when marketingConsent is true.
        androidId = android.provider.Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Records raw pixel dimensions, width first, for example "1080x2340".
        screenSize = metrics.widthPixels + "x" + metrics.heightPixels;

        platform = "android_device";

        // Each initialization starts a fresh session, and the last-activity clock starts from now.
        sessionId = UUID.randomUUID().toString();
        lastActivityTime = System.currentTimeMillis();

        eventStore = new EventDatabase(context);

        log(LOG_TAG, "SAC initialized successfully with:");
        log(LOG_TAG, "\tSite: " + site);
        log(LOG_TAG, "\tSite ID: " + siteId);
        log(LOG_TAG, "\tStrict mode: " + strictMode);

        setStrictMode(strictMode);
    }

    @Override
    public BackendType getType() {
        return BackendType.SAC;
    }

    /**
     * <p>This method builds the event payload from the analytics event given in as
     * parameter.
     *  </p>
     *
     * @throws JSONException If JSONObject creation fails in constructing the event object
     *                 building process.
     *
     */
    private JSONObject buildEventPayload(AnalyticsEvent event) throws JSONException {
        // Per-event fields: a local timestamp, an optional location, the fixed "app" channel and
        // the current session id. Envelope fields are added later by buildPayload.
        JSONObject payload = new JSONObject();
        payload.put("ts", currentTimestamp());

        JSONObject loc = buildLocationInfo();
        if (loc != null) {
            payload.put("location", loc);
        }

        payload.put("cha", "app");
        payload.put("session_id", sessionId);

        //End of main fields

        HashMap<String, Object> map = buildEventMap(event);

        log(LOG_TAG, "Created event map");

        // A null map means this event type has no SAC mapping (or is an ad Appear), so the whole
        // payload is dropped and send logs it and returns.
        if (map == null) {
            return null;
        }

        // Copies the type-specific fields onto the payload. JSONObject.put with a null value
        // removes the key, so a null field such as a missing content id is simply left out.
        for (String key : map.keySet()) {
            log(LOG_TAG, key + ":" + map.get(key));
            payload.put(key, map.get(key));
        }

        payload.put("custom", buildCustomParams(event));

        return payload;
    }

    private HashMap<String, Object> buildEventMap(AnalyticsEvent event) {
        HashMap<String, Object> map;

        // The ContentEvent subtypes are checked before the other event types. A ContentEvent of
        // any other subtype gets no mapping and returns null.
        if (event instanceof ContentEvent) {
            ContentEvent contentEvent = (ContentEvent) event;
            if (contentEvent instanceof ContentViewEvent) {
                map = contentViewMap((ContentViewEvent) event);
            } else if (contentEvent instanceof AdEvent) {
                map = adEventMap((AdEvent) event);
            } else if (contentEvent instanceof SectionEvent) {
                map = sectionEventMap((SectionEvent) event);
            } else if (contentEvent instanceof ContentCategoryEvent) {
                map = contentEventMap((ContentCategoryEvent) event);
            } else {
                return null;
            }
        } else if (event instanceof SocialEvent) {
            map = socialEventMap((SocialEvent) event);
        } else if (event instanceof SearchEvent) {
            map = searchEventMap((SearchEvent) event);
        } else if (event instanceof ClickEvent) {
            map = clickEventMap((ClickEvent) event);
        } else if (event instanceof TypeEvent) {
            map = typeEventMap((TypeEvent) event);
        } else if (event instanceof CustomEvent) {
            map = customEventMap((CustomEvent) event);
        } else if (event instanceof OptEvent) {
            map = targetEventMap((OptEvent) event);
        } else if (event instanceof EventPayload) {
            map = eventPayloadMap((EventPayload) event);
        } else {
            return null;
        }

        return map;
    }

    private JSONObject buildAppInfo() throws JSONException {
        JSONObject app = new JSONObject();
        app.put("sit", site);
        app.put("id", siteId);
        app.put("ver", appVersion);

        return app;
    }

    private JSONObject buildDeviceInfo() throws JSONException {
        JSONObject device = new JSONObject();
        JSONObject os = new JSONObject();
        os.put("name", "Android");
        os.put("ver", osVersion);
        os.put("family", "linux");
        os.put("device", Build.MODEL);
        os.put("manufacturer", manufacturer);

        device.put("type", deviceType);
        device.put("os", os);
        if (marketingConsent) {
            device.put("uniqID", androidId);
        }

        device.put("screen", screenSize);
        device.put("lang", Locale.getDefault().toString());
        return device;
    }

    private JSONObject buildLibraryInfo() throws JSONException {
        JSONObject lib = new JSONObject();
        // Library version and topic are fixed strings sent in every envelope's "sac" section.
        lib.put("lib_ver", "0.9");
        lib.put("topic", "sat20-fenravo");
        return lib;
    }

    private String currentTimestamp() {
        // Z appends the numeric zone offset, such as +0200, to a millisecond-precision local time.
        // The US locale is used so the digits are always ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ",
                Locale.US);

        return sdf.format(new Date());
    }

    private JSONObject buildUserInfo() throws JSONException {
        JSONObject dev;
        JSONObject user = new JSONObject();
        String id = null;
        String type = null;

        // Here the login id is always MD5-hashed, whatever the login type, unlike in
        // hashedLoginId, which leaves Gigya ids as they are.
        if (!TextUtils.isEmpty(loginId)) {
            id = hashString(loginId);
            log(LOG_TAG, "Crypted login id =" + id);
        } else {
            log(LOG_TAG, "login id doesn't exist");
        }

        // A login type other than SHOGUN or OTHER leaves type null, and JSONObject.put then leaves
        // "type" out of the login object.
        switch (loginType) {
            case LOGIN_TYPE_SHOGUN:
                type = "shogun";
                break;
            case LOGIN_TYPE_OTHER:
                type = "other";
                break;
            default:
                break;
        }

        // A non-null shogunId overrides both the hashed login id and the type.
        if (shogunId != null) {
            id = shogunId;
            type = "shogun";
        }

        JSONObject login = new JSONObject();
        login.put("type", type);
        login.put("id", id);

        // The login object is attached only when loginId is non-empty. When only shogunId is set,
        // the user section holds just "dev".
        if (!TextUtils.isEmpty(loginId)) {
            user.put("login", login);
        }

        dev = new JSONObject();
        dev.put("type", platform);
        if (marketingConsent) {
            dev.put("id", androidId);
        }
        user.put("dev", dev);

        return user;
    }

    private JSONObject buildLocationInfo() throws JSONException {
        JSONObject loc = null;
        try {
            // Location is added only while the shared LocationCollector is active and has a fix.
            // If the collector is not initialized, the event is simply sent without a location.
            if (LocationCollector.getInstance().isActive()) {
                Location lastLoc = LocationCollector.getInstance().getLastLocation();
                if (lastLoc != null) {
                    loc = new JSONObject();
                    loc.put("lat", lastLoc.getLatitude());
                    loc.put("lng", lastLoc.getLongitude());
                    loc.put("acc", lastLoc.getAccuracy());
                }
            }
        } catch (LocationCollector.LocationCollectorInitializationException lcie) {
            //Ignore
        }

        return loc;
    }

    private JSONArray buildIdsArray() throws JSONException {
        JSONArray ids = new JSONArray();

        // Both values are computed first so that shogunId can override them. They are discarded if
        // there is no marketing consent.
        String id = hashedLoginId();
        String type = loginTypeName();

        if (shogunId != null) {
            id = shogunId;
            type = "shogun";
        }

        // Without consent the array is sent empty, so no login, device or advertising id leaves
        // the device.
        if (!marketingConsent) {
            return ids;
        }

        // Entries are written in a fixed order: login id if one exists, then AndroidID, then the
        // advertising id if available. A missing login id drops only the first entry.
        if (id != null) {
            JSONObject idObj = new JSONObject();
            idObj.put("type", type);
            idObj.put("id", id);
            ids.put(idObj);
        }

        JSONObject devId = new JSONObject();
        devId.put("id", androidId);
        devId.put("type", "AndroidID");
        ids.put(devId);

        JSONObject advertisingIdInfo = buildAdvertisingIdInfo();
        if (advertisingIdInfo != null) {
            ids.put(advertisingIdInfo);
        }

        return ids;
    }

    private JSONObject buildAdvertisingIdInfo() throws JSONException {
        try {
            // Takes FenravoKit's cached value first. Only when that value is null is the
            // advertising id fetched through DeviceUtils, and only on the first such attempt.
            String advertisingId = FenravoKit.getInstance().getVersion();

            // A missing advertising id is fetched at most once per instance. After that first
            // attempt, only the value held by FenravoKit is used.
            if (advertisingId == null && !advertisingIdRequested) {
                advertisingIdRequested = true;
                advertisingId = DeviceUtils.getAdvertisingId(FenravoKit.getInstance().getContext());
            }

            if (advertisingId != null) {
                JSONObject id = new JSONObject();
                id.put("id", advertisingId);
                id.put("type", "AndroidAdvertisingID");
                return id;
            }
        } catch (InitializationException ie) {
            FenravoLog.logWithThrowable(LogLevel.ERROR, "Failed to get AdvertisingId for SAC.", ie);
        }

        return null;
    }

    private String hashedLoginId() {
        String id;

        if (!TextUtils.isEmpty(loginId)) {
            // Gigya ids are sent as they are; every other login type is sent as an MD5 hex digest.
            if (loginType != LoginType.LOGIN_TYPE_GIGYA) {
                id = hashString(loginId);
            } else {
                id = loginId;
            }
            log(LOG_TAG, "Crypted login id =" + id);
        } else {
            id = null;
            log(LOG_TAG, "login id doesn't exist");
        }
        return id;
    }

    private String loginTypeName() {
        String type = null;
        // Any login type other than these three gives null, so the "type" key is left out of the
        // ids entry.
        if (loginType == LoginType.LOGIN_TYPE_SHOGUN) {
            type = "shogun";
        } else if (loginType == LoginType.LOGIN_TYPE_OTHER) {
            type = "other";
        } else if (loginType == LoginType.LOGIN_TYPE_GIGYA) {
            type = "gigya";
        }
        return type;
    }

    private JSONArray buildCustomParams(AnalyticsEvent event) {
        // EventPayload events supply their own parameter array. They therefore get no
        // marketingConsent entry and no merged values.
        if (event instanceof EventPayload) {
            return ((EventPayload) event).toJsonArray();
        }

        JSONArray params = new JSONArray();

        try {
            // For every other event type the first custom parameter is the consent flag, sent as
            // the string "1" or "0".
            JSONObject consent = new JSONObject();
            consent.put("key", "marketingConsent");
            consent.put("value", marketingConsent ? "1" : "0");
            params.put(consent);
        } catch (JSONException je) {
            FenravoLog.logWithThrowable(LogLevel.ERROR,
                    "Failed to add marketingConsent to custom parameters.", je);
        }

        // Each merged value for the SAC backend becomes a {"key","value"} object. A failure on one
        // entry is logged and skips only that entry.
        Map<String, String> eventParams = event.getMergedValues(BackendType.SAC);
        if (eventParams != null && !eventParams.isEmpty()) {
            for (Map.Entry<String, String> e : eventParams.entrySet()) {
                try {
                    JSONObject p = new JSONObject();
                    p.put("key", e.getKey());
                    p.put("value", e.getValue());
                    params.put(p);
                } catch (JSONException je) {
                    FenravoLog.logWithThrowable(LogLevel.ERROR, "Failed to create custom parameter map.", je);
                }
            }
        }
        return params;
    }

    /**
     * Builds the payload for the given event and sends or queues it. This method should
     * never be called by the application developers directly.
     *
     */
    @Override
    public void send(AnalyticsEvent event) throws JSONException {

        // Session timeout is 30 minutes of inactivity. For example, with last activity at 10:00,
        // an event at 10:31 gets a new session id, while one at 10:29 keeps the old id.
        if (System.currentTimeMillis() > lastActivityTime + (30 * 60 * 1000)) {
            sessionId = UUID.randomUUID().toString();
        }
        lastActivityTime = System.currentTimeMillis();

        if (!acceptsEvent(event)) {
            return;
        }

        // APPEAR mode drops content events whose action is Disappear, and DISAPPEAR mode drops
        // those whose action is Appear. Other actions such as Click pass in both modes, and BOTH
        // drops none.
        if (event instanceof ContentEvent && trackingMode != TrackingMode.BOTH) {
            ActionType interesting = (trackingMode == TrackingMode.APPEAR)
                    ? ActionType.Disappear : ActionType.Appear;

            ContentEvent contentEvent = (ContentEvent) event;
            if (contentEvent.getActionType() == interesting) {
                return;
            }
        }

        JSONObject evt = buildEventPayload(event);
        if (evt == null) {
            log(LOG_TAG, "event object is null, not sending: " + event);
            return;
        }
        JSONArray events = new JSONArray();
        events.put(evt);
        // The envelope holds a single event here. Stored envelopes are later resent one by one,
        // each as its own request.
        JSONObject payload = buildPayload(events);

        Request.Builder builder = new Request.Builder().url(collectorUrl);
        // The User-Agent header is added only when the engine's targeting client exists and
        // returns a non-empty value.
        TargetingManager userAgentInfo = AnalyticsEngine.getInstance().getRatasClient();
        String userAgent = userAgentInfo != null ? userAgentInfo.getUserAgent() : null;
        if (!TextUtils.isEmpty(userAgent)) {
            builder.addHeader("User-Agent", userAgent);
        }

        sendRequest(builder, payload, false);
    }

    private JSONObject buildPayload(JSONArray events) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("sac", buildLibraryInfo());
        payload.put("app", buildAppInfo());
        payload.put("device", buildDeviceInfo());

        if (!TextUtils.isEmpty(loginId) || !TextUtils.isEmpty(shogunId)) {
            payload.put("user", buildUserInfo());
        }

        payload.put("ids", buildIdsArray());

        payload.put("events", events);

        payload.put("sent_ts", currentTimestamp());

        return payload;
    }
    
    private void sendRequest(Request.Builder builder, JSONObject payload, boolean attemptedFlush) throws JSONException {
    	// A flush interval of 0 means the envelope is sent at once. attemptedFlush forces an
    	// immediate send when the store has refused the envelope.
    	if ((AnalyticsEngine.getFlushInterval() == 0) || attemptedFlush) {
			// 200 counts as delivered and triggers a flush, so any stored backlog is sent after a
			// successful live request.
			if (sendRequest(builder, payload) == 200) {
		    	flush();
		    } else {
		    	// The failed envelope is stored without sent_ts; flushQueue stamps a fresh sent_ts
		    	// each time the envelope is actually resent.
		    	payload.remove("sent_ts");
    			queueEvent(builder, payload);
		    }
		} else {
			queueEvent(builder, payload);
		}
    }

    private void queueEvent(Request.Builder builder, JSONObject payload) throws JSONException {
        // saveEvent returns -1 when the store could not keep the envelope. The envelope is then
        // re-stamped and sent immediately instead.
        if (eventStore.saveEvent(payload) == -1) {
        	payload.put("sent_ts", currentTimestamp());
        	sendRequest(builder, payload, true); // Store could not take the event, so send it on its own.
        }
    }

    /**
     * Sends the queued events. This method should never be called by the application
     * developers directly.
     *
     */
    @Override
    public void flush() {
        flushQueue();
    }

    private void flushQueue() {
    	// Skip while a flush has been marked as running for less than two minutes
    	if (sending && System.currentTimeMillis() < lastSendTime + 120000) {
    		return;
    	}
    	
        sending = true;
        
        lastSendTime = System.currentTimeMillis();

        // Each pair holds a stored row id and its envelope; the row id is used to delete the row
        // once delivery succeeds.
        List<Pair<Integer, JSONObject>> events = eventStore.loadEvents();

        if (events != null && !events.isEmpty()) {

            for (Pair<Integer, JSONObject> pair : events) {
                Request.Builder builder = new Request.Builder().url(collectorUrl);
                try {
                    pair.second.put("sent_ts", currentTimestamp());
                } catch (JSONException je) {
                    FenravoLog.logWithThrowable(LogLevel.ERROR, "Failed to create timestamp.", je);
                }
                // Only envelopes answered with 200 are deleted. Failed ones stay in the store and
                // are retried on the next flush.
                if (sendRequest(builder, pair.second) == 200) {
                    eventStore.deleteEvent(pair.first);
                }
            }

            // The flag is cleared on both branches so the next flush can run without waiting out
            // the two-minute window.
            sending = false;
        } else {
            log(LOG_TAG, "Queue is empty");
            sending = false;
        }
    }

    /**
     * Closes the event store and shuts the backend down.
     *
     */
    @Override
    public void shutdown() {
        // The store is closed once and the field set to null, so a second shutdown skips the
        // close.
        SQLiteOpenHelper store = eventStore;
        if (store != null) {
            store.close();
            eventStore = null;
        }

        super.shutdown();
    }

    private String hashString(String s) {
        if (s == null) {
            return null;
        }

        try {
            log(LOG_TAG, "Original string: " + s);

            // Produces the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters. Any
            // exception returns the input unchanged instead of a hash.
            byte[] bytes = s.getBytes("UTF-8");
            log(LOG_TAG, "Bytes: " + Arrays.toString(bytes));

            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytes);

            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0x100 forces three hex digits so that leading zeros survive. For
                // example, byte 0x0A gives "10a" and substring(1,3) gives "0a"; byte -1 gives
                // "1ff" and then "ff".
                result.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }

            log(LOG_TAG, "Hash: " + Arrays.toString(digest));
            log(LOG_TAG, "Final hash: " + result.toString());

            return result.toString();
        } catch (Exception e) {
            log(LOG_TAG, "Hashing failed for string " + s + ", " + e.getMessage());
        }

        return s;
    }

    private HashMap<String, Object> socialEventMap(SocialEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", "social");
        map.put("action", event.getAction());
        map.put("network", event.getNetwork());
        JSONArray arr = new JSONArray();
        // The category path is joined with "/" into a single entry of the "cat" array; a null or
        // empty path becomes "".
        arr.put(joinPath(event.getCategory()));
        map.put("cat", arr);
        map.put("cid", event.getContentId());

        return map;
    }

    private HashMap<String, Object> searchEventMap(SearchEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", "search");
        map.put("terms", event.getTerms());
        // Unlike the other mappings, the search category is put into the array unchanged, without
        // joinPath, and only when it is non-null.
        if (event.getCategory() != null) {
            JSONArray arr = new JSONArray();
            arr.put(event.getCategory());
            map.put("cat", arr);
        }

        return map;
    }

    private HashMap<String, Object> clickEventMap(ClickEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", "click");
        map.put("url", event.getUrl());

        return map;
    }

    private HashMap<String, Object> contentViewMap(ContentViewEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Both Appear and Disappear map to "content", so the action survives only in how send
        // filtered the event.
        map.put("type", actionTypeName(event.getActionType()));
        map.put("time", event.getTime());
        JSONArray arr = new JSONArray();
        arr.put(joinPath(event.getCategory()));
        map.put("cat", arr);
        map.put("cid", event.getContentId());

        return map;
    }

    private HashMap<String, Object> adEventMap(AdEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        String type = "";

        // Appear returns null, so ad appearances are never sent. Disappear becomes "ad_view" with
        // a time, and Click becomes "ad_click". Any other action keeps the empty type.
        switch (event.getActionType()) {
            case Appear:
                return null;
            case Disappear:
                type = "ad_view";
                map.put("time", event.getTime());
                break;
            case Click:
                type = "ad_click";
                break;
        }

        map.put("type", type);
        JSONArray arr = new JSONArray();
        arr.put(joinPath(event.getCategory()));
        map.put("cat", arr);

        if (event.getContentId() != null) {
            map.put("cid", event.getContentId());
        }

        AdInfo adInfo = event.getAdInfo();
        JSONObject adJson = new JSONObject();

        try {
            adJson.put("camp", adInfo.campaign);
            adJson.put("crea", adInfo.creative);
            // Written as width x height using US digits, for example 300 and 250 give "300x250".
            adJson.put("size", String.format(Locale.US, "%dx%d", adInfo.width, adInfo.height));
            adJson.put("ab", adInfo.abTest);

            JSONArray items = new JSONArray();

            for (AdItem adItem : adInfo.items) {
                JSONObject item = new JSONObject();
                item.put("shop", adItem.shop);
                JSONArray cat = new JSONArray();
                cat.put(adItem.category);
                item.put("cat", cat);
                item.put("sku", adItem.sku);
                item.put("clicked", adItem.clicked);
                items.put(item);
            }

            // The "items" key is added only when there is at least one item.
            if (items.length() > 0) {
                adJson.put("items", items);
            }
        } catch (JSONException je) {
            FenravoLog.logWithThrowable(LogLevel.ERROR, "Failed to create ad info.", je);
        }

        map.put("ad", adJson);

        return map;
    }

    private HashMap<String, Object> contentEventMap(ContentCategoryEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", "content");
        JSONArray arr = new JSONArray();
        arr.put(joinPath(event.getCategory()));
        map.put("cat", arr);
        map.put("time", event.getTime());

        return map;
    }

    private String actionTypeName(ActionType actionType) {
        String typeName = null;

        // Actions not listed here leave the name null, and the "type" key is then left out of the
        // payload.
        switch(actionType) {
            case Appear:
            case Disappear:
                typeName = "content";
                break;
            case Click:
                typeName = "click";
                break;
            case Save:
                typeName = "save";
                break;
            case Fav:
                typeName = "fav";
                break;
            case ScrollDepth:
                typeName = "scrolldepth";
                break;
        }

        return typeName;
    }

    private HashMap<String, Object> typeEventMap(TypeEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", event.getType());

        return map;
    }
    
    private HashMap<String, Object> targetEventMap(OptEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", event.getKey());
        map.put("target", event.getValue());

        return map;
    }

    private HashMap<String, Object> eventPayloadMap(EventPayload event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", event.getEventType());

        return map;
    }

    private HashMap<String, Object> customEventMap(CustomEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", "custom_event");

        return map;
    }

    private HashMap<String, Object> sectionEventMap(SectionEvent event) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        String typeName;
        // Front-page sections are sent as "fro" with no category. Other sections are sent as
        // "content" with the path prefixed by "section/": {"news","sports"} gives
        // "section/news/sports", and an empty section gives "section/".
        if (event.isFro()) {
            typeName = "fro";
        } else {
            typeName = "content";
        }

        map.put("type", typeName);
        map.put("time", event.getTime());

        if (!event.isFro()) {
            JSONArray arr = new JSONArray();
            String[] section = event.getSection();
            arr.put("section/" + joinPath(section));
            map.put("cat", arr);
        }

        return map;
    }

    private String joinPath(String[] elements) {
        // A null or empty array gives "" rather than null, so callers always have a string to put
        // into "cat". {"a","b"} gives "a/b".
        if (elements == null || elements.length < 1) {
            return "";
        }

        return TextUtils.join("/", elements);
    }

    /**
     * Defines the content event types sent to SAC.
     */
    public enum TrackingMode {
        /**
         * APPEAR keeps Appear content events and drops Disappear ones, DISAPPEAR does the reverse,
         * and BOTH keeps both; this is also the value read from the allowed_content_event_type
         * property.
         */
        APPEAR, DISAPPEAR, BOTH;
    }
}
