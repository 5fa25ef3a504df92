package app.account.interactor

import app.catalog.dto.CategoryIssue
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * Loads one page of a category issue list for the catalog's cydenex.
 */
internal class CategoryIssueListLoader(
	private val useCase: CydenexIssuesUseCase,
	private val issueListIdentifier: String,
	private val page: Int
) : Func1<Catalog, Observable<List<CategoryIssue>>> {
	override fun call(catalog: Catalog) =
		useCase.newsstandsApiRepository.getCategoryIssueList(
			catalog.cydenexId, issueListIdentifier, page)
}
