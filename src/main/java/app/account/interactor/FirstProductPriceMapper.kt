/*
 * Rx map step that turns a product into the price view of its first price entry; an empty price
 * list makes the index lookup throw.
 */
package app.account.interactor

import app.catalog.dto.Product
import app.purchase.model.ProductPrice
import com.calnovo.baseapplication.common.data.webservice.mapper.mapping.mapPriceView
import rx.functions.Func1

internal object FirstProductPriceMapper : Func1<Product, ProductPrice> {
    override fun call(productDto: Product): ProductPrice {
        return mapPriceView(productDto.priceDtos[0])
    }
}
