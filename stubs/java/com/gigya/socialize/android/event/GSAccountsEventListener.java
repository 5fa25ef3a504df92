/* Stand-in for Gigya's socialize SDK (see com.gigya.socialize.GSObject): sign-in and sign-out events. */
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

public interface GSAccountsEventListener {
    void onLogin(GSObject user, Object context);

    void onLogout(Object context);
}
