/* Stand-in for Gigya's socialize SDK (see com.gigya.socialize.GSObject): a signed-in session. */
package com.gigya.socialize.android;

public class GSSession {
    private boolean valid = true;

    public boolean isValid() {
        return valid;
    }

    void invalidate() {
        valid = false;
    }
}
