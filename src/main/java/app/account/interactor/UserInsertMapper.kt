/*
 * Rx flat-map step that converts a user account, which may be null, into a database model and
 * inserts it through the interactor's authentication database repository, emitting the insert
 * result.
 */
package app.account.interactor

import app.catalog.dto.UserAccount
import com.calnovo.baseapplication.common.domain.model.mapping.AuthenticationDomainConverter
import rx.Observable
import rx.functions.Func1

internal class UserInsertMapper(val interactor: ChangePasswordInteractor) : Func1<UserAccount?, Observable<Boolean>> {

    override fun call(account: UserAccount?) =
            interactor.authenticationDatabaseRepository.insertUser(AuthenticationDomainConverter.convert(account))

}
