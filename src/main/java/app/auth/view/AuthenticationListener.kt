/*
 * Reports the auth result to a screen that also controls a loading indicator.
 */
package app.auth.view

interface AuthenticationListener : LoadingListener {
    fun onAuthenticationError(message: String)
    fun onAuthenticationSuccess()
}
