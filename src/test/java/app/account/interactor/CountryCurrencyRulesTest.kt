package app.account.interactor

import app.api.service.CatalogService
import app.data.library.CountryRepository
import app.preferences.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import rx.Observable
import java.lang.reflect.Proxy

/**
 * A signed-in user with a payment profile country is priced in that country and its currency;
 * everyone else follows the store's locale and currency.
 */
class CountryCurrencyRulesTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    private fun resolver(logged: Boolean, paymentCountry: String?): CountryCurrencyResolverImpl {
        val preferences = fake<UserPreferences> { name, _ ->
            when (name) {
                "isUserLogged" -> logged
                "getPaymentProfileCountryCode" -> paymentCountry
                else -> null
            }
        }
        val countries = fake<CountryRepository> { name, args ->
            if (name == "getDefaultCurrencyForCountry") Observable.just("currency of ${args!![0]}") else null
        }
        return CountryCurrencyResolverImpl(fake<CatalogService> { _, _ -> null }, preferences, countries)
    }

    @Test
    fun signedInUserWithPaymentCountryUsesIt() {
        val resolver = resolver(logged = true, paymentCountry = "CA")

        assertEquals("CA", resolver.getCountryCode("en_GB"))
        assertEquals("currency of CA", resolver.getCurrencyCode("GBP").toBlocking().first())
    }

    @Test
    fun otherwiseTheStoreLocaleAndCurrencyApply() {
        assertEquals("GB", resolver(logged = false, paymentCountry = "CA").getCountryCode("en_GB"))
        assertEquals("GBP", resolver(logged = false, paymentCountry = "CA").getCurrencyCode("GBP").toBlocking().first())
        assertEquals("GB", resolver(logged = true, paymentCountry = null).getCountryCode("en_GB"))
        assertEquals("", resolver(logged = true, paymentCountry = "").getCountryCode("en"))
    }
}
