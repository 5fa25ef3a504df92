/*
 * Concatenates two purchase lists into a fresh ArrayList in order, all of first then all of
 * second; duplicates are kept.
 */
package app.account.interactor

import app.account.request.GooglePurchaseDto
import rx.functions.Func2

internal object IssueListMerger : Func2<List<GooglePurchaseDto>, List<GooglePurchaseDto>, ArrayList<GooglePurchaseDto>> {
	override fun call(first: List<GooglePurchaseDto>, second: List<GooglePurchaseDto>): ArrayList<GooglePurchaseDto> {
		val list = ArrayList<GooglePurchaseDto>()
		list.addAll(first)
		list.addAll(second)
		return list
	}
}
