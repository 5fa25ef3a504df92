/*
 * Adapts the presenter's region-position check to an RxJava predicate for filtering emitted
 * positions.
 */
package app.account.presenter

import rx.functions.Func1

class ValidRegionFilter(private val presenter: PaymentInfoPresenter) : Func1<Int, Boolean> {
    override fun call(position: Int): Boolean = presenter.isValidRegionPosition(position)
}
