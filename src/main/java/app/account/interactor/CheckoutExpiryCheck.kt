/*
 * Fails with CheckoutExpiredException only during checkout with an invalid flag; every other case
 * emits true, including a false flag outside checkout.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException
import rx.Observable
import rx.functions.Func1

internal class CheckoutExpiryCheck internal constructor(private val isCheckout: Boolean) : Func1<Boolean, Observable<Boolean>> {

        override fun call(isValid: Boolean): Observable<Boolean> {
            return if (isCheckout && !isValid)
                Observable.error(CheckoutExpiredException.checkoutExpiredException())
            else Observable.just(true)
        }
    }
