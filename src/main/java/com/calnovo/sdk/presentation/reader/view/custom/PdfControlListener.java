package com.calnovo.sdk.presentation.reader.view.custom;

/**
 * Events of the PDF page control: paging, zoom, taps, swipes and links.
 */
public interface PdfControlListener {
    void onBeginPageChange();

    void onPageChanged(int pageNumber);

    void onPageClicked();

    void onBlankDocCreated();

    void onSwipeUp();

    void onScale(float originX, float originY, double scale);

    void onScaleEnd();

    void onHyperLinkClicked(String url);

    /**
     * Gets only the recipient, while onHyperLinkClicked gets the whole URL.
     */
    void onMailToLinkClicked(String recipient);
}
