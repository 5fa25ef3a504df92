package app.deeplink;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The scan state of the current activity: ViewScanTask reads its views (after a scroll pauses,
 * see ScrollListener, or after the screen's rescan delay) and records what it found here.
 */
class ViewTracker {
  /**
   * Both scan tasks post to the main looper, where reading views is allowed.
   */
  final Handler handler = new Handler(Looper.getMainLooper());
  final ScreenInfo screenInfo;
  final List<String> scannedScreens = new ArrayList<>();
  /**
   * There are two tasks so a scroll scan and a delayed scan can be posted and removed separately.
   */
  final Runnable scrollScan = new ViewScanTask(this);
  final Runnable delayedScan = new ViewScanTask(this);
  /**
   * The reference is weak, so holding the tracker does not keep a finished activity alive.
   */
  WeakReference<Activity> activityRef;
  JSONObject scanData;
  String referrer;
  int scanCount;
  /**
   * This starts at one scan, the same default ScreenInfo uses for scan_limit.
   */
  int scanLimit = 1;

  ViewTracker(ScreenInfo screenInfo, Activity activity, String referrer) {
    this.screenInfo = screenInfo;
    this.activityRef = new WeakReference<>(activity);
    this.referrer = referrer;
  }

  /**
   * For each key (a view id name) whose view is a TextView on the screen: the key goes to values
   * and the view's text to data, or only the text's hash code when details are hidden.
   */
  void addKeyValuesToCurrentView(JSONArray keys, JSONArray data, JSONArray values, Activity activity,
                                 boolean hidden) throws JSONException {
    Resources resources = activity.getResources();
    for (int i = 0; i < keys.length(); i++) {
      String key = keys.getString(i);
      View view = activity.findViewById(resources.getIdentifier(key, "id", activity.getPackageName()));
      // A key whose view is missing or is not a TextView adds nothing to either array.
      if (view instanceof TextView) {
        String text = ((TextView) view).getText().toString();
        values.put(key);
        // values and data stay parallel, because each key is added together with its text.
        data.put(hidden ? String.valueOf(text.hashCode()) : text);
      }
    }
  }

  /** Puts the id name of each TextView under the root (depth first) into views. */
  void scanView(ViewGroup root, JSONArray views, Resources resources) {
    for (int i = 0; i < root.getChildCount(); i++) {
      View child = root.getChildAt(i);
      // Groups are searched but never reported; only leaf TextViews with an id are named.
      if (child instanceof ViewGroup) {
        scanView((ViewGroup) child, views, resources);
      } else if (child instanceof TextView && child.getId() != View.NO_ID) {
        try {
          views.put(resources.getResourceEntryName(child.getId()));
        } catch (Resources.NotFoundException e) {
          // An id made in code has no name to report.
        }
      }
    }
  }
}
