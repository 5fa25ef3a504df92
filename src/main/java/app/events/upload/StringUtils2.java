package app.events.upload;

/**
 * String checks for the uploader.
 */
final class StringUtils2 {
    private StringUtils2() {
    }

    /** True for null and for the empty string. */
    static boolean isEmpty(String value) {
        // Text that is only whitespace is not empty.
        return value == null || value.length() == 0;
    }
}
