/*
 * Serves categories by feeding the stored cydenex through CategoriesLoader into a catalog-service
 * lookup.
 */
package app.account.interactor

import app.api.service.CatalogService
import app.data.library.LibraryIssueRepository
import app.issue.model.Category
import rx.Observable

/**
 * Categories come from the stored cydenex, then from the catalog service.
 */
class CydenexCategoriesInteractor(
	internal val newsstandsApiRepository: CatalogService,
	newsstandsDatabaseRepository: LibraryIssueRepository
): CategoryProvider {

	/**
	 * Built once at construction, so every getCategories caller gets this same Observable; passing
	 * this here works because newsstandsApiRepository is assigned first and read only when the
	 * loader runs.
	 */
	private val categories: Observable<List<Category>> =
		newsstandsDatabaseRepository
			.getCydenex()
			.flatMap(CategoriesLoader(this))

	override fun getCategories(): Observable<List<Category>> = categories
}
