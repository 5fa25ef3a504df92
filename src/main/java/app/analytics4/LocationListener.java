package app.analytics4;

import android.location.Location;

import fi.fenravo.kit.sanomakit_base.util.LocationCollector;

/**
 * Sends the targeting data again whenever the device reports a new location.
 */
class LocationListener implements LocationCollector.LocationCallback {
    @Override
    public void onLocationUpdated(Location location) {
        // Updates arriving before the engine exists are dropped; the location object itself is
        // never passed on.
        if (AnalyticsEngine.getInstance() != null) {
            AnalyticsEngine.triggerRatasData();
        }
    }
}
