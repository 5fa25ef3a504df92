/*
 * Adds visit and session fields to each outgoing event, timed by the event's own wt.ets value. It
 * keeps the session start, the previous event time and a random visitor id in a preference store
 * so they survive restarts. Limits and time zone come from settings at construction, and
 * SessionConfigObserver updates them later. A session restarts after an inactivity gap of
 * sessionTimeoutMillis or once it reaches maxSessionMillis in age.
 */
package app.events.upload;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

class SessionTracker {
    private final Context context;
    private long lastEvent;
    private long sessionStart;
    private final Preferences store;
    private String visitorId;
    long maxSessionMillis;
    long sessionTimeoutMillis;
    TimeZone timeZone;

    protected SessionTracker(Context cont, EndpointConfig config) {
        this.context = cont;
        this.store = new Preferences("WTSession", this.context);
        restoreState();
        this.maxSessionMillis = (long) ((Integer) Settings.MAX_SESSION_MILLIS.getValue()).intValue();
        this.sessionTimeoutMillis = (long) ((Integer) Settings.SESSION_TIMEOUT_MILLIS.getValue()).intValue();
        this.timeZone = parseTimeZone(Settings.TIMEZONE.getStringValue());
        config.addObserver(new SessionConfigObserver(this));
    }

    /**
     * This setter and setLastEvent and setVisitorId each update the field and persist it as a
     * string under the key restoreState reads.
     */
    protected void setSessionStart(long time) {
        this.sessionStart = time;
        this.store.putString("session start", String.valueOf(time));
    }

    TimeZone parseTimeZone(String offset) {
        // An offset such as "5" or "-3" becomes "GMT+5" or "GMT-3", with "+" added unless the
        // offset is negative. TimeZone.getTimeZone falls back to GMT for text it cannot read.
        return TimeZone.getTimeZone(new StringBuilder("GMT").append(offset.startsWith("-") ? "" : "+").append(offset).toString());
    }

    protected void trackEvent(QueryParams params) {
        if (params.containsKey("wt.ets")) {
            long thisEvent = Long.valueOf(params.get("wt.ets")).longValue();
            Calendar c;
            // A sessionStart of 0 means no event has ever been tracked, so this event opens the
            // first visit, session and day and has no previous hit time.
            if (this.sessionStart == 0) {
                setSessionStart(thisEvent);
                params.put("wt.vt_f", "1");
                params.put("wt.vt_f_s", "1");
                params.put("wt.vt_f_d", "1");
                params.put("wt.vt_f_tlh", "0");
            } else {
                int year;
                int day;
                // Sends the previous event's time before lastEvent is overwritten below.
                params.put("wt.vt_f_tlh", String.valueOf(this.lastEvent));
                // Example with timeout 1800000 and max 3600000: an event 40 min after the last one
                // starts a new session. So does one only 5 min after the last if the session began
                // 65 min ago.
                if (thisEvent - this.lastEvent >= this.sessionTimeoutMillis || thisEvent - this.sessionStart >= this.maxSessionMillis) {
                    setSessionStart(thisEvent);
                    params.put("wt.vt_f_s", "1");
                }
                // A day change is judged in the configured time zone by comparing the YEAR (1) and
                // DAY_OF_YEAR (6) fields of the previous and current events.
                c = Calendar.getInstance(this.timeZone);
                c.setTimeInMillis(this.lastEvent);
                year = c.get(1);
                day = c.get(6);
                c.setTimeInMillis(thisEvent);
                if (!(day == c.get(6) && year == c.get(1))) {
                    params.put("wt.vt_f_d", "1");
                }
            }
            // Saved only after the comparisons above, which need the previous value.
            setLastEvent(thisEvent);
            params.put("wt.vtvs", String.valueOf(this.sessionStart));
            // The session id is the visitor id and the session start joined by a dot, for example
            // "<uuid>.12345".
            params.put("wt.vt_sid", new StringBuilder(String.valueOf(this.visitorId)).append(".").append(this.sessionStart).toString());
            params.put("wt.co_f", this.visitorId);
            params.put("wt.vtid", this.visitorId);
            return;
        }
        // Events without wt.ets are rejected. A non-numeric wt.ets throws NumberFormatException
        // from Long.valueOf instead.
        throw new IllegalStateException("Event does not contain wt.ets");
    }

    private void restoreState() {
        // The two times are restored only as a pair. If either is missing, both reset to 0 and the
        // next event starts a fresh visit.
        if (this.store.hasKey("session start") && this.store.hasKey("last event")) {
            this.sessionStart = Long.valueOf(this.store.getStringOrNull("session start")).longValue();
            this.lastEvent = Long.valueOf(this.store.getStringOrNull("last event")).longValue();
        } else {
            this.lastEvent = 0;
            this.sessionStart = 0;
        }
        if (this.store.hasKey("visitor id")) {
            this.visitorId = this.store.getStringOrNull("visitor id");
        } else {
            // A random UUID is created and persisted on first use, so the visitor id stays stable
            // on later runs.
            setVisitorId(UUID.randomUUID().toString());
        }
    }

    protected void setLastEvent(long time) {
        this.lastEvent = time;
        this.store.putString("last event", String.valueOf(time));
    }

    protected void setVisitorId(String vId) {
        this.visitorId = vId;
        this.store.putString("visitor id", vId);
    }
}
