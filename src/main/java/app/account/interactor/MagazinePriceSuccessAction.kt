/*
 * Pairs a country code with an optional province code.
 */
package app.account.interactor

data class MagazinePriceSuccessAction(val countryCode: String, val provinceCode: String?) {
    override fun toString(): String = "Data(countryCode=$countryCode, provinceCode=$provinceCode)"
}
