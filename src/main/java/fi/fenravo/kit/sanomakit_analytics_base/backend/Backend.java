/*
 * Defines what an analytics backend exposes: initialize with a Context, which returns the backend
 * to use or throws BackEndInitializationException, plus start, send, flush and shutdown.
 */
package fi.fenravo.kit.sanomakit_analytics_base.backend;

import android.content.Context;

import app.analytics.event.AnalyticsEvent;

import org.json.JSONException;

public interface Backend
{
    Backend initialize(Context context) throws BackEndInitializationException;

    void start();

    void send(AnalyticsEvent event) throws JSONException;

    void flush();

    void shutdown();

    class BackEndInitializationException extends Exception
    {
        public BackEndInitializationException(String msg) {
            super(msg);
        }
    }
}
