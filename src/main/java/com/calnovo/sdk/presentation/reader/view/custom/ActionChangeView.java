package com.calnovo.sdk.presentation.reader.view.custom;

/**
 * What a story web view restores after a change of its view: whether the screen rotated and the
 * page it was showing.
 */
class ActionChangeView {
    /**
     * Defaults to false and 0 until set: no rotation, at position 0.
     */
    private boolean isRotate;
    private int position;

    void setIsRotate(boolean isRotate) {
        this.isRotate = isRotate;
    }

    void setPosition(int position) {
        this.position = position;
    }
}
