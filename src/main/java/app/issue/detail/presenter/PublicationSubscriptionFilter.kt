/*
 * Returns only those subscription offers of a publication whose isDefaultProduct flag is set, for
 * use as an Rx mapping step.
 */
package app.issue.detail.presenter

import app.catalog.dto.ProductOffer
import app.catalog.dto.PublicationInfo
import rx.functions.Func1

internal object PublicationSubscriptionFilter : Func1<PublicationInfo, List<ProductOffer>> {
    override fun call(publicationInfo: PublicationInfo): List<ProductOffer> =
            publicationInfo.publicationDetails.subscriptionDtos.filter { it.isDefaultProduct }
}
