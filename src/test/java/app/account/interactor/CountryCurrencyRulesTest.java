package app.account.interactor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.issue.model.Catalog;
import app.preferences.UserPreferences;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Observable;

/**
 * A signed-in user with a payment profile country is priced in that country and its currency;
 * everyone else follows the store's locale and currency.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryCurrencyRulesTest {

    private CountryCurrencyResolverImpl resolver(boolean logged, String paymentCountry) {
        ClassLoader loader = getClass().getClassLoader();
        UserPreferences preferences = (UserPreferences) Proxy.newProxyInstance(loader,
                new Class<?>[] {UserPreferences.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isUserLogged": return logged;
                        case "getPaymentProfileCountryCode": return paymentCountry;
                        default: return null;
                    }
                });
        CountryRepository countries = (CountryRepository) Proxy.newProxyInstance(loader,
                new Class<?>[] {CountryRepository.class}, (proxy, method, args) ->
                        method.getName().equals("getDefaultCurrencyForCountry") ? Observable.just("currency of " + args[0]) : null);
        CatalogService catalog = (CatalogService) Proxy.newProxyInstance(loader,
                new Class<?>[] {CatalogService.class}, (proxy, method, args) -> null);
        return new CountryCurrencyResolverImpl(catalog, preferences, countries);
    }

    @Test
    public void signedInUserWithPaymentCountryUsesIt() {
        CountryCurrencyResolverImpl resolver = resolver(true, "CA");

        // The payment country CA overrides the locale's GB, and the currency follows CA rather
        // than the store's GBP.
        assertEquals("CA", resolver.getCountryCode("en_GB"));
        assertEquals("currency of CA", resolver.getCurrencyCode("GBP").toBlocking().first());
    }

    @Test
    public void otherwiseTheStoreLocaleAndCurrencyApply() {
        // Logged out, the country is the locale's region (en_GB gives GB) and the store currency
        // is kept as given.
        assertEquals("GB", resolver(false, "CA").getCountryCode("en_GB"));
        assertEquals("GBP", resolver(false, "CA").getCurrencyCode("GBP").toBlocking().first());
        // With no payment country, the signed-in user falls back to the locale.
        assertEquals("GB", resolver(true, null).getCountryCode("en_GB"));
        // An empty payment country also falls back; a locale without a region gives no country.
        assertEquals("", resolver(true, "").getCountryCode("en"));
    }

    @Test
    public void productIsPricedForTheStoredStoreCountryInItsAssociatedCurrency() {
        ClassLoader loader = getClass().getClassLoader();
        List<Object> request = new ArrayList<>();
        // Each answer carries its input, so the recorded request shows where each value came from.
        CountryCurrencyResolver resolver = (CountryCurrencyResolver) Proxy.newProxyInstance(loader,
                new Class<?>[] {CountryCurrencyResolver.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCountryCode": return "country of " + args[0];
                        case "getCurrencyCode": return Observable.just("code of " + args[0]);
                        // The remaining resolver call joins its arguments, e.g. "code of usd in
                        // country of en_CA".
                        default: return Observable.just(args[1] + " in " + args[0]);
                    }
                });
        Catalog catalog = new Catalog();
        catalog.setId(5);
        // The stored catalog's id and currency should reach the request: id 5, currency derived
        // from "usd".
        catalog.setCurrencyCode("usd");
        LibraryIssueRepository store = (LibraryIssueRepository) Proxy.newProxyInstance(loader,
                new Class<?>[] {LibraryIssueRepository.class}, (proxy, method, args) -> Observable.just(catalog));
        CatalogService api = (CatalogService) Proxy.newProxyInstance(loader,
                new Class<?>[] {CatalogService.class}, (proxy, method, args) -> {
                    // Collects every API argument in order across both pricing calls.
                    request.addAll(Arrays.asList(args));
                    // The API emits nothing, so lastOrDefault(null) only waits for completion.
                    return Observable.empty();
                });
        UserPreferences preferences = (UserPreferences) Proxy.newProxyInstance(loader,
                new Class<?>[] {UserPreferences.class}, (proxy, method, args) ->
                        method.getName().equals("getCydenexLocaleCode") ? "en_CA" : "QC");
        ProductPricer pricer = new ProductPricer(resolver, store, api, preferences);

        pricer.getProductPrice(9L, "GB", "ON", "SPRING").toBlocking().lastOrDefault(null);
        pricer.getFreeTrialProductPrice(9L).toBlocking().lastOrDefault(null);

        // Both requests use catalog 5 and product 9. The country comes from the stored en_CA, not
        // the passed GB. The fourth value is the passed ON, or the preference value for the free
        // trial. The promo is SPRING, or empty for the trial.
        assertEquals(Arrays.asList(
                5, 9L, "country of en_CA", "ON", "code of usd in country of en_CA", "SPRING",
                5, 9L, "country of en_CA", "QC", "code of usd in country of en_CA", ""), request);
    }
}
