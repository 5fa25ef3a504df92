/*
 * Maps publication info to the first price in its issue details; a null input or an empty price
 * list throws.
 */
package app.issue.detail.presenter

import app.catalog.dto.ProductPrice
import app.catalog.dto.PublicationInfo
import rx.functions.Func1

internal object IssueDetailPriceMapper : Func1<PublicationInfo, ProductPrice> {
    override fun call(publicationInfo: PublicationInfo?): ProductPrice = publicationInfo!!.getIssuesDetails().getPriceDtos()[0]
}
