package app.navigation.util;

/**
 * String helpers for the app's screens and start-up.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true when the text is null or has no characters
     */
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * The app keeps some keys in its resources in encrypted form. This build holds no decoder for
     * them, so asking for one fails instead of handing the encrypted text on as a key.
     */
    public static String decrypt(String encrypted) {
        throw new UnsupportedOperationException("No decoder for encrypted resource values in this build");
    }
}
