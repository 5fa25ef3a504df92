/*
 * Static helpers shared by screens: orientation locking, keyboard hiding, price and text
 * formatting, resource lookups by name, snackbar and dialog building, error checks, e-mail masking
 * and Glide image loading. Each public Glide method picks a RequestManager and an optional
 * transformation and, for covers, derives a resized URL with getScaledImageURL. It then hands off
 * to a private loader, and all loaders share getRequestOptions for the placeholder and cropping.
 */
package app.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import app.util.StringUtils;

import com.audiencemedia.app483.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;
import com.calnovo.baseapplication.common.presentation.common.view.transformations.GrayScaleTransformation;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PreferencesActivity;
import com.calnovo.sdk.CalnovoErrorType;

import java.text.NumberFormat;
import java.util.Currency;

import okhttp3.HttpUrl;

public class UiUtils {

    private static final String TAG = "j";
    /**
     * Sent, together with the width, as the h and w query parameters by getScaledImageURL.
     */
    private static final int COVER_IMAGE_HEIGHT = 675;
    private static final int COVER_IMAGE_WIDTH = 450;
    /**
     * Upper luminance bound, on the 0 to 1 scale of ColorUtils.calculateLuminance, used by
     * isVisibleWithWhiteLabel.
     */
    private static final Double LUMINOSITY_THRESHOLD = 0.6;

    /**
     * Locks the activity to the sensor-driven variant of its current orientation, so a landscape
     * screen can flip between its two landscape sides but cannot turn portrait; restoreRotation
     * releases the lock.
     */
    public static void blockRotation(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * The keyboard is hidden through the view's window token, so a null view means nothing
     * happens.
     */
    public static void closeKeyBoard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Requires a non-null string of at least one character; "hello" becomes "Hello" and the rest
     * is left unchanged.
     */
    public static String convertFirstUppercase(String string) {
        return string.substring(0, 1).toUpperCase() + string.substring(1);
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(); its positive button
     * opens PreferencesActivity.
     */
    public static AlertDialog createForbiddenDownloadDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.download_using_data_popup_title);
        builder.setMessage(R.string.download_using_data_popup_message);
        builder.setPositiveButton(R.string.download_using_data_popup_button, (dialog, which) -> {
            context.startActivity(new Intent(context, PreferencesActivity.class));
        });
        return builder.create();
    }

    /**
     * Starts from the default locale's currency format. A valid ISO 4217 code switches the
     * currency and caps the decimals at that currency's default, so "JPY" shows no fraction
     * digits. An unknown code makes Currency.getInstance throw; the error is logged and the
     * locale's own currency is kept, as it is for an empty or null code.
     */
    public static String formatPrice(String currency, double price) {
        NumberFormat format = NumberFormat.getCurrencyInstance();

        if (!StringUtils.isEmptyOrNull(currency)) {
            try {
                Currency c = Currency.getInstance(currency);
                if (c != null) {
                    format.setCurrency(c);
                    format.setMaximumFractionDigits(c.getDefaultFractionDigits());
                }
            } catch (Exception e) {
                Log.e(TAG,"Error getting the Currency object", e);
            }
        }

        return format.format(price);
    }

    /**
     * Looks up a drawable named after the lower-cased code, so "FR" looks for "fr". If
     * getIdentifier finds nothing it returns 0, and that case, an empty or null code, and
     * "unknown" in any letter case all fall back to ic_world.
     */
    public static int getCountryImageResource(Context context, String countryCode) {
        int resId = 0;

        if (isValidCountry(countryCode)) {
            resId = context.getResources().getIdentifier(countryCode.toLowerCase(),
                    "drawable", context.getPackageName());
        }

        if (resId == 0) {
            resId = R.drawable.ic_world;
        }

        return resId;
    }

    private static boolean isValidCountry(String countryCode) {
        return !StringUtils.isEmptyOrNull(countryCode) &&
                !"unknown".equalsIgnoreCase(countryCode);
    }

    /**
     * Looks for a string resource named "E_" plus the key, so key "X" looks for E_X. When that
     * resource is missing, the trimmed default message is returned, or "" if the default is empty
     * or null.
     */
    public static String getErrorFromResource(Context context, String key, String defaultMsg) {
        String errorKey = "E_" + key;
        int errorResourceId = context.getResources().getIdentifier(errorKey, "string", context.getPackageName());
        return getResourceOrDefaultString(context, defaultMsg, errorResourceId);
    }

    private static RequestOptions getRequestOptions() {
        return getRequestOptions(null);
    }

    /**
     * A null transformation takes the centerCrop() branch instead of applying a transformation.
     */
    private static RequestOptions getRequestOptions(BitmapTransformation transformation) {
        // Every request shows the placeholder while loading and has Glide's default animation
        // turned off.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder).dontAnimate();
        return transformation != null ? options.transform(transformation) : options.centerCrop();
    }

    private static String getResourceOrDefaultString(Context context, String defaultMsg, int resId) {
        return resId != 0 ? context.getString(resId) : !StringUtils.isEmptyOrNull(defaultMsg) ?
                defaultMsg.trim() : "";
    }

    private static String getScaledImageURL(String originalUrl) {
        String scaledUrl = "";
        if (URLUtil.isValidUrl(originalUrl)) {
            HttpUrl url = HttpUrl.parse(originalUrl);
            if (url != null) {
                scaledUrl = url.newBuilder()
                        .addQueryParameter("w", String.valueOf(COVER_IMAGE_WIDTH))
                        .addQueryParameter("h", String.valueOf(COVER_IMAGE_HEIGHT))
                        .build().toString();
            }
        }

        return scaledUrl;
    }

