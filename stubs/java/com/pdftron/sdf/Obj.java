/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.sdf;

import java.util.HashMap;
import java.util.Map;

/**
 * A dictionary entry of an annotation or action: a text value and named children.
 */
public class Obj {
    private final String text;
    private final Map<String, Obj> children = new HashMap<>();

    public Obj(String text) {
        this.text = text;
    }

    public Obj put(String key, Obj value) {
        children.put(key, value);
        return this;
    }

    public Obj findObj(String key) {
        return children.get(key);
    }

    public String getAsPDFText() {
        return text;
    }
}
