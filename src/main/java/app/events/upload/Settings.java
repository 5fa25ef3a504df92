package app.events.upload;

import java.util.Locale;

/**
 * The uploader's settings. Each has a key (the setting's name in lower case with a "wt_" prefix, as
 * read from the app's string values and from a remote config), a default, a parser and a validator.
 * A value its validator refuses is not applied and the setting keeps the value it had.
 */
enum Settings {
    /**
     * Each default goes through setValue in the constructor. A default its validator refuses would
     * leave the value null.
     */
    ENABLED("true", new BooleanParser(), new BooleanValidator()),
    DEBUG("false", new BooleanParserTwo(), new BooleanValidator2()),
    /** Where events are posted; the default is the backend on this machine. */
    DC_URL("http://127.0.0.1:8089/v1/events", null, new HttpUrlValidator()),
    /** 1 posts one form-encoded event per request, 2 posts gzipped JSON batches. */
    DC_API_VERSION("2", new IntParser(), new PositiveIntValidator()),
    RCS_ENABLED("false", new BooleanParser(), new BooleanValidator()),
    /** Base of the remote config URL; the default is the backend on this machine. */
    RCS_URL("http://127.0.0.1:8089/v1/config/", new UrlSuffixParser(), new HttpUrlValidator()),
    /**
     * 86400000 ms is 24 hours.
     */
    RCS_POLL_INTERVAL_MILLIS("86400000", new IntegerParser(), new TimeoutValidator()),
    MAX_PERSISTED_EVENTS("10000", new IntegerParserTwo(), new PositiveIntValidator2()),
    AUTO_SEND_THRESHOLD_PERCENT("80", new PercentParser(), new PercentValidator()),
    /**
     * 60000 ms is one minute. The timeouts below are 30 s each, and the battery check runs every
     * 300000 ms, or 5 minutes.
     */
    SEND_INTERVAL_MILLIS("60000", new IntegerParserThree(), new PositiveCountValidator()),
    EVENTS_PER_SEND("500", new IntegerParserFour(), new PositiveIntValidatorAlt()),
    MAX_EVENTS_PER_REQUEST("50", new IntegerParserFive(), new PositiveIntValidatorB()),
    HTTP_CONNECT_TIMEOUT_MILLIS("30000", new IntParserAlt(), new PositiveIntValidator()),
    HTTP_READ_TIMEOUT_MILLIS("30000", new IntParserAlt(), new PositiveIntValidator()),
    BATTERY_MIN_CHG_PERCENT("20", new IntParser(), new IntRangeValidator()),
    BATTERY_CHECK_MILLIS("300000", new IntParser(), new PositiveIntValidator()),
    /**
     * 28800000 ms is 8 hours and 1800000 ms is 30 minutes.
     */
    MAX_SESSION_MILLIS("28800000", new IntegerParser(), new PositiveIntValidator2()),
    SESSION_TIMEOUT_MILLIS("1800000", new IntegerParser(), new PositiveIntValidator2()),
    /** Offset from GMT, e.g. "-5" or "2". */
    TIMEZONE("0", null, null);

    /** Turns the text of a setting into its value. */
    interface SettingParser {
        Object parse(String value);
    }

    /** Tells whether a text is acceptable for a setting. */
    interface SettingValidator {
        boolean isValid(String value);
    }

    private final SettingParser parser;
    private final SettingValidator validator;
    /**
     * These are volatile so readers see a new value without the lock. A reader may still pair a
     * value with a stringValue from different writes.
     */
    private volatile String stringValue;
    private volatile Object value;

    Settings(String defaultValue, SettingParser parser, SettingValidator validator) {
        this.parser = parser;
        this.validator = validator;
        setValue(defaultValue);
    }

    String getKey() {
        // For example, DC_API_VERSION gives "wt_dc_api_version". Locale.ROOT keeps the
        // lower-casing the same on every device.
        return "wt_" + name().toLowerCase(Locale.ROOT);
    }

    /** The setting for a key, or null for a key no setting has. */
    static Settings forKey(String key) {
        for (Settings setting : values()) {
            // Keys match regardless of case.
            if (setting.getKey().equalsIgnoreCase(key)) {
                return setting;
            }
        }
        return null;
    }

    /** Applies the text if it is valid; returns whether it was applied. */
    synchronized boolean setValue(String text) {
        // With no validator, any text is accepted.
        if (validator != null && !validator.isValid(text)) {
            return false;
        }
        // Without a parser the text itself is the value. That makes DC_URL a String, which
        // getUrl's cast relies on.
        value = parser != null ? parser.parse(text) : text;
        stringValue = text;
        return true;
    }

    Object getValue() {
        return value;
    }

    /**
     * Returns the same object as getValue.
     */
    Object get() {
        return value;
    }

    String getStringValue() {
        return stringValue;
    }
}
