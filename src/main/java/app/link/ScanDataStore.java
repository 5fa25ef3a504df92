package app.link;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the results of the screen scans for the process, oldest first, dropping the oldest once
 * it holds the most it keeps.
 */
public final class ScanDataStore {
  private static final int MAX_SCANS = 100;
  private static ScanDataStore instance;

  private final List<JSONObject> scans = new ArrayList<>();

  private ScanDataStore() {
  }

  /**
   * Synchronized, so two threads calling at once still share one store.
   */
  public static synchronized ScanDataStore getInstance(Context context) {
    if (instance == null) {
      instance = new ScanDataStore();
    }
    return instance;
  }

  public synchronized void addScanData(JSONObject scanData) {
    scans.add(scanData);
    // Checked after adding, so the list never stays above 100: adding the 101st scan drops the
    // oldest.
    if (scans.size() > MAX_SCANS) {
      scans.remove(0);
    }
  }
}
