package app.account.interactor

import app.issue.model.Catalog
import app.issue.model.Category
import rx.Observable
import rx.functions.Func1

/**
 * Maps a loaded catalog to its category list, using the catalog's cydenex id as the lookup key.
 */
internal class CategoriesLoader(
	private val interactor: CydenexCategoriesInteractor
) : Func1<Catalog, Observable<List<Category>>> {
	override fun call(catalog: Catalog) =
		interactor.newsstandsApiRepository.getCategories(
			catalog.cydenexId)
}
