/*
 * Rx flat-map step that hands a storefront, which may be null, to the presenter and continues with
 * the stream the presenter returns.
 */
package app.account.interactor

import app.catalog.dto.StorefrontDto
import rx.Observable
import rx.functions.Func1

internal class StorefrontExtractor(private val presenter : StorefrontPresenter) : Func1<StorefrontDto?, Observable<StorefrontDto>> {
    override fun call(storefrontDto: StorefrontDto?) =
            presenter.extractStorefrontData(storefrontDto)
}
