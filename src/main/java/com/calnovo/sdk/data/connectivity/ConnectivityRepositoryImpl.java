/*
 * Reports network state from the active network that ConnectivityManager returns, reading it anew
 * on each call so answers reflect the moment of the call. With no active network every query
 * returns false.
 */
package com.calnovo.sdk.data.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;

/**
 * Connectivity data layer implementation
 */
public class ConnectivityRepositoryImpl implements ConnectivityRepository {

    private final ConnectivityManager connectivityManager;

    public ConnectivityRepositoryImpl(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public boolean isMobileData() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Checks only the network type, not whether it is connected yet.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Override
    public boolean isWifi() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
