/*
 * Rx side-effect action that resets the stored logged-in auth type to NONE, leaving the
 * social-user flag untouched.
 */
package app.account.interactor

import c.h.b.a.a.preferences.UserPreferencesStore
import rx.functions.Action1

internal class ResetUserTypeAction(private val sessionInteractor: SessionInteractor) : Action1<Boolean> {

    override fun call(aBoolean: Boolean?) {
        sessionInteractor.userManagerRepository.setTypeUserLogged(UserPreferencesStore.AuthType.NONE)
    }
}
