/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

public class ElementWriter {
    private Page page;

    public void begin(Page page) throws PDFNetException {
        this.page = page;
    }

    public void writePlacedElement(Element element) throws PDFNetException {
        if (page == null) {
            throw new PDFNetException("Writer not begun");
        }
        ColorPt fill = element.getGState().getFillColor();
        if (element.isPathFill() && fill != null) {
            page.setBackgroundColor(fill.toArgb());
        }
    }

    public void end() throws PDFNetException {
        page = null;
    }
}
