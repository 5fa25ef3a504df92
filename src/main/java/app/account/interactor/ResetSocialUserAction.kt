/*
 * Rx side-effect action that, whatever Boolean arrives, clears the social-user flag and resets the
 * logged-in auth type to NONE.
 */
package app.account.interactor

import c.h.b.a.a.preferences.UserPreferencesStore
import rx.functions.Action1

internal class ResetSocialUserAction(private val sessionInteractor: SessionInteractor) : Action1<Boolean> {

    override fun call(aBoolean: Boolean?) {
        sessionInteractor.userManagerRepository.setSocialUser(false)
        sessionInteractor.userManagerRepository.setTypeUserLogged(UserPreferencesStore.AuthType.NONE)
    }
}
