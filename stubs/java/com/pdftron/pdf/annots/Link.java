/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf.annots;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.Action;
import com.pdftron.pdf.Annot;

public class Link {
    private final Annot annot;

    public Link(Annot annot) {
        this.annot = annot;
    }

    public Action getAction() throws PDFNetException {
        return annot.getAction();
    }
}
