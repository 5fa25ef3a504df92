package com.calnovo.sdk.presentation.common.util;

/**
 * A width and height in pixels.
 */
public class Point {
    /**
     * Both fields are final, so a Point cannot change once built.
     */
    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
