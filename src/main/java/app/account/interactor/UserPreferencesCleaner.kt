/*
 * Rx map step that ignores its input and returns the result of clearing stored user preferences.
 */
package app.account.interactor

import rx.functions.Func1

class UserPreferencesCleaner(
    private val sessionInteractor: SessionInteractor
) : Func1<Boolean, Boolean> {
    override fun call(userCleaned: Boolean): Boolean {
        return sessionInteractor.userManagerRepository.cleanupUserPreferences()
    }
}
