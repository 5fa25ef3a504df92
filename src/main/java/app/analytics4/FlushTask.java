package app.analytics4;

import java.util.TimerTask;

/**
 * Flushes every backend on each run of the flush timer.
 */
class FlushTask extends TimerTask {
    @Override
    public void run() {
        // Runs on the Timer's own background thread, not on the main thread.
        AnalyticsEngine.flush();
    }
}
