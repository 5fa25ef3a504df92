/*
 * Turns Android string resource ids into text through the held Context and passes that text to the
 * shared Analytics.INSTANCE tracker. Each track method resolves its event name before calling the
 * tracker, and for screens it also resolves the reference id. The SparseArray overloads also build
 * a parameter map. A parameter key that does not resolve is logged and dropped, while an
 * unresolvable event or screen id throws Resources.NotFoundException to the caller.
 */
package com.calnovo.sdk.data.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;

import app.analytics.Analytics;

import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Calnovo Analytics repository implementation.
 *
 * <p>Resolves the given string resource ids and forwards them to {@link Analytics}.</p>
 */
public class CalnovoAnalyticsRepositoryImpl implements CalnovoAnalyticsRepository {
    private static final String TAG = CalnovoAnalyticsRepositoryImpl.class.getName();

    private Context context;

    public CalnovoAnalyticsRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * Keys of the array are string resource ids that become map keys, and values pass through
     * unchanged, so a key id resolving to "category" with value "news" yields {category=news}. An
     * empty array gives an empty map, and if two ids resolve to the same text, the later index
     * wins.
     */
    private Map<String, String> getMapFromSparseResIdArray(SparseArray<String> sparseResIdArray) {
        Map<String, String> parsedMap = new HashMap<>();

        int counter = 0;
        int limit = sparseResIdArray.size();
        while (counter < limit) {
            int keyResId = sparseResIdArray.keyAt(counter);
            try {
                String key = context.getString(keyResId);
                String value = sparseResIdArray.valueAt(counter);

                parsedMap.put(key, value);
            } catch (Resources.NotFoundException exception) {
                Log.e(TAG, "Error with tracking param", exception);
            }
            counter++;
        }

        return parsedMap;
    }

    @Override
    public void setCydenexId(int cydenexId) {
        Analytics.INSTANCE.setCydenexId(cydenexId);
    }

    @Override
    public void setUserId(long userId) {
        Analytics.INSTANCE.setUserId(userId);
    }

    @Override
    public void trackAction(int action) {
        // Not caught here, unlike parameter keys, so a bad id means nothing is tracked.
        String value = context.getString(action);
        Analytics.INSTANCE.trackAction(value);
    }

    @Override
    public void trackClick(int clickId) {
        String clickedId = context.getString(clickId);
        Analytics.INSTANCE.trackClick(clickedId);
    }

    @Override
    public void trackScreen(int screenName, int screenGtmReference) {
        Analytics.INSTANCE.trackScreen(context.getString(screenName), context.getString(screenGtmReference));
    }

    @Override
    public void trackAction(int action, SparseArray<String> paramsResIdArray) {
        Analytics.INSTANCE.trackAction(context.getString(action), getMapFromSparseResIdArray(paramsResIdArray));
    }

    @Override
    public void trackClick(int clickId, SparseArray<String> paramsResIdArray) {
        Analytics.INSTANCE.trackClick(context.getString(clickId), getMapFromSparseResIdArray(paramsResIdArray));
    }

    @Override
    public void trackScreen(int screenName, int screenGtmReference, SparseArray<String> paramsResIdArray) {
        Analytics.INSTANCE.trackScreen(context.getString(screenName), context.getString(screenGtmReference),
                getMapFromSparseResIdArray(paramsResIdArray));
    }
}
