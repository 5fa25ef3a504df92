package app.account.interactor

import app.catalog.dto.Product

import rx.Observable
import rx.functions.Func1

/**
 * Gets the product price for the specified params
 */
internal class ProductPriceFunction(private val pricer: ProductPricer,
                                    private val productId: Long,
                                    private val countryCode: String,
                                    private val stateCode: String,
                                    private val campaignCode: String) :
    Func1<ProductPricer.CydenexAndCurrency, Observable<Product>> {
  /**
   * The cydenex id and currency come from the earlier lookup; the other parameters are fixed
   * when this function is built.
   */
  override fun call(cydenexAndCurrencyCode: ProductPricer.CydenexAndCurrency) =
      pricer.newsstandsApiRepository.getProductPrice(
          cydenexAndCurrencyCode.cydenexInfo.id,
          productId,
          countryCode, stateCode,
          cydenexAndCurrencyCode.currencyCode,
          campaignCode)
}
