/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

public class ColorPt {
    private final double red;
    private final double green;
    private final double blue;

    public ColorPt(double red, double green, double blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * As an Android colour int, each component taken from 0..1.
     */
    int toArgb() {
        return 0xFF000000 | (channel(red) << 16) | (channel(green) << 8) | channel(blue);
    }

    private static int channel(double value) {
        return (int) Math.round(Math.max(0, Math.min(1, value)) * 255);
    }
}
