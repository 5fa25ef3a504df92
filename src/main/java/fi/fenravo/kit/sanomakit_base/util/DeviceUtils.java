package fi.fenravo.kit.sanomakit_base.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import fi.fenravo.kit.sanomakit_base.FenravoLog;

import java.util.ArrayList;
import java.util.List;

public class DeviceUtils {
    /**
     * Get the advertising id for this device
     * @param context the context used to gain access to system info
     * @return the AdvertisingID if it exists or null
     */
    public static String getAdvertisingId(Context context) {
        AdvertisingIdClient.Info adInfo = getAdvertisingIdInfo(context);
        return adInfo != null ? adInfo.getId() : null;
    }

    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        try {
            // Disabled or invalid Play services return null straight away without querying the
            // identifier.
            int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (errorCode == ConnectionResult.SERVICE_DISABLED
                    || errorCode == ConnectionResult.SERVICE_INVALID) {
                return null;
            }
            // Checks the identifier class is loadable; a missing class is caught below and yields
            // null.
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to get AdvertisingId.", e);
        }
        return null;
    }

    /**
     * Get the host application version. If fails, return "Unknown Application Version"
     *
     * @param context the context used to gain access to system info
     * @return the versionName of host application
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = DeviceUtils.getPackageInfo(context);
        // Falls back to a fixed text so callers never receive null here.
        return packageInfo != null ? packageInfo.versionName : "Unknown Application Version";
    }

    /**
     * Get the PackageInfo of host application
     * @param context the context used to gain access to system info
     * @return the PackageInfo or null.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests only the basic package fields, which include versionName.
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to get package info.", e);
        }
        return packageInfo;
    }

    public static boolean hasLocationPermission(Context context) {
        String[] permissions = new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        List<String> permissionsGranted = new ArrayList<>();
        for(String perm : permissions) {
            if(ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) {
                permissionsGranted.add(perm);
            }
        }

        // True when either coarse or fine location is granted; fine alone is not required.
        return !permissionsGranted.isEmpty();
    }

    public static void saveLastDispatch(long lastDispatch, Context context) {
        // Mode 0 is private mode, so only this app can read the "lastdispatch" value.
        SharedPreferences settings = context.getSharedPreferences("FenravoKitPref", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("lastdispatch", lastDispatch);
        // apply writes asynchronously, so a read straight after may still see the new value only
        // in memory.
        editor.apply();
    }
}