    public static Snackbar getSnackBar(View layout, String message, int length) {
        return getSnackBar(layout, message, length,
                layout.getContext().getResources().getInteger(R.integer.snackbar_max_lines));
    }

    public static Snackbar getSnackBar(View layout, String message, int length, int maxLines) {
        Snackbar snackbar = Snackbar.make(layout, message, length);
        // The message view is found by the SDK's snackbar_text id and limited to maxLines lines.
        TextView textView = snackbar.getView().findViewById(com.calnovo.sdk.R.id.snackbar_text);
        textView.setMaxLines(maxLines);
        return snackbar;
    }

    /**
     * Binds Glide to the application context, so the request follows the application's lifecycle
     * rather than a screen's; a null or empty URL loads nothing.
     */
    public static void glideLoadFileImage(Context context, ImageView imageView, String url) {
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        glideLoadFileImage(requestManager, imageView, url, null);
    }

    /**
     * Unlike the other public loaders, this one binds Glide to the given context itself, so the
     * load follows that context's lifecycle.
     */
    public static void glideLoadImageWithThumbnail(Context context, ImageView imageView, String cover) {
        RequestManager requestManager = Glide.with(context);
        String scaledImageURL = getScaledImageURL(cover);
        glideLoadImageWithThumbnail(requestManager, imageView, cover, scaledImageURL);
    }

    public static void glideLoadScaledFileImageGrayOut(Context context, ImageView imageView, String imageUrl) {
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        GrayScaleTransformation transformation = new GrayScaleTransformation();
        glideLoadFileImage(requestManager, imageView, imageUrl, transformation);
    }

    public static void glideLoadScaledImage(Context context, ImageView imageView, String cover) {
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        String scaledImageURL = getScaledImageURL(cover);
        glideLoadScaledImage(requestManager, imageView, cover, scaledImageURL, null);
    }

    public static void glideLoadScaledImageGrayOut(Context context, ImageView imageView, String cover) {
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        GrayScaleTransformation transformation = new GrayScaleTransformation();
        String scaledImageURL = getScaledImageURL(cover);
        glideLoadScaledImage(requestManager, imageView, cover, scaledImageURL, transformation);
    }

    /**
     * Rounds the corners with a 24-pixel radius; as a transformation it is applied instead of
     * centerCrop.
     */
    public static void glideLoadScaledImageWithRoundedCorners(Context context, ImageView imageView, String cover) {
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        RoundedCorners transformation = new RoundedCorners(24);
        String scaledImageURL = getScaledImageURL(cover);
        glideLoadScaledImage(requestManager, imageView, cover, scaledImageURL, transformation);
    }

    private static void glideLoadFileImage(RequestManager requestManager, ImageView imageView, String url, BitmapTransformation bitmapTransformation) {
        if (url != null && !url.isEmpty()) {
            requestManager
                    .load(url)
                    .apply(getRequestOptions(bitmapTransformation))
                    .into(imageView);
        }
    }

    /**
     * Both requests run together, and the scaled image is shown as a thumbnail until the original
     * arrives; nothing loads unless both URLs are non-empty.
     */
    private static void glideLoadImageWithThumbnail(RequestManager requestManager, ImageView imageView, String originalUrl, String scaledUrl) {
        if (scaledUrl != null && !scaledUrl.isEmpty() && originalUrl != null && !originalUrl.isEmpty()) {
            RequestBuilder<Drawable> thumbnailRequest = requestManager
                    .load(scaledUrl)
                    .apply(getRequestOptions());

            requestManager
                    .load(originalUrl)
                    .thumbnail(thumbnailRequest)
                    .apply(getRequestOptions())
                    .into(imageView);
        }
    }

    /**
     * Loads the scaled image as the main request, with the original as a fallback via
     * error(originalRequest); both get the same transformation so a fallback looks the same.
     */
    private static void glideLoadScaledImage(RequestManager requestManager, ImageView imageView, String originalUrl, String scaledUrl, BitmapTransformation transformation) {
        if (scaledUrl != null && !scaledUrl.isEmpty() && originalUrl != null && !originalUrl.isEmpty()) {
            RequestBuilder<Drawable> originalRequest = requestManager
                    .load(originalUrl)
                    .apply(getRequestOptions(transformation));

            requestManager
                    .load(scaledUrl)
                    .apply(getRequestOptions(transformation))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .error(originalRequest)
                    .into(imageView);
        }
    }

    /**
     * True for the SDK's mobile-data download refusal, the case that createForbiddenDownloadDialog
     * sends the user to settings for.
     */
    public static boolean isForbiddenDownloadError(Throwable throwable) {
        return throwable instanceof CalnovoErrorType.MobileDataDownloadNotAllowed;
    }

    /**
     * True only for a RetrofitException whose getKind() returns 1; anything else, including null,
     * gives false.
     */
    public static boolean isNetworkError(Throwable throwable) {
        return throwable instanceof RetrofitException &&
                ((RetrofitException) throwable).getKind() == 1;
    }

    public static String maskEmail(String emailToMask) {
        if (StringUtils.isEmptyOrNull(emailToMask)) {
            return emailToMask;
        }

        return emailToMask.replaceAll("(?<=.{2}).(?=.*.@)", "*");
    }

    public static void restoreRotation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * True when the color's relative luminance is at most 0.6, so black (0.0) gives true and white
     * (1.0) gives false.
     */
    public static Boolean isVisibleWithWhiteLabel(int color) {
        Double luminosity = ColorUtils.calculateLuminance(color);
        return !(luminosity > LUMINOSITY_THRESHOLD);
    }
}
