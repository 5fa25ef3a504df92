package app.account.interactor

import app.catalog.dto.Product
import app.purchase.model.ProductPrice

import com.calnovo.baseapplication.common.data.webservice.mapper.mapping.mapPriceView

import rx.functions.Func1

/**
 * Maps a product response to product price model
 */
internal object ProductPriceMapper : Func1<Product, ProductPrice> {
  /**
   * Only the first price entry is mapped; an empty price list throws IndexOutOfBoundsException.
   */
  override fun call(productResponse: Product) = mapPriceView(productResponse.priceDtos[0])
}
