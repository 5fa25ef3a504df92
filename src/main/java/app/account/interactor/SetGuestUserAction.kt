/*
 * Marks the logged user type as guest in stored preferences when invoked.
 */
package app.account.interactor

import c.h.b.a.a.preferences.UserPreferencesStore.AuthType

import rx.functions.Action1

/**
 * Action for setting the user as guest
 */
internal class SetGuestUserAction(private val sessionInteractor: SessionInteractor) : Action1<Boolean> {
  /**
   * Runs for any value, including false or null.
   */
  override fun call(success: Boolean?) {
    sessionInteractor.userManagerRepository.setTypeUserLogged(AuthType.GUEST)
  }
}
