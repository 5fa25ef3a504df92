package app.deeplink;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Which screens are scanned, and how. Built from a JSON object with "enabled" and, under
 * "screens", one entry per activity (by simple class name) with the view keys to read ("keys"),
 * whether their details stay hidden ("hidden"), and the rescan delay in ms and scan limit
 * ("rescan_delay", "scan_limit").
 */
class ScreenInfo {
  private final JSONObject config;

  ScreenInfo(JSONObject config) {
    this.config = config;
  }

  boolean isScanEnabled() {
    // A missing "enabled" key means scanning is off.
    return config.optBoolean("enabled", false);
  }

  /** The activity's entry, or null when none is given for it. */
  ViewState getViewState(Activity activity) {
    JSONObject screens = config.optJSONObject("screens");
    // Entries are keyed by simple class name, so two activities with the same simple name share
    // one entry.
    JSONObject state = screens == null ? null : screens.optJSONObject(activity.getClass().getSimpleName());
    return state == null ? null : new ViewState(state);
  }

  static class ViewState {
    private final JSONObject state;

    ViewState(JSONObject state) {
      this.state = state;
    }

    boolean isDetailsHidden() {
      return state.optBoolean("hidden", false);
    }

    JSONArray getKeys() {
      return state.optJSONArray("keys");
    }

    int getRescanDelay() {
      // A missing "rescan_delay" key means 0 ms.
      return state.optInt("rescan_delay", 0);
    }

    int getScanLimit() {
      // A missing "scan_limit" key means one scan.
      return state.optInt("scan_limit", 1);
    }
  }
}
