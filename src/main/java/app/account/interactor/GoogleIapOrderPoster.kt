/*
 * The ids are written onto the caller's own DTO object, so they change for the caller too and each
 * new catalog overwrites them; the order then goes to the commerce API as a Google in-app purchase
 * order.
 */
package app.account.interactor

import app.account.request.OrderDto
import app.catalog.dto.OrderResponse
import app.issue.model.Catalog

import rx.Observable
import rx.functions.Func1

/**
 * Completes the order with the catalog's cydenex and project ids before posting it.
 */
internal class GoogleIapOrderPoster(private val cydenexInteractor2: CydenexInteractor2,
  private val orderRequestDto: OrderDto)
  : Func1<Catalog, Observable<OrderResponse>> {

  override fun call(cydenexInfo: Catalog): Observable<OrderResponse> {
    orderRequestDto.cydenexId = cydenexInfo.cydenexId
    orderRequestDto.sourceProjectId = cydenexInfo.projectId
    return cydenexInteractor2.commerceApiRepository.postGoogleIapOrder(orderRequestDto)
  }

}
