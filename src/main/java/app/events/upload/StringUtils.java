package app.events.upload;

/**
 * String checks for the uploader.
 */
final class StringUtils {
    private StringUtils() {
    }

    /** True for null and for the empty string. */
    static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
