/*
 * Turns an entitlement verification into a stream that emits true when access is allowed and
 * otherwise fails with a generic exception.
 */
package app.account.interactor

import app.catalog.dto.EntitlementVerificationDto2
import com.calnovo.baseapplication.common.domain.exception.GenericException
import rx.Observable
import rx.functions.Func1

object AccessAllowedChecker : Func1<EntitlementVerificationDto2?, Observable<Boolean>> {
    override fun call(verification: EntitlementVerificationDto2?): Observable<Boolean> {
        // A null verification and a null or false flag all take the error branch.
        return if (verification?.isAllow == true)
            Observable.just(true)
        else
            Observable.error(GenericException())
    }
}
