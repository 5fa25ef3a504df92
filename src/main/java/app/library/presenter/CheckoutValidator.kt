/*
 * Turns a checkout-validity flag into an Observable for use in a flatMap-style chain.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException
import rx.Observable
import rx.functions.Func1

internal object CheckoutValidator : Func1<Boolean, Observable<Boolean>> {

    override fun call(checkoutValid: Boolean): Observable<Boolean> =
        when {
            // True passes through as a single item, and false fails the stream with a
            // CheckoutExpiredException, which OpenBookmarkErrorHandler reports in its own way.
            checkoutValid -> Observable.just(checkoutValid)
            else -> Observable.error(CheckoutExpiredException.checkoutExpiredException())
        }
}
