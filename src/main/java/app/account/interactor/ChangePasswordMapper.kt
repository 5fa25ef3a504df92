/*
 * Rx flat-map step that turns a stored user into a change-password request through the
 * interactor's authentication API repository.
 */
package app.account.interactor

import app.catalog.dto.UserAccount
import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.Observable
import rx.functions.Func1

internal class ChangePasswordMapper(val interactor : ChangePasswordInteractor,
                                    val oldPassword: String,
                                    val newPassword: String) : Func1<UserTable?, Observable<UserAccount>> {

    /**
     * A null user or a missing email sends an empty email string instead of failing here.
     */
    override fun call(user: UserTable?) =
            interactor.authenticationApiRepository.changePassword(user?.email.orEmpty(), oldPassword, newPassword)

}
