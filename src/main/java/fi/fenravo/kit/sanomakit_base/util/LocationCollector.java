/*
 * Keeps one process-wide collector that connects a GoogleApiClient to the fused location API. It
 * stores the most recent fix and passes each new fix to a single listener. initialize must run
 * before getInstance, otherwise getInstance throws. setActive(true) raises the active flag and
 * then connects the client or, if it is already connected, requests updates. onConnected reads the
 * last known location and starts updates only while the flag is still set. setActive(false)
 * removes the updates. The static appContext is used only for permission checks.
 */
package fi.fenravo.kit.sanomakit_base.util;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationCollector implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String logTag = LocationCollector.class.getSimpleName();

    /**
     * Called from onLocationChanged with every fix the fused provider delivers. It is not called
     * for the last-known location read in onConnected.
     */
    public interface LocationCallback {
        void onLocationUpdated(Location location);
    }

    /**
     * Created once by the first initialize call. Later calls never rebuild it, so its client stays
     * bound to the first context.
     */
    private static LocationCollector instance;
    /**
     * Overwritten on every initialize call, even when the instance already exists. Permission
     * checks therefore use the newest context passed in.
     */
    private static Context appContext;
    private LocationCallback listener;

    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    /**
     * Written only by setActive. activate and onConnected read it, so updates are requested only
     * while it is true.
     */
    private boolean active = false;

    /**
     * Stays null until onConnected reads a last-known fix or the first update arrives. onConnected
     * can also set it back to null, so callers of getLastLocation must handle null.
     */
    private Location lastLocation = null;

    private LocationCollector(Context context) {
        // When Play services is unavailable, this only logs the status and goes on to build the
        // client anyway.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if(status != ConnectionResult.SUCCESS) {
            Log.e(logTag, "Google Play service is not available (status=" + status + ")");
        }

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        apiClient = builder.build();

        Log.d(logTag, "Location collector initialized.");
    }

    public static void initialize(Context context) {

        appContext = context;

        if (instance == null) {
            instance = new LocationCollector(context);
        }
    }

    public static LocationCollector getInstance() throws LocationCollectorInitializationException {
        if (instance == null) {
            throw new LocationCollectorInitializationException(
                    "Location collector wasn't initialized properly before getting instance");
        } else {
            return instance;
        }
    }

    /**
     * Builds the request once and reuses it on every later startUpdates call. The interval is
     * 600000 ms, which is 10 minutes. The fastest interval is 5000 ms, or 5 seconds, and updates
     * need at least 150 metres of movement.
     */
    protected void createLocationRequest() {
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setInterval(600000L);
            locationRequest.setFastestInterval(5000L);
            locationRequest.setPriority(104);
            locationRequest.setSmallestDisplacement(150.0f);
        }

    }

    /**
     * Stop receiving the location updates.
     */
    public void stopUpdates() {
        // Updates are removed only while the client is connected. The client itself is not
        // disconnected here.
        if (apiClient.isConnected()) {
            Log.d(logTag, "remove location updates");
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Start receiving the location updates.
     */
    protected void startUpdates() {
        Log.i(logTag, "start location updates");
        // hasLocationPermission returns true when either coarse or fine location is granted, so
        // coarse alone is enough to request updates.
        if(DeviceUtils.hasLocationPermission(appContext)) {
            createLocationRequest();
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        } else {
            Log.w(logTag, "Location access is not granted by User!");
        }
    }

    /**
     * Runs after activate has called connect. The last-known location is stored but not sent to
     * the listener.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // check permission again before requesting current location.. just in case
        if(DeviceUtils.hasLocationPermission(appContext)) {
            // Overwrites lastLocation even when the provider has no fix and returns null.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            Log.d(logTag, "Location changed, LAST location: " + lastLocation);
            // Updates start from here once the connection completes after activate() started
            // connecting, provided the collector is still active.
            if (active) {
                startUpdates();
            }
        } else {
            Log.w(logTag, "Location access is not granted by User!");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(logTag, "onConnectionFailed() " + result);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(logTag, "onConnectionSuspended() " + cause);
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(logTag, "Location changed, location: " + location);
        lastLocation = location;
        if (this.listener != null) {
            this.listener.onLocationUpdated(lastLocation);
        }
    }

    /**
     * If not actived, location collector will stop receiving location updates.
     */
    public void setActive(boolean activated) {
        // The flag is set before activate is called because activate does nothing unless active is
        // already true.
        this.active = activated;
        if (activated) {
            activate();
        } else {
            stopUpdates();
        }
    }

    /**
     * Only one listener is held. Each call replaces the previous one, and passing null stops
     * delivery.
     */
    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    /**
     * Start activating the location collector.
     */
    public void activate() {
        Log.v(logTag, "activate()");
        // If the client is not yet connected, connect starts an asynchronous connection. Updates
        // then begin in onConnected.
        if (this.active) {
            if (apiClient.isConnected()) {
                startUpdates();
            }  else {
                apiClient.connect();
            }
        }
    }

    /**
     * Thrown by getInstance when initialize has not yet created the instance.
     */
    public static class LocationCollectorInitializationException extends Exception {
        public LocationCollectorInitializationException(String description) {
            super(description);
        }
    }

}
