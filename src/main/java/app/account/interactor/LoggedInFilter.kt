/*
 * Rx predicate that passes only when allowSync is true and either a user is logged in or guest
 * users are allowed.
 */
package app.account.interactor

import rx.functions.Func1

internal class LoggedInFilter(private val libraryInteractor: LibraryInteractor) : Func1<Boolean, Boolean> {
    override fun call(allowSync: Boolean): Boolean {
        return allowSync && (libraryInteractor.userManagerRepository.isUserLogged() || libraryInteractor.configurationRepository.allowGuestUser())
    }
}
