/*
 * Rx mapping step that passes a banner list to the presenter for filtering.
 */
package app.account.interactor

import app.issue.model.AbstractParcelable
import rx.functions.Func1

internal class BannerFilter(private val presenter : StorefrontPresenter) : Func1<MutableList<AbstractParcelable>?, MutableList<AbstractParcelable>?> {
    /**
     * A null list goes to the presenter as empty, and the presenter's result is copied into a new
     * mutable list.
     */
    override fun call(abstractParcelables: MutableList<AbstractParcelable>?) =
            presenter.filterAvailableBanners(abstractParcelables.orEmpty()).toMutableList()
}
