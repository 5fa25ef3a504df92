/*
 * Combines setup, login by user id, logout and access to a Tracker2.
 */
package app.session

import app.tracking.Tracker2

interface SessionManager {

    fun initialize()

    fun login(userId: Long)

    fun logout()

    fun getAnalyticsTracker(): Tracker2
}
