package app.login.auth

import android.app.Activity

/**
 * Base interface for authenticator type classes.
 */
interface Authenticator {

    /**
     * Starts authentication from the given activity, so callers must hold a live Activity.
     */
    fun authenticate(activity: Activity)
}
