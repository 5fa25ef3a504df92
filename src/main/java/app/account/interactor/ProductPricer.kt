package app.account.interactor

import app.api.service.CatalogService
import app.data.library.LibraryIssueRepository
import app.issue.model.Catalog
import app.preferences.UserPreferences
import app.purchase.model.ProductPrice
import rx.Observable

/**
 * Prices a product in the currency resolved for the user's cydenex locale, falling back to any
 * associated country currency.
 */
class ProductPricer(private val countryCurrencyInteractor : CountryCurrencyResolver, private val newsstandsDatabaseRepository: LibraryIssueRepository, internal val newsstandsApiRepository: CatalogService, internal val userManagerRepository: UserPreferences) : ProductPriceProvider {
    /**
     * Holder for basic cydenex information and related currency
     */
    data class CydenexAndCurrency(val cydenexInfo: Catalog, val currencyCode: String)

    /**
     * Free-trial pricing sends the stored payment-profile state code and an empty campaign code.
     */
    override fun getFreeTrialProductPrice(productId: Long): Observable<ProductPrice> {
        /**
         * Country comes from the saved cydenex locale, not from any caller argument.
         */
        val countryCode = countryCurrencyInteractor.getCountryCode(userManagerRepository.getCydenexLocaleCode() ?: "")

        return newsstandsDatabaseRepository.cydenex
                /* Get current cydenex's currency code */
                .flatMap(CydenexCurrencyLookup(this))
                /* Get associated cydenex currency code */
                .flatMap(AssociatedCurrencyMapper(this, countryCode))
                /* Get the product price in the resolved currency */
                .flatMap(ProductPriceFetcher(this, productId, countryCode))
                .map(FirstProductPriceMapper)
    }

    /**
     * The countryCode argument is not used; the country always comes from the saved cydenex
     * locale.
     */
    override fun getProductPrice(productId: Long, countryCode: String, stateCode: String, campaignCode: String): Observable<ProductPrice> {
        val selectedCountryCode = countryCurrencyInteractor.getCountryCode(userManagerRepository.getCydenexLocaleCode() ?: "")

        return newsstandsDatabaseRepository.cydenex
                .flatMap { getCurrencyCode(it) }
                .flatMap { getAssociatedCountryCurrencyCode(selectedCountryCode, it) }
                .flatMap { cydenexAndCurrency ->
                    newsstandsApiRepository.getProductPrice(
                            cydenexAndCurrency.cydenexInfo.id,
                            productId,
                            selectedCountryCode,
                            stateCode,
                            cydenexAndCurrency.currencyCode,
                            campaignCode
                    )
                }
                .map(FirstProductPriceMapper)
    }

    /**
     * Resolves the catalog's own currency code into one the pricing call accepts.
     */
    internal fun getCurrencyCode(cydenexInfo: Catalog): Observable<CydenexAndCurrency> {
        return countryCurrencyInteractor.getCurrencyCode(cydenexInfo.currencyCode).map(CurrencyCodeMapper(cydenexInfo))
    }

    /**
     * Swaps in the currency associated with the country, keeping the same catalog.
     */
    internal fun getAssociatedCountryCurrencyCode(countryCode : String, cydenexAndCurrency: CydenexAndCurrency): Observable<CydenexAndCurrency> {
        return countryCurrencyInteractor.getAssociatedCountryCurrencyObservable(countryCode, cydenexAndCurrency.currencyCode)
                .map(CydenexAndCurrencyMapper(cydenexAndCurrency))
    }
}
