package app.deeplink;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.link.ScanDataStore;

import org.json.JSONArray;
import org.json.JSONObject;

class ViewScanTask implements Runnable {

  final ViewTracker tracker;

  ViewScanTask(ViewTracker t) {
    tracker = t;
  }

  @Override
  public void run() {
    // The count rises before the checks, so runs that exit early still count toward scanLimit.
    try {
      /** Count this scan run. */
      tracker.scanCount++;
      /** Stop if scanning is disabled or the activity is gone. */
      if (tracker.screenInfo.isScanEnabled() == false || tracker.activityRef == null || tracker.activityRef.get() == null)
        return;

      final Activity activity = tracker.activityRef.get();

      /**
       * Create a blank JSON object, and put a current timestamp.
       */
      tracker.scanData = new JSONObject();
      tracker.scanData.put("ts", System.currentTimeMillis());

      // rl is present only when a referrer is set.
      if (TextUtils.isEmpty(tracker.referrer) == false)
        tracker.scanData.put("rl", tracker.referrer);

      // Screen key is the simple class name, e.g. MainActivity gives "/MainActivity".
      String activityStr = "/" + activity.getClass().getSimpleName();
      tracker.scanData.put("v", activityStr);

      /** Scan the activity for our relevant views and info. */
      ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
      // Returning here drops this run's scanData without storing it.
      if (rootView == null)
        return;

      ScreenInfo.ViewState viewState = tracker.screenInfo.getViewState(activity);
      boolean viewsHidden = viewState != null && viewState.isDetailsHidden();
      JSONArray customKeys = null;
      if (viewState != null) {
        boolean detailsHidden = viewState.isDetailsHidden();
        tracker.scanData.put("h", !detailsHidden);
        customKeys = viewState.getKeys();
      }

      if ((customKeys != null) && (customKeys.length() > 0)) {
        JSONArray customKeyValues = new JSONArray();
        tracker.scanData.put("ck", customKeyValues);

        JSONArray customKeysData = new JSONArray();
        tracker.scanData.put("cd", customKeysData);

        tracker.addKeyValuesToCurrentView(customKeys, customKeysData, customKeyValues, activity, viewsHidden);
      } else if (tracker.scannedScreens.contains(activityStr) == false) {
        JSONArray views = new JSONArray();
        tracker.scanData.put("ck", views);
        tracker.scanView(rootView, views, activity.getResources());
      }
      tracker.scannedScreens.add(activityStr);

      // Hand the collected data over to the store.
      ScanDataStore store = ScanDataStore.getInstance(activity);
      store.addScanData(tracker.scanData);
      int triggerDelay = tracker.screenInfo.getViewState(activity).getRescanDelay();
      tracker.scanLimit = tracker.screenInfo.getViewState(activity).getScanLimit();
      // Rescans only screens with custom keys, at least 500 ms apart, until scanCount reaches
      // scanLimit.
      if (tracker.scanCount < tracker.scanLimit && triggerDelay >= 500 && customKeys != null && customKeys.length() > 0)
        tracker.handler.postDelayed(tracker.delayedScan, triggerDelay);
    } catch (Exception ignored) { }
  }

}
