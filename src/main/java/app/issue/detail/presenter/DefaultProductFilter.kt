/*
 * Picks out a publication's subscription offers whose isDefaultProduct flag is set, as an Rx
 * mapping step.
 */
package app.issue.detail.presenter

import app.catalog.dto.ProductOffer
import app.catalog.dto.PublicationInfo
import rx.functions.Func1

internal object DefaultProductFilter : Func1<PublicationInfo, List<ProductOffer>> {
    override fun call(publicationInfo: PublicationInfo): List<ProductOffer> =
            publicationInfo.publicationDetails.subscriptionDtos.filter { it.isDefaultProduct }
}
