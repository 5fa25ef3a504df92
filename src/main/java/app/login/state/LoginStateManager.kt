package app.login.state

/**
 * Checks and ends the login state of the user.
 */
interface LoginStateManager {

    /**
     * Reports whether a user is logged in, and logoutUser ends that state.
     */
    fun isUserLogged(): Boolean

    fun logoutUser()

}
