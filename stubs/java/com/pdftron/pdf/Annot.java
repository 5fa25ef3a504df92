/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

public class Annot {
    public static final int e_Link = 1;

    private final int type;
    private final Action action;

    public Annot(int type, Action action) {
        this.type = type;
        this.action = action;
    }

    public int getType() throws PDFNetException {
        return type;
    }

    public Action getAction() {
        return action;
    }
}
