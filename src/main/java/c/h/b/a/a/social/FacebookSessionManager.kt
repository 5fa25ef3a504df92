/*
 * Reports and ends the Facebook login session through the SDK's current access token and
 * LoginManager.
 */
package c.h.b.a.a.social

import app.login.state.LoginStateManager
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager

class FacebookSessionManager : LoginStateManager {

    // An uninitialized SDK is treated as logged in
    override fun isUserLogged(): Boolean {
        return !FacebookSdk.isInitialized() || AccessToken.getCurrentAccessToken() != null
    }

    override fun logoutUser() {
        // Logging out is skipped when the SDK is not initialized.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut()
        }
    }

}
