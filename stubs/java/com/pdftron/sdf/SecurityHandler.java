/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.sdf;

public class SecurityHandler {
    private String userPassword;

    /**
     * Only kept here; the document's encryption does not change.
     */
    public void changeUserPassword(String password) {
        userPassword = password;
    }

    public String getUserPassword() {
        return userPassword;
    }
}
