/*
 * Passes a true validity flag on unchanged and turns false into a CheckoutExpiredException error,
 * with no checkout condition, unlike CheckoutExpiryCheck.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException
import rx.Observable
import rx.functions.Func1

internal object CheckoutValidityMapper : Func1<Boolean, Observable<Boolean>> {
        override fun call(isValid: Boolean): Observable<Boolean> {
            return if (isValid) Observable.just(isValid)
            else Observable.error(CheckoutExpiredException.checkoutExpiredException())
        }

    }
