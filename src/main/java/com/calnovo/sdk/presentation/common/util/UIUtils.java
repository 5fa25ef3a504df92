package com.calnovo.sdk.presentation.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calnovo.sdk.R;

/**
 * Basic UI utilities methods.
 */
public class UIUtils {

    /**
     * Verify that the current configuration is landscape.
     *
     * @return whether the configuration is in landscape or not.
     */
    public static boolean isLandscape(Context context) {
        // Orientation comes from the application resources, so it reflects the application
        // configuration, not a specific activity.
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Check if device is Tablet
     *
     * @param context Activity context
     * @return true if is Tablet or false is is Mobile
     */
    public static boolean isTablet(Context context) {
        // The tablet flag is a boolean resource, so the answer depends on resource qualifiers
        // rather than measured screen size.
        return context.getApplicationContext().getResources()
                .getBoolean(R.bool.zsdk_isTablet);
    }

    /**
     * Obtain the current orientation.
     *
     * @return Configuration.ORIENTATION_LANDSCAPE or Configuration.ORIENTATION_PORTRAIT.
     */
    public static int getOrientation(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().orientation;
    }

    /**
     * Check if the current thread is the UI one.
     *
     * @return whether the current thread is the UI one or not.
     */
    public static boolean isUIThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Returns screensize in pixel
     *
     * @param context Activity context
     * @return Point object with height and width size
     */
    public static Point getScreenResolution(Context context) {
        // The metrics filled here are never read; only the display size is returned.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);

        android.graphics.Point sizeOut = new android.graphics.Point();
        // getSize reports the usable size of the default display, which can exclude system
        // decorations, so it can be smaller than the physical resolution.
        display.getSize(sizeOut);

        return new Point(sizeOut.x, sizeOut.y);
    }

    /**
     * Calcurate new width/height of an image
     *
     * @param srcWidth  original width of image
     * @param srcHeight original height of image
     * @param maxWidth  maximal width of image
     * @param maxHeight maximal height of image
     * @return Point object with calculated height and width size
     */

    public static Point calculateAspectRatioFit(int srcWidth, int srcHeight, int maxWidth,
                                                int maxHeight) {

        // Picks the smaller scale so both sides fit, e.g. 400x200 into 100x100 gives ratio 0.25
        // and 100x50. A zero source dimension divides by zero in double math and gives Infinity or
        // NaN.
        double ratio = Math.min((double) maxWidth / srcWidth, (double) maxHeight / srcHeight);

        double width = ratio * srcWidth;
        double height = ratio * srcHeight;

        // Casting truncates toward zero, so results can be one pixel under the limit.
        return new Point((int) width, (int) height);
    }

    /**
     * Get the device type as a string.
     *
     * @param context Activity context
     * @return the device type (tablet, mobile).
     */
    @NonNull public static String getReaderDeviceType(Context context) {
        return UIUtils.isTablet(context) ? "tablet" : "mobile";
    }

    /**
     * Get the current orientation as a string.
     *
     * @param context Activity context
     * @return the device orientation (portrait, landscape).
     */
    @NonNull
    public static String getReaderOrientation(Context context) {
        return UIUtils.isLandscape(context) ? "landscape" : "portrait";
    }
}
