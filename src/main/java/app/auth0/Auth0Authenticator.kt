/*
 * Starts the Auth0 web login with the "pling" scheme, an audience built from the configured Auth0
 * domain, and the "openid profile" scope. The result goes to an Auth0Callback, which reads this
 * object's navigator to continue.
 */
package app.auth0

import android.app.Activity
import app.login.auth.Authenticator
import app.navigation.Navigator
import com.audiencemedia.app483.R
import com.auth0.android.provider.WebAuthProvider

class Auth0Authenticator(internal val navigator: Navigator) : Authenticator {

  override fun authenticate(activity: Activity) {
    val authenticationDetails = WebAuthProvider.init(activity)
    authenticationDetails.withScheme(AUTH0_SCHEME)
    // The domain string fills the single %s in AUTH0_AUDIENCE, so the audience is the userinfo
    // endpoint under that domain.
    authenticationDetails.withAudience(String.format(AUTH0_AUDIENCE, activity.resources.getString(R.string.com_auth0_domain)))
    authenticationDetails.withScope(AUTH0_SCOPE)

    authenticationDetails.start(activity, Auth0Callback(this))
  }
}
