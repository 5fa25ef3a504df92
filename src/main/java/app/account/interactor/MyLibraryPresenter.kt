/*
 * Handles restoring Google purchases. It looks up or creates device ids by Google account email
 * through the account service and reads the Play purchase list for a SKU type through the price
 * repository. It then sends purchases to the payment service to be restored. restorePurchases is
 * the one method that combines sources: it adds the stored cydenex id and a country code resolved
 * from the stored cydenex locale. Every method returns the underlying Observable, so no request is
 * made until it is subscribed.
 */
package app.account.interactor

import app.api.service.AccountService
import app.api.service.PaymentService
import app.billing.pricing.PriceRepository
import app.account.request.GooglePurchaseDto
import app.account.request.GoogleRestorePurchaseDto
import app.account.request.GoogleRestorePurchasesDto
import app.catalog.dto.DeviceDto
import app.preferences.*
import rx.Observable

/** The name the library and presenter modules use for this class. */
typealias PurchaseRestoreRepository = MyLibraryPresenter

class MyLibraryPresenter(
  private val countryCurrencyInteractor: CountryCurrencyResolver,
  private val authenticationApiRepository: AccountService,
  private val googleIapRepository: PriceRepository,
  private val userManagerRepository: UserPreferences,
  private val commerceApiRepository: PaymentService) : ZenithPurchaseRepository {

  override fun createZenithDeviceId(googleEmail: String): Observable<DeviceDto> {
    return authenticationApiRepository.createZenithAccountId(googleEmail)
  }

  /**
   * map { it } passes the device list through unchanged.
   */
  override fun getZenithDeviceId(googleEmail: String): Observable<List<DeviceDto>> {
    return authenticationApiRepository.getZenithAccountId(googleEmail).map { it }
  }

  override fun getPurchasesList(skuType: String): Observable<List<GooglePurchaseDto>> {
    return googleIapRepository.requestPurchasesList(skuType)
  }

  override fun restorePurchases(googlePurchasesList: List<GooglePurchaseDto>,
      userId: Long): Observable<List<Any>> {

    // Copies only the product id, purchase token and transaction date from each purchase. An empty
    // input list still builds a request, with an empty googlePurchases list.
    val googleRestorePurchases = googlePurchasesList.map { purchase ->
      GoogleRestorePurchaseDto(productId = purchase.productId,
          purchaseToken = purchase.purchaseToken,
          transactedDate = purchase.transactedDate)
    }

    // A missing stored locale is passed to the resolver as an empty string rather than null.
    val countryCode = countryCurrencyInteractor.getCountryCode(
        userManagerRepository.cydenexLocaleCode ?: "")

    // Fixed values: subscription type 1, issuance type 1, and zero for payment profile and credit
    // card. Country and cydenex come from the stored user settings.
    return commerceApiRepository.restoreGooglePurchases(
        GoogleRestorePurchasesDto(
            deviceId = userId,
            sourceType = 1L,
            sourceProjectId = 0L,
            sourceApplicationId = 0L,
            cydenexId = userManagerRepository.cydenexId.toLong(),
            countryCode = countryCode,
            orderGroup = 1L,
            googlePurchases = googleRestorePurchases))
  }
}
