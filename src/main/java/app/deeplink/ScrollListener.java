package app.deeplink;

import android.view.ViewTreeObserver;

class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

  final ViewTracker tracker;

  ScrollListener(ViewTracker t) {
    tracker = t;
  }

  @Override
  public void onScrollChanged() {
    // Each scroll resets the 1.5 s timer, so the scan runs only after scrolling pauses.
    tracker.handler.removeCallbacks(tracker.scrollScan);
    if (tracker.scanLimit > tracker.scanCount) {
      tracker.handler.postDelayed(tracker.scrollScan, 1500L);
    }

  }

}
