/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

import android.content.Context;

import com.pdftron.common.PDFNetException;

public final class PDFNet {
    private static boolean initialized;

    private PDFNet() {
    }

    /**
     * The resource and key of the real SDK are not read: the placeholder renderer needs neither.
     */
    public static void initialize(Context context, int resourceId, String licenseKey) throws PDFNetException {
        if (context == null) {
            throw new PDFNetException("No context");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
