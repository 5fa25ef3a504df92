package app.account.interactor

import app.issue.model.Catalog

import rx.functions.Func1

/**
 * Extracts only the cydenex id from the catalog.
 */
internal object CydenexIdMapper : Func1<Catalog, Int> {
    override fun call(catalog: Catalog) = catalog.cydenexId
}
