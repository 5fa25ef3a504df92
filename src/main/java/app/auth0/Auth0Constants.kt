/*
 * Fixed values for the Auth0 web login: log tag, callback scheme, audience pattern and scope.
 */
package app.auth0

internal val TAG = Auth0Authenticator::class.java.simpleName
internal const val AUTH0_SCHEME = "pling"
internal const val AUTH0_AUDIENCE = "https://%s/userinfo"
internal const val AUTH0_SCOPE = "openid profile"
