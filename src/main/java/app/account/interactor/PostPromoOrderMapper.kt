/*
 * Stamps the promo order request with the incoming cydenex id and posts it through the commerce
 * API repository.
 */
package app.account.interactor

import app.account.request.PromoOrderRequest
import app.catalog.dto.OrderResponse
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

class PostPromoOrderMapper(
    private val cydenexInteractor: CydenexInteractor2,
    private val orderRequestDto: PromoOrderRequest
) : Func1<Catalog, Observable<OrderResponse>> {
    override fun call(cydenexInfo: Catalog): Observable<OrderResponse> {
        // The request is changed in place, so each emission overwrites the previous id.
        orderRequestDto.setCydenexId(cydenexInfo.getCydenexId())
        return cydenexInteractor.commerceApiRepository.postPromoOrder(orderRequestDto)
    }
}
