/* Stand-in for Gigya's socialize SDK (see GSObject): a key missing from a GSObject. */
package com.gigya.socialize;

public class GSKeyNotFoundException extends Exception {
    public GSKeyNotFoundException(String message) {
        super(message);
    }
}
