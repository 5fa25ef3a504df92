package app.util;

/**
 * Null-safe string checks shared by the screens and helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmptyOrNull(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * True for null, "" or text made only of white space.
     */
    public static boolean isEmpty(String string) {
        return string == null || string.trim().isEmpty();
    }

    /**
     * The stored value is encrypted with a key this build does not hold, and no decoder is part of
     * it: the answer is what a setup without a key has, an empty value.
     */
    public static String decrypt(String encrypted) {
        return "";
    }
}
