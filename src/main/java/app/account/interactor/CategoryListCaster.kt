/*
 * Identity map: hands back the same list instance, with no copy or conversion.
 */
package app.account.interactor

import app.catalog.dto.CategoryIssue
import rx.functions.Func1

internal object CategoryListCaster : Func1<List<CategoryIssue>, List<CategoryIssue>> {
	override fun call(dtoList: List<CategoryIssue>): List<CategoryIssue> {

		return dtoList
	}
}
