/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;
import com.pdftron.sdf.Obj;

public class Action {
    public static final int e_GoTo = 0;
    public static final int e_URI = 5;

    private final int type;
    private final Obj sdfObj;

    public Action(int type, Obj sdfObj) {
        this.type = type;
        this.sdfObj = sdfObj;
    }

    public int getType() throws PDFNetException {
        return type;
    }

    public Obj getSDFObj() {
        return sdfObj;
    }
}
