/*
 * Fetches targeting key-value pairs over HTTP and hands them to a listener, repeating the request
 * every two hours. requestTargeting clears any pending refresh, starts a KeyValueFetchTask with
 * the given arguments, stores those arguments and posts a RetryRequestTask. That task calls
 * requestTargeting again with the stored values, which keeps the cycle going. The fetch task
 * builds the URL from the base URL, the id, the flags and the location, and puts id and flag
 * cookies into a cookie manager shared with the HTTP client. It parses the JSON reply and delivers
 * each entry to the listener on the main thread.
 */
package fi.fenravo.kit.sanomakit_base.targeting;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fi.fenravo.kit.sanomakit_base.InitializationException;
import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_base.network.HttpClientFactory;
import fi.fenravo.kit.sanomakit_base.util.DeviceUtils;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetingManager {

  /**
   * These fields keep the arguments of the latest requestTargeting call so RetryRequestTask can
   * replay them; they are written only after the fetch task has been started.
   */
  String baseUrl;
  String shogunId;
  String androidId;
  Location location;
  KeyValueListener listener;
  String[] targetingFlags;

  private OkHttpClient httpClient;
  private String userAgent;
  private Handler handler;
  private Runnable refreshTask;
  /**
   * Delay between the end of one requestTargeting call and the replayed request: two hours.
   */
  private final long refreshIntervalMillis = TimeUnit.HOURS.toMillis(2l);
  /**
   * Set on the outer instance, so DeviceUtils is asked for the advertising id at most once per
   * manager, even across refreshes.
   */
  private boolean advertisingIdRequested = false;

  /**
   * Every request's client uses this manager, so cookies added to its store before a call are sent
   * with that call and keep persisting for later ones.
   */
  private CookieManager cookieManager;

  public TargetingManager() {
    // Uses the main looper, so the replayed request starts on the main thread, where
    // AsyncTask.execute must be called.
    handler = new Handler(Looper.getMainLooper());
    refreshTask = new RetryRequestTask(this);
    cookieManager = new CookieManager();
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    httpClient = HttpClientFactory.createClientWithCookies(cookieManager);
  }

  public String getUserAgent() {
    return userAgent;
  }

  public interface KeyValueListener {
    void onKeyValue(String key, String value);
  }

  /**
   * Removes every pending callback on this manager's handler first, so repeated calls never stack
   * several refresh tasks; only the newly posted one remains.
   */
  public void requestTargeting(
      String baseUrl,
      String shogunId, String androidId, Location location,
      KeyValueListener listener,
      String... targetingOptions) {
    // Don't want any pending task to be running. Let's remove callbacks if any.
    handler.removeCallbacksAndMessages(null);

    // Each call gets its own task with its own copy of the arguments, because an AsyncTask
    // instance can run only once.
    KeyValueFetchTask task = new KeyValueFetchTask();
    task.setShogunId(shogunId);
    task.setAndroidId(androidId);
    task.setLocation(location);
    task.setListener(listener);
    task.setBaseUrl(baseUrl);
    task.setTargetingFlags(targetingOptions);
    task.execute();

    // Remember the arguments for the periodic refresh
    this.baseUrl = baseUrl;
    this.shogunId = shogunId;
    this.androidId = androidId;
    this.location = location;
    this.listener = listener;
    this.targetingFlags = targetingOptions;

    // Posting after storing the arguments means the replay sees this call's values.
    handler.postDelayed(refreshTask, refreshIntervalMillis);
  }

  /**
   * The short codes are the strings callers pass as targeting flags.
   */
  public enum TargetingType {

    /**
     * Only the "bt" code changes the URL path; every flag goes into the FenravoOO cookie.
     */
    BEHAVIORAL_TARGETING("bt"), LOCATION("loc1");

    private String shortCode;

    TargetingType(String shortCode) {
      this.shortCode = shortCode;
    }

    public String getShortCode() {
      return shortCode;
    }
  }

  /**
   * Fetches key-value pairs from ratas service and notifies listener about the result.
   */
  private class KeyValueFetchTask extends AsyncTask<Object, Integer, Map<String, String>> {

    /**
     * Volatile because the setters run on the calling thread while doInBackground reads the values
     * on a worker thread.
     */
    private volatile String baseUrl;
    private volatile String androidId;
    private volatile String shogunId;
    private volatile Location location;
    private volatile KeyValueListener listener;
    private volatile String[] targetingFlags;

    KeyValueFetchTask() { }

    public void setListener(KeyValueListener listener) {
      this.listener = listener;
    }

    public void setShogunId(String shogunId) {
      this.shogunId = shogunId;
    }

    public void setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
    }

    public void setAndroidId(String id) {
      this.androidId = id;
    }

    @Override
    protected Map<String, String> doInBackground(Object... params) {
      // With no base URL no request is made and null is returned, so onPostExecute notifies
      // nobody.
      if (TextUtils.isEmpty(baseUrl)) {
        FenravoLog.log(FenravoLog.LogLevel.WARNING, "RATAS URL is empty. Won't perform RATAS calls.");
        return null;
      }

      StringBuilder sb = new StringBuilder(baseUrl);
      if (!baseUrl.endsWith("/")) {
        sb.append("/");
      }

      // Behavioral targeting is on when any flag equals "bt".
      boolean bt = false;
      for (String option : targetingFlags) {
        if (TargetingType.BEHAVIORAL_TARGETING.getShortCode().equals(option)) {
          bt = true;
        }
      }

      // An anonymous path is used when there is no id or when "bt" is present; for example, base
      // "r" gives "r/-/-", and otherwise id "abc" gives "r/shogun/abc".
      if (shogunId == null || bt) {
        sb.append("-");
        sb.append("/");
        sb.append("-");
      } else {
        sb.append("shogun");
        sb.append("/");
        sb.append(shogunId);
      }

      // The location adds a query, for example "?lat=1.5&long=2.5", appended after the path.
      if (location != null) {
        sb.append("?");
        sb.append("lat=");
        sb.append(location.getLatitude());
        sb.append("&");
        sb.append("long=");
        sb.append(location.getLongitude());
      }

      Request.Builder builder = new Request.Builder()
          .url(sb.toString());

      URI uri = null;

      // A URI is needed only as the cookie-store key; if parsing fails, no cookies are added, but
      // the request still goes out.
      try {
        uri = new URI(sb.toString());
      } catch (URISyntaxException e) {
        FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, e.getLocalizedMessage(), e);
      }

      // The id cookies are added only when an Android id was given.
      if (uri != null && androidId != null) {
        addCookies(uri, cookieManager);
      }

      if (uri != null) {
        // All flags are joined with commas into one cookie value; an empty flag array gives an
        // empty value.
        final String value = TextUtils.join(",", targetingFlags);
        cookieManager.getCookieStore().add(uri, new HttpCookie("FenravoOO", value));
      }

      if (userAgent != null) {
        builder.addHeader("User-Agent", userAgent);
      }

      Request request = builder.build();
      Response response;
      Map<String, String> result = null;
      // Any exception from logging, executing or parsing is logged and leaves the result null, so
      // the listener is then not called.
      try {
        logRequest(request);
        Call call = httpClient.newCall(request);
        response = FirebasePerfOkHttpClient.execute(call);
        result = handleResponse(request, response);
      } catch (Exception e) {
        FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, e.getLocalizedMessage(), e);
      }
      return result;
    }

    public void setLocation(Location location) {
      this.location = location;
    }

    public void setTargetingFlags(String[] targetingFlags) {
      this.targetingFlags = targetingFlags;
    }

    /**
     * Logs headers and the URL only when the kit's debug flag is set.
     */
    private void logRequest(Request request) {
      if (!FenravoKit.debug) {
        return;
      }
      if (request.headers() != null) {
        for (String header : request.headers().names()) {
          FenravoLog.log(FenravoLog.LogLevel.DEBUG, "Setting header: " + header + "=" + request.headers().get(header));
        }
      }
      FenravoLog.log(FenravoLog.LogLevel.DEBUG, "Executing url: " + request.url());
    }

    /**
     * Returns the parsed map for a successful status; for a failed status, no response, or a
     * failed body read, it logs and returns null.
     */
    private Map<String, String> handleResponse(Request request, Response response) {
      if (response != null && response.isSuccessful()) {
        FenravoLog.log(FenravoLog.LogLevel.DEBUG, "Got response " + response);
        try {
          return parseResponse(response.body().string());
        } catch (IOException e) {
          FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, e.getLocalizedMessage(), e);
        }
      } else {
        String fullResponse = response == null ? "No response for request: " + request.toString() : response.toString();
        FenravoLog.log(FenravoLog.LogLevel.ERROR, "Failed to get response: " + fullResponse);
      }
      return null;
    }

    /**
     * The advertising id is read from the kit's stored value first; only if that is null and it
     * has not been asked for yet is it fetched from the device and saved back, and it becomes a
     * cookie when one is found.
     */
    private void addCookies(URI uri, CookieManager cookieManager) {
      cookieManager.getCookieStore().add(uri, new HttpCookie("AndroidID", androidId));
      try {
        String advertisingId = FenravoKit.getInstance().getVersion();
        if (advertisingId == null && !advertisingIdRequested) {
          advertisingIdRequested = true;
          advertisingId = DeviceUtils.getAdvertisingId(FenravoKit.getInstance().getContext());
        }
        if (advertisingId != null) {
          FenravoKit.getInstance().setVersion(advertisingId);// saving advertising id
          cookieManager.getCookieStore().add(uri, new HttpCookie("AndroidAdvertisingID", advertisingId));
        }
      } catch (InitializationException e) {
        FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, e.getLocalizedMessage(), e);
      }
    }

    /**
     * Always returns a map, possibly empty, for a readable body.
     */
    private Map<String, String> parseResponse(String response) {
      // Parse the response and store it into targetingMap
      HashMap<String, String> targetingMap = new HashMap<>();
      try {
        // See if that is in ratas format
        Gson gson = new GsonBuilder().create();
        RatasResponse ratasResponse = gson.fromJson(response, RatasResponse.class);

        // If the body has a non-empty "a" object, all of it is folded into one "adkv" entry;
        // otherwise the top-level keys are copied as they are.
        if (ratasResponse != null && ratasResponse.getKeyValues() != null && !ratasResponse.getKeyValues().isEmpty()) {
          // It is, let's process as ratas
          addAdKeyValues(ratasResponse.getKeyValues(), targetingMap);

        } else {
          // If not, then assume it's simple
          parseJsonInto(response, targetingMap);

        }
      } catch (Exception e) {

        // If not, then assume it's simple
        FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, e.getLocalizedMessage(), e);
        // A body that Gson cannot read falls back to the plain top-level parse.
        parseJsonInto(response, targetingMap);
      }


      return targetingMap;
    }

    /**
     * Joins the pairs as key=value with semicolons; for example, {"x":"1","y":"2"} becomes adkv
     * "x=1;y=2", in the map's iteration order.
     */
    private void addAdKeyValues(Map<String, String> map, HashMap<String, String> targetingMap) {
      if (map != null && !map.isEmpty()) {
        List<String> kvList = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
          kvList.add(entry.getKey() + "=" + entry.getValue());
        }
        targetingMap.put("adkv", TextUtils.join(";", kvList));
      }
    }

    /**
     * Assuming it's simple json, i.e. {"key": "value"}, parse all config keys at top level
     * to targetingMap.
     */
    private void parseJsonInto(String response, HashMap<String, String> targetingMap) {
      // If reading a key fails partway, the entries already added stay in the map.
      try {
        JSONObject jsonObj = new JSONObject(response);
        Iterator<String> keys = jsonObj.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          String value = jsonObj.getString(key);
          targetingMap.put(key, value);
        }
      } catch (JSONException e) {
        FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, e.getLocalizedMessage(), e);
      }
    }

    /**
     * Runs on the main thread, calling the listener once per entry; a null map or a null listener
     * means no calls.
     */
    @Override
    protected void onPostExecute(Map<String, String> stringStringMap) {
      if (listener != null && stringStringMap != null) {
        for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
          listener.onKeyValue(entry.getKey(), entry.getValue());
        }
      }
    }
  }
}
