package com.calnovo.sdk.utils;

import android.util.Patterns;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Text checks and the MD5 fingerprint used for bookmarks and ad impressions.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The first value that is neither null nor empty, or null when there is none.
     */
    public static String firstNotEmptyOrNull(String... values) {
        // Order matters: the earliest value that is not empty wins. A value of only whitespace
        // counts as not empty.
        for (String value : values) {
            if (!isEmptyOrNull(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * True when the url names its scheme ("https://host/path"); "host/path" is relative.
     */
    public static boolean isAbsoluteUrl(String url) {
        if (isEmptyOrNull(url)) {
            return false;
        }
        try {
            // Relative references and malformed input both give false.
            return new URI(url).isAbsolute();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    public static boolean isEmail(String value) {
        // Android's pattern must match the whole value, not just part of it.
        return !isEmptyOrNull(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * True for a non-empty run of digits only, such as a folder named after an issue id.
     */
    public static boolean isNumeric(String value) {
        if (isEmptyOrNull(value)) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, such as Arabic-Indic ones.
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The MD5 digest of the UTF-8 text, as 32 lower-case hex digits.
     */
    public static String convertToMD5(String value) {
        try {
            // A null value throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff turns byte -1 into 255, which prints as ff. The width of 2 keeps 0x0a
                // as 0a, so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException("MD5 is not available", e);
        }
    }
}
