package fi.fenravo.kit.sanomakit_base.consent;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_base.network.HttpClientFactory;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Use this class to update consent data to
 * shared preferences using {@link #initialize(Context)}.
 */
public class Initializer {
  private ConsentStorage storage;
  /**
   * Three days, 259,200,000 ms. Also returned as the elapsed time when no update time is stored,
   * which makes consent count as stale.
   */
  private static final long updateIntervalMillis = TimeUnit.DAYS.toMillis(3l);
  /**
   * Created on the first getInstance call; initialize must run before other methods, since storage
   * is null until then.
   */
  private static Initializer instance;

  private Initializer() { }

  public static Initializer getInstance() {
    if (instance == null) {
      instance = new Initializer();
    }
    return instance;
  }

  /**
   * Entry point for getting initialized
   * @param context
   */
  public void initialize(Context context) {
    // Each call creates new storage, which registers one more preference change listener.
    storage = new ConsentStorage(context);
    // With IAB off, stored consent is cleared and no update is scheduled.
    if (storage.isUseIab()) {
      refreshConsent(false);
    } else {
      resetConsent();
    }
  }

  void refreshConsent(boolean force) {
    // force skips the freshness check; otherwise fresh consent only sets a timer for the rest of
    // the interval.
    if (force || !isConsentFresh()) {
      // The download blocks, so it runs on the AsyncTask executor rather than the calling thread.
      AsyncTask.execute(new ConsentUpdateTask(this));
    } else {
      scheduleNextUpdate();
    }
  }

  void applyConsentInfo(ConsentInfo consentInfo) {
    if (consentInfo == null) {
      FenravoLog.log(FenravoLog.LogLevel.ERROR, "ConsentInfo is not available.");
      return;
    }
    // Stored before the string check, so a response without a consent string still restarts the
    // interval.
    storage.setLastUpdateTime(new Date());
    if (TextUtils.isEmpty(consentInfo.getConsentString())) {
      FenravoLog.log(FenravoLog.LogLevel.ERROR, "Consent string is not available in ConsentInfo.");
      return;
    }

    // Without a CMP the stored values are cleared, even when a consent string came back.
    if (!consentInfo.getCmpPresent()) {
      resetConsent();
    } else {
      storage.setCmpPresent(consentInfo.getCmpPresent());
      storage.setConsentString(consentInfo.getConsentString());
      storage.setSubjectToGdpr(consentInfo.getSubjectToGdpr());
    }
  }

  /**
   * Clears the stored consent data.
   */
  private void resetConsent() {
    storage.setCmpPresent(false);
    storage.setConsentString(null);
    // Stored as the literal "Nil", not removed.
    storage.setSubjectToGdpr("Nil");
  }

  /**
   * Downloads consent info (IAB consent string) from the consent service and
   * interprets that response.
   *
   * @return Returns consent information or null if data can not be received from consent service.
   */
  final ConsentInfo downloadConsentInfo() throws IOException {
    final String url;

    // That preference defaults to true, so the yes URL is used while it is unset.
    if (isUserUnderConsent()) {
      url = storage.getConsentHost() + "html/consent/consent_yes.json";
    } else {
      url = storage.getConsentHost() + "html/consent/consent_no.json";
    }

    final Request request = new Request.Builder()
        .url(url)
        .build();

    final OkHttpClient client = HttpClientFactory.createClient();

    Call call = client.newCall(request);
    // Synchronous call; the caller must not be on the main thread.
    Response resp = FirebasePerfOkHttpClient.execute(call);

    if (resp != null && resp.body() != null) {
      final String json = resp.body().string();
      FenravoLog.log(FenravoLog.LogLevel.INFO, "Consent info downloaded: " + json);
      final Gson gson = new Gson();
      // Gson returns null for an empty body, which applyConsentInfo logs and ignores.
      final ConsentInfo consentInfo;
      try {
        consentInfo = gson.fromJson(json, ConsentInfo.class);
      } catch (JsonParseException e) {
        FenravoLog.log(FenravoLog.LogLevel.ERROR, "Consent info could not be parsed.");
        return null;
      }
      return consentInfo;
    }
    return null;
  }

  /**
   *
   * @return Returns millis since last update. <br>
   * If never updated return millisecond equal to update interval.
   */
  private long millisSinceLastUpdate() {
    final Date last = storage.getLastUpdateTime();
    if (last == null) {
      return updateIntervalMillis;
    }
    final long now = new Date().getTime();
    // Negative if the clock is now behind the stored time; the next delay is then longer than the
    // interval.
    return now - last.getTime();
  }

  /**
   * Schedules next consent info update using {@link #updateIntervalMillis}
   */
  final void scheduleNextUpdate() {
    // Example: last update one day ago leaves two days, 172,800 seconds; never updated gives 0,
    // which becomes 5 seconds.
    long millisUntilNextUpdate = updateIntervalMillis - millisSinceLastUpdate();

    FenravoLog.log(FenravoLog.LogLevel.INFO,
        "Next update will be in " + TimeUnit.MILLISECONDS.toSeconds(millisUntilNextUpdate) + " seconds.");

    if (millisUntilNextUpdate <= 0) {
      // If time is missed, schedule update after 5 seconds
      millisUntilNextUpdate = TimeUnit.SECONDS.toMillis(5l);
    }
    // Earlier posts are not removed, so each call adds one more pending refresh.
    new Handler(Looper.getMainLooper()).postDelayed(new ConsentRefreshTask(this), millisUntilNextUpdate);
  }

  /**
   * Checks if consent has already been retrieved and checks if it is fresh
   * enough.
   *
   * @return true if cache is not outdated.
   */
  private boolean isConsentFresh() {
    // A missing or empty string is never fresh, whatever the stored timestamp.
    if (TextUtils.isEmpty(getConsentString())) {
      return false;
    }
    return millisSinceLastUpdate() < updateIntervalMillis;
  }

  public boolean isUserUnderConsent() {
    return storage.isUserUnderConsent();
  }

  public String getConsentString() {
    return storage.getConsentString();
  }
}
