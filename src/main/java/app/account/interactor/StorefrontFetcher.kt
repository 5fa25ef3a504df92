package app.account.interactor

import app.catalog.dto.StorefrontDto
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * Maps a catalog to the storefront request for its cydenex id.
 */
internal class StorefrontFetcher(private val presenter : StorefrontPresenter) : Func1<Catalog, Observable<StorefrontDto>> {
    override fun call(catalog: Catalog): Observable<StorefrontDto> {
        return presenter.newsstandsApiRepository.getStorefront(catalog.cydenexId)
    }
}
