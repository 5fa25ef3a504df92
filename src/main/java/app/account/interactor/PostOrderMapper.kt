package app.account.interactor

import app.account.request.OrderRequest2
import app.catalog.dto.OrderResponse
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

class PostOrderMapper(
    private val cydenexInteractor: CydenexInteractor2,
    private val orderRequestDto: OrderRequest2
) : Func1<Catalog, Observable<OrderResponse>> {
    override fun call(cydenexInfo: Catalog): Observable<OrderResponse> {
        // Mutates the shared request object, so reusing one instance for another cydenex
        // overwrites the id.
        orderRequestDto.setCydenexId(cydenexInfo.getCydenexId())
        return cydenexInteractor.commerceApiRepository.postOrder(orderRequestDto)
    }
}
